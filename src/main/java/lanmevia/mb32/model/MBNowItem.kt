/*
 * Holds a Gson-mapped item whose four fields all default to null, so any key missing from the JSON
 * stays null.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class MBNowItem(
    @ConfigKey("contentLoaded")
    var contentLoaded: Boolean? = null,
    @ConfigKey("clickButton")
    var clickButton: ClickButton? = null,
    @ConfigKey("clickItem")
    var clickItem: ClickItem? = null,
    @ConfigKey("itemAction")
    var itemAction: ItemAction? = null,
)
