/*
 * Gson model pairing an "actionType" string with its "actionInfo" object, each keeping its default
 * when absent.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class ClickButton(
    @field:ConfigKey("actionInfo")
    var actionInfo: ActionInfo = ActionInfo(),
    @field:ConfigKey("actionType")
    var actionType: String = ""
)
