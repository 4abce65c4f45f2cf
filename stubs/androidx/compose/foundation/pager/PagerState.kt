// Stand-in for androidx.compose.foundation.pager.PagerState as CalendarSyncJob.kt reads it: the page
// a pager shows, kept in snapshot state so that readers recompose when it changes.
package androidx.compose.foundation.pager

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PagerState(currentPage: Int = 0) {
    var currentPage: Int by mutableStateOf(currentPage)
}
