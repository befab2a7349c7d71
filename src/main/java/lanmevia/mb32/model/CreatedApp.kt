/*
 * Gson model carrying one "packageName" string, empty when the key is absent.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class CreatedApp(
    @field:ConfigKey("packageName")
    var packageName: String = ""
)
