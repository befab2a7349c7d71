/*
 * Carries a Gson-mapped configuration of texts, flags, counters and a nested Notification, with
 * each JSON key spelled exactly as its property.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON keep these values, e.g. enable false, onDay 7.
 */
data class ForceEmsDialog(


    @ConfigKey("closeDelay")
    val closeDelay: Int = 3,
    @ConfigKey("content")
    val content: String = "",
    @ConfigKey("editTextHint")
    val editTextHint: String = "",
    @ConfigKey("editTextTitle")
    val editTextTitle: String = "",
    @ConfigKey("enable")
    val enable: Boolean = false,
    @ConfigKey("shouldClose")
    val shouldClose: Boolean = true,
    @ConfigKey("notification")
    val notification: Notification = Notification(),
    @ConfigKey("okButtonText")
    val okButtonText: String = "",
    @ConfigKey("onDay")
    val onDay: Int = 7,
    @ConfigKey("sessionsInterval")
    val sessionsInterval: Int = 0,
    @ConfigKey("subContent")
    val subContent: String = "",
    @ConfigKey("title")
    val title: String = "",
    @ConfigKey("type")
    val type: String = "",
    @ConfigKey("isShouldImage")
    val isShouldImage: Boolean = true

)
