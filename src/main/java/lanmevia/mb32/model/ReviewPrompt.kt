/*
 * Holds a review prompt's session counters and its plain and upgrade titles and messages, all
 * mapped by ConfigKey.
 */
package lanmevia.mb32.model

import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter

import com.google.gson.annotations.SerializedName as ConfigKey
import com.google.gson.annotations.JsonAdapter as JsonTypeAdapter

/**
 * trace is read and written through RawStringTypeAdapter rather than Gson's usual String handling,
 * and sessionStep defaults to 15.
 */
data class ReviewPrompt(
    @ConfigKey("firstSession") var firstSession: Int = 0,
    @ConfigKey("message") var message: String = "",
    @ConfigKey("messageUpgrade") var messageUpgrade: String = "",
    @ConfigKey("sessionStep") var sessionStep: Int = 15,
    @ConfigKey("title") var title: String = "",
    @ConfigKey("titleUpgrade") var titleUpgrade: String = "",
    @JsonTypeAdapter(RawStringTypeAdapter::class)
    @ConfigKey("trace") var trace: String = "",
)
