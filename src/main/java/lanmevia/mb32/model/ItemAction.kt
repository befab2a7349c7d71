/*
 * Gson-mapped record of six string fields, all mutable vars, so parsed instances can be edited
 * afterwards.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Even duration is a string; absent keys stay empty.
 */
data class ItemAction(


    @ConfigKey(value = "actionType")
    var actionType: String = "",
    @ConfigKey(value = "duration")
    var duration: String = "",
    @ConfigKey(value = "id")
    var id: String = "",
    @ConfigKey(value = "thumbnail")
    var thumbnail: String = "",
    @ConfigKey(value = "title")
    var title: String = "",
    @ConfigKey(value = "type")
    var type: String = "",

    )
