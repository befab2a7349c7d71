/*
 * Wraps one AuthConnect under the JSON key authConnect, defaulting to an empty instance.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class AuthConnectResponse(
  @field:ConfigKey("authConnect")
  var authConnect: AuthConnect = AuthConnect()
)
