package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * Both id and type default to empty strings when their keys are absent.
 */
data class Item(
    @ConfigKey("id")
    val id: String = "",
    @ConfigKey("type")
    val type: String = ""
)
