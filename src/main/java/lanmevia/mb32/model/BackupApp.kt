/*
 * Pairs a package name with a priority, both read as JSON strings that default to empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class BackupApp(
    @ConfigKey("packageName")
    var packageName: String = "",
    @ConfigKey("priority")
    var priority: String = ""
)
