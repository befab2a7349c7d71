/*
 * Describes a playlist import with a foreign id and a type that defaults to "yt", as each item's
 * type does, and a public flag that defaults to true.
 */
package lanmevia.mb32.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as ConfigKey

data class BatchImportPlaylist(
    @ConfigKey("createId") var createId: String = "",
    @ConfigKey("foreignId") var foreignId: String = "",
    @ConfigKey("foreignType") var foreignType: String = "yt",
    @ConfigKey("isPub") var isPub: Boolean = true,
    @ConfigKey("items") var items: ArrayList<BackupBatchImportItem> = arrayListOf(),
    @ConfigKey("name") var name: String = "",
)
