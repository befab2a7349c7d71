/*
 * Groups batch-import entries under a name, starting with an empty list and an empty name.
 */
package lanmevia.mb32.model

import java.util.ArrayList

data class BackupBatchImportList(
    var items: List<BackupBatchImportItem> = ArrayList(),
    var name: String = "",
)
