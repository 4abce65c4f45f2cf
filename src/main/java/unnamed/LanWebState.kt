/*
 * An immutable snapshot published by the server. Its defaults stand for stopped, with no URL and
 * no title, and it always carries the system upload icon.
 */
package unnamed

/** The LAN web server's state: whether it runs, its address on the LAN and the notification's title. */
class LanWebState(
    @JvmField val running: Boolean = false,
    @JvmField val url: String? = null,
    val title: String? = null,
) {
    @JvmField val iconRes: Int = android.R.drawable.stat_sys_upload

    val defaultTitle: String get() = "局域网服务"
}
