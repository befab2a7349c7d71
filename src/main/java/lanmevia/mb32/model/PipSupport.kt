/*
 * Holds a JSON-read enable flag, a list of device manufacturer names and an SDK level.
 */
package lanmevia.mb32.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as tl3

data class PipSupport(
    @tl3("enable")
    var enable: Boolean = false,
    @tl3("deviceManufacturer")
    var deviceManufacturer: ArrayList<String> = arrayListOf(),
    @tl3("supportSdk")
    var supportSdk: Int = 26
)
