/*
 * Holds two SettingPromoteLoginInfo values under the keys isLogin and notLogin, each an
 * all-default instance unless it is supplied.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class SettingPromotePage(
        @ConfigKey("isLogin")
        var isLogin: SettingPromoteLoginInfo = SettingPromoteLoginInfo(),
        @ConfigKey("notLogin")
        var notLogin: SettingPromoteLoginInfo = SettingPromoteLoginInfo()
)
