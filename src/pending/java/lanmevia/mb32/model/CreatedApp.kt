package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * A missing "packageName" key leaves packageName as an empty string.
 */
data class CreatedApp(
    @field:ConfigKey("packageName")
    var packageName: String = ""
)
