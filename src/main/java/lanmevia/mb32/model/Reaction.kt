/*
 * Wraps one list of mode strings under the key modes, empty by default.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Reaction(
    @ConfigKey("modes") var modes: List<String> = listOf()
)
