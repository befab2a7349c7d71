/*
 * Wraps one Sysinfo object under the JSON key sysinfo for Gson.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class SysInfoModel(
        @field:ConfigKey("sysinfo")
        var sysinfo: Sysinfo = Sysinfo()
)
