/*
 * Models one batch-import entry whose JSON keys are the short names "t" and "f".
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class BackupBatchImportItem(
    @ConfigKey("t")
    var type: String = "yt",
    @ConfigKey("f")
    var foreignId: String = "",
)
