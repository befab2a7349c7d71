package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * A missing "modes" key leaves an empty list, never null.
 */
data class Reaction(
    @ConfigKey("modes") var modes: List<String> = listOf()
)
