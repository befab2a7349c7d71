package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * Config-bound click action; both fields are var with an empty id by default.
 */
data class OnClick(
    @ConfigKey("arguments")
    var arguments: Arguments = Arguments(),
    @ConfigKey("id")
    var id: String = ""
)
