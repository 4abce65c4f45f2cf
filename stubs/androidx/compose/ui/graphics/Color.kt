// Stand-in for androidx.compose.ui.graphics.Color: the stand-in's colour class (unnamed.ColorWrapper).
package androidx.compose.ui.graphics

typealias Color = unnamed.ColorWrapper
