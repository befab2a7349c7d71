/*
 * Gson-mapped holder pairing podcast, read and written through RawStringTypeAdapter, with a nested
 * YtModel under yt; defaults cover absent keys.
 */
package lanmevia.mb32.model

import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter
import com.google.gson.annotations.SerializedName as ConfigKey
import com.google.gson.annotations.JsonAdapter

data class EndPlayIAA(
    @JsonAdapter(RawStringTypeAdapter::class) @ConfigKey("podcast") var podcast: String = "",
    @ConfigKey("yt") var yt: YtModel = YtModel()
)
