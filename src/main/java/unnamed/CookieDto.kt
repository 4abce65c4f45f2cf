package unnamed

import kotlinx.serialization.Serializable

/** A saved cookie of the physical-test session; expires is an epoch-millisecond time, null for a session cookie. */
@Serializable
data class CookieDto(
    @JvmField val name: String,
    @JvmField val value: String,
    @JvmField val domain: String,
    @JvmField val path: String,
    @JvmField val expires: Long?,
    @JvmField val httpOnly: Boolean,
    @JvmField val secure: Boolean,
)
