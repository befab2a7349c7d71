/*
 * Gson model holding the "results" list, which stays empty when the key is absent.
 */
package lanmevia.mb32.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as ConfigKey

data class ChangePlaylist(
    @field:ConfigKey("results")
    var results: ArrayList<Result> = arrayListOf()
)
