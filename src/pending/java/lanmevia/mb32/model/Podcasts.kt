package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * Defaults to an empty list, so a missing key yields no podcasts instead of null.
 */
data class Podcasts (
        @ConfigKey("getPodcasts")
        var getPodcasts: ArrayList<GetPodcast> = ArrayList())
