/*
 * Holds podcast settings read from JSON by Gson, with each key bound to a property through
 * SerializedName imported as ConfigKey. Twelve nullable category properties each hold a
 * PodcastDetail, and four Int properties carry count, interval and listening-threshold values.
 * Because every parameter has a default, Kotlin generates a no-argument constructor that Gson can
 * use, so keys missing from the JSON keep these defaults.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Each category starts as a fresh PodcastDetail, but an explicit JSON null can still set it to
 * null, so readers must check. The Int settings fall back to 0 when absent.
 */
data class PodcastModel(

        @ConfigKey("arts")
        var arts: PodcastDetail? = PodcastDetail(),
        @ConfigKey("comedy")
        var comedy: PodcastDetail? = PodcastDetail(),
        @ConfigKey("commercial")
        var commercial: PodcastDetail? = PodcastDetail(),
        @ConfigKey("education")
        var education: PodcastDetail? = PodcastDetail(),
        @ConfigKey("health")
        var health: PodcastDetail? = PodcastDetail(),
        @ConfigKey("history")
        var history: PodcastDetail? = PodcastDetail(),
        @ConfigKey("kids_family")
        var kidsFamily: PodcastDetail? = PodcastDetail(),
        @ConfigKey("others")
        var others: PodcastDetail? = PodcastDetail(),
        @ConfigKey("recreation")
        var recreation: PodcastDetail? = PodcastDetail(),
        @ConfigKey("society_culture")
        var societyCulture: PodcastDetail? = PodcastDetail(),
        @ConfigKey("sports")
        var sports: PodcastDetail? = PodcastDetail(),
        @ConfigKey("true_crime")
        var trueCrime: PodcastDetail? = PodcastDetail(),
        @ConfigKey("impressionMaxCount")
        var impressionMaxCount: Int = 0,
        @ConfigKey("intervalCount")
        var intervalCount: Int = 0,
        @ConfigKey("intervalMinutes")
        var intervalMinutes: Int = 0,
        @ConfigKey("listeningSecondsThreshold")
        var listeningSecondsThreshold: Int = 0
)
