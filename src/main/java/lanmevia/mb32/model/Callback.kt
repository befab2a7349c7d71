/*
 * Maps the JSON keys "key" and "result" onto eventKey and the boolean action.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Callback(
    @ConfigKey("key") var eventKey: String = "",
    @ConfigKey("result") var action: Boolean = false,
)
