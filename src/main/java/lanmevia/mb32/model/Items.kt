/*
 * Gson-mapped holder pairing a list of Item values with a type string.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Items(
    @field:ConfigKey("items")
    val items: ArrayList<Item> = ArrayList(),
    @field:ConfigKey("type")
    val type: String = ""
)
