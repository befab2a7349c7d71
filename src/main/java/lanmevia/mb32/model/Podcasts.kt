/*
 * Wraps the list of GetPodcast entries parsed from the JSON key "getPodcasts".
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Podcasts (
        @ConfigKey("getPodcasts")
        var getPodcasts: ArrayList<GetPodcast> = ArrayList())
