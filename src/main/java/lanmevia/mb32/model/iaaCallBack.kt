/*
 * Gson wrapper whose single callback key maps to a Callback, defaulting to a new Callback().
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as tl3

data class iaaCallBack(
    @tl3("callback")
    var callback: Callback = Callback()
)
