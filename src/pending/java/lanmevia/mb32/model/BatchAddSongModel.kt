package lanmevia.mb32.model

import java.util.ArrayList

import unnamed.ConfigKey

/**
 * Config key "music" maps this list, which defaults to empty.
 */
data class BatchAddSongModel(
    @ConfigKey("music") var music: ArrayList<Music> = arrayListOf()
)
