/*
 * ignoreUnknownKeys lets records with extra fields still load, and encodeDefaults writes every
 * field. The "_kind" key holds each type's serial name.
 */
package unnamed

import kotlinx.serialization.json.Json

/** The Json format of the stored records and the oplog. */
object AppJson {
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        classDiscriminator = "_kind"
    }
}

/** The same format, as CloudSync.kt names it. */
val appJson: Json get() = AppJson.json
