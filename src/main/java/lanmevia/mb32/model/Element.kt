/*
 * Describes one setting entry: its title, subtitle, topic, type, setting name and default text.
 * Every field is mutable and defaults to an empty string.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Element (

    @field:ConfigKey ("default")
    var default: String = "",
    @field:ConfigKey ("settingName")
    var settingName: String = "",
    @field:ConfigKey ("subtitle")
    var subtitle: String = "",
    @field:ConfigKey ("title")
    var title: String = "",
    @field:ConfigKey ("topic")
    var topic: String = "",
    @field:ConfigKey ("type")
    var type: String = ""
)
