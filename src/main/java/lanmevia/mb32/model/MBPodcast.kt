/*
 * Plain podcast holder with a default on every field, so it can be built without arguments.
 */
package lanmevia.mb32.model

data class MBPodcast(
    var podcastId: String = "",
    var sourceType: Int = 0,
    var redirectFrom: String = "",
    var autoFollow: Boolean = false,
    var showPrompt: Boolean = false,
    var shouldPlayEpisodeId: String = "",
    var shouldOpenEpisodeId: String = ""
)
