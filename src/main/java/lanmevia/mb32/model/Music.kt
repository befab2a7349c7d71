/*
 * Gson reads and writes these fields under the short keys t and f.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as tl3

data class Music(
    @tl3("t")
    var source: String = "yt",
    @tl3("f")
    var name: String = ""
)
