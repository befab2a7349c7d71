/*
 * Holds one podcast episode as read from or written to JSON by Gson, with Gson's SerializedName
 * imported as ConfigKey so renamed properties such as cover, downloadUrl and episodeName bind to
 * image_url, playback_url and title.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson can use it, and
 * keys absent from the JSON then stay empty, zero or false.
 */
data class PodcastItem(
        @field:ConfigKey("episode_id")
        var episodeId: Int = 0,

        @field:ConfigKey("guid")
        var guid: String = "",

        @field:ConfigKey("id")
        var id: String = "",

        @field:ConfigKey("image_url")
        var cover: String = "",

        @field:ConfigKey("isFromMb")
        var isFromMb: Boolean = false,

        @field:ConfigKey("mbId")
        var mbId: String = "",

        @field:ConfigKey("playback_url")
        var downloadUrl: String = "",

        @field:ConfigKey("podcast_id")
        var podcastId: String = "",

        @field:ConfigKey("podcast_title")
        var podcastTitle: String = "",

        @field:ConfigKey("postId")
        var postId: String = "",

        @field:ConfigKey("published_at")
        var publishedAt: String = "",

        @field:ConfigKey("publisher")
        var publisher: String = "",

        @field:ConfigKey("title")
        var episodeName: String = "",

        @field:ConfigKey("duration")
        var duration: Int = 0)
