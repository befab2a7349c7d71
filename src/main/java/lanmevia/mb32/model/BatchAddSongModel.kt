/*
 * Wraps a mutable list of Music under the JSON key "music", starting empty.
 */
package lanmevia.mb32.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as ConfigKey

data class BatchAddSongModel(
    @ConfigKey("music") var music: ArrayList<Music> = arrayListOf()
)
