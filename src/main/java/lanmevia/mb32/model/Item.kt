/*
 * Gson-mapped pair of id and type strings, both empty when missing.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Item(
    @ConfigKey("id")
    val id: String = "",
    @ConfigKey("type")
    val type: String = ""
)
