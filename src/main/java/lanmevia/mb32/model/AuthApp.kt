/*
 * Pairs an app package name with its priority, both mapped strings that default to empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class AuthApp(
  @field:ConfigKey("packageName")
  var packageName: String = "",
  @field:ConfigKey("priority")
  var priority: String = ""
)
