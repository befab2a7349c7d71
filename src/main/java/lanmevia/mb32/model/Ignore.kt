/*
 * Wraps one Gson-mapped list of strings, empty when the key is absent.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Ignore(

    @ConfigKey("appInstalledval")
    var appInstalledval: List<String> = emptyList(),

)
