package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * Wrapper whose single authConnect field defaults to an empty instance.
 */
data class AuthConnectResponse(
  @field:ConfigKey("authConnect")
  var authConnect: AuthConnect = AuthConnect()
)
