/*
 * Holds an action's id and target page under their JSON keys, both empty by default.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class ActionInfo(
  @field:ConfigKey("id")
  var id: String = "",
  @field:ConfigKey("page")
  var page: String = ""
)
