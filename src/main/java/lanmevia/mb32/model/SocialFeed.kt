/*
 * Carries social-feed settings read by Gson: role flags, topic and image switches, message limits,
 * reactions, topics and upload limits.
 */
package lanmevia.mb32.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every parameter has a default, so a no-argument constructor exists and keys absent from the JSON
 * keep values such as 5.0 MB or 10 uploads.
 */
data class SocialFeed(
        @field:ConfigKey("isAdmin")
        var isAdmin: Boolean = false,
        @field:ConfigKey("isCurator")
        var isCurator: Boolean = false,
        @field:ConfigKey("isTopicEnabled")
        var isTopicEnabled: Boolean = false,
        @field:ConfigKey("postImageEnabled")
        var postImageEnabled: Boolean = true,
        @field:ConfigKey("postMessageMaxDisplayLines")
        var postMessageMaxDisplayLines: Int = 1000,
        @field:ConfigKey("postMessageMaxLength")
        var postMessageMaxLength: Int = 0,
        @field:ConfigKey("reaction")
        var reaction: Reaction = Reaction(),
        @field:ConfigKey("topics")
        var topics: ArrayList<Topic> = arrayListOf(),
        @field:ConfigKey("fileSizeMBLimit")
        var fileSizeMBLimit: Double = 5.0,
        @field:ConfigKey("uploadLimit")
        var uploadLimit: Int = 10
)
