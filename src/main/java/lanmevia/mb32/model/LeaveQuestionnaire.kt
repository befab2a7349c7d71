/*
 * Gson-mapped sample rate and URL, defaulting to 0.0 and an empty string.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class LeaveQuestionnaire(
    @field:ConfigKey("sampleRate")
    var sampleRate: Double = 0.0,
    @field:ConfigKey("url")
    var url: String = ""
)
