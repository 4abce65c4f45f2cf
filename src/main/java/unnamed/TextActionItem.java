/*
 * Lists five text-selection actions, each pairing an icon, a label string resource and a drawable
 * theme attribute. Autofill picks its label when the enum is initialized: up to API 26 it uses a
 * bundled string, and above that the platform string. Autofill passes 0 as its drawable attribute.
 */
package unnamed;

import android.os.Build;

import app.synotec.R;

public enum TextActionItem {
    Cut(ActionIcons.CUT, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(ActionIcons.COPY, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    Paste(ActionIcons.PASTE, android.R.string.paste, android.R.attr.actionModePasteDrawable),
    SelectAll(ActionIcons.SELECT_ALL, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
    Autofill(ActionIcons.AUTOFILL,
            Build.VERSION.SDK_INT <= 26 ? R.string.androidx_compose_foundation_autofill : android.R.string.autofill, 0);

    public final Object icon;
    public final int labelRes;
    public final int drawableRes;

    TextActionItem(Object icon, int labelRes, int drawableRes) {
        this.icon = icon;
        this.labelRes = labelRes;
        this.drawableRes = drawableRes;
    }
}
