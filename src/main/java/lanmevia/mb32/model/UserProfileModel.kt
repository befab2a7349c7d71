package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

// 用户页面模型
data class UserProfileModel (
    @ConfigKey("name")
    val name: String = "",
    @ConfigKey("id")
    val id: Int = 0,
    @ConfigKey("thumbnail")
    val thumbnail: String = "",
    @ConfigKey("followerCount")
    val followerCount: Int = 0,
    @ConfigKey("followingCount")
    val followingCount: Int = 0
)
