package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * clientString holds several strings, while serverString holds exactly one.
 */
data class LocalNotificationStrings(
    @field:ConfigKey("clientString")
    var clientString: List<String> = emptyList(),
    @field:ConfigKey("serverString")
    var serverString: String = ""
)
