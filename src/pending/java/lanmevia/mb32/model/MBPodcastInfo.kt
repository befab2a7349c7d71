package lanmevia.mb32.model

import unnamed.PodcastShowFragment.PodcastSourceType

/**
 * shouldPlayEpisodeIdx of -1 marks no episode; sourceType defaults to MB_ID.
 */
data class MBPodcastInfo(
    var podcastId: String = "",
    var sourceType: PodcastSourceType = PodcastSourceType.MB_ID,
    var redirectFrom: String = "",
    var isRecommendation: Boolean = false,
    var shouldPlayEpisodeIdx: Int = -1
)
