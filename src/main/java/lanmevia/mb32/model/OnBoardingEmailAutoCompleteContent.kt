/*
 * Holds the email autocomplete settings, which Gson fills from the keys named in the annotations.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class OnBoardingEmailAutoCompleteContent(
    @ConfigKey("enable")
    val enable: Boolean = false,
    @ConfigKey("emailList")
    val emailList: List<String> = listOf(),
    @ConfigKey("type")
    val type: String = "GRID"
)
