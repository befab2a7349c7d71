/*
 * Gson-mapped video search query; category falls back to YouTubePlaylists when it is not given.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class SearchVideoRequest constructor(
        @ConfigKey("q")
        var q: String = "",
        @ConfigKey("category")
        var category: String = "YouTubePlaylists"
)
