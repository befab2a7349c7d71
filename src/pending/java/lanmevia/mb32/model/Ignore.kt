package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * The key keeps the spelling "appInstalledval"; when absent the list is empty.
 */
data class Ignore(

    @ConfigKey("appInstalledval")
    var appInstalledval: List<String> = emptyList(),

)
