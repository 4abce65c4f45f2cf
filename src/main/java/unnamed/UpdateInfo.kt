package unnamed

/** A release as the update screen offers it for install. */
data class UpdateInfo(@JvmField val version: String, @JvmField val notes: String)
