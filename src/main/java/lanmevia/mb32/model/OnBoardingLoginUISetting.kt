/*
 * Groups the login screen's boolean UI switches and background image string, parsed by Gson as
 * OnBoardingLogin's UISetting.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * changeOnbaordingVerifyUi and changeAccountPickerType are the only var fields, so only they can
 * change after parsing.
 */
data class OnBoardingLoginUISetting(
    @ConfigKey("changeAlreadyAccountPosition")
    val changeAlreadyAccountPosition: Boolean = false,
    @ConfigKey("changeOnbaordingVerifyUi")
    var changeOnbaordingVerifyUi: Boolean = false,
    @ConfigKey("changeAccountPickerType")
    var changeAccountPickerType: Boolean = false,
    @ConfigKey("showAlreadyHaveAccountWhenDialog")
    val showAlreadyHaveAccountWhenDialog: Boolean = false,
    @ConfigKey("shouldShowLogo")
    val shouldShowLogo: Boolean = false,
    @ConfigKey("backgroundImg")
    val backgroundImg: String = "",
    @ConfigKey("shouldShowAlert")
    val shouldShowAlert: Boolean = false
)
