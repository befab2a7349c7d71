/*
 * Holds an auth connection result under its JSON keys: an error object, auth type, email,
 * identifier and a nested MbIdAuth, all empty by default.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class AuthConnect(
  @field:ConfigKey("error")
  var error: Error = Error(),
  @field:ConfigKey("authType")
  var authType: String = "",
  @field:ConfigKey("email")
  var email: String = "",
  @field:ConfigKey("identifier")
  var identifier: String = "",
  @field:ConfigKey("mbIdAuth")
  var mbIdAuth: MbIdAuth = MbIdAuth()
)
