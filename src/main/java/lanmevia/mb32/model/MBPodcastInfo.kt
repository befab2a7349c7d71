package lanmevia.mb32.model

import unnamed.PodcastShowFragment

/**
 * A podcast to open on the podcast page, handed from the search page to the main page through the
 * shared view model (podcastInfoData). Written for the build from its callers.
 */
data class MBPodcastInfo(
    var podcastId: String = "",
    var sourceType: PodcastShowFragment.PodcastSourceType? = null,
    var redirectFrom: String = "",
    var isRecommendation: Boolean = false,
    var shouldPlayEpisodeIdx: Int = -1
)
