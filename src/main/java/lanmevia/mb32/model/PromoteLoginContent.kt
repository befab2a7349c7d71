/*
 * Carries the login-prompt content: a flag, a button label, a list of lines, titles and an email
 * subtitle. Each is bound to its same-named JSON key, and lists defaults to an empty list rather
 * than null.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class PromoteLoginContent(
    @ConfigKey("enable")
    var enable: Boolean = false,

    @ConfigKey("button")
    var button: String = "",

    @ConfigKey("lists")
    var lists: List<String> = emptyList(),

    @ConfigKey("subTitle")
    var subTitle: String = "",

    @ConfigKey("title")
    var title: String = "",

    @ConfigKey("emailSubTitle")
    var emailSubTitle: String = ""
)
