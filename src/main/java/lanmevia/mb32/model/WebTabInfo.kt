/*
 * Describes a web tab from config: an enable flag that defaults to off, tab name, icon and URL,
 * and whether the page may open new windows, which defaults to allowed.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class WebTabInfo (
    @ConfigKey("enable")
    val enable: Boolean = false,
    @ConfigKey("tabName")
    val tabName: String = "",
    @ConfigKey("tabIcon")
    var tabIcon: String = "",
    @ConfigKey("webUrl")
    val webUrl: String = "",
    // 是否支持在Web模块打开新页面或新窗口
    @ConfigKey("supportOpenNewWebWindows")
    val supportOpenNewWebWindows: Boolean = true,
) {
	/**
	 * Only tabIcon is var, so it alone can change after construction.
	 */
	override fun toString(): String =
		"WebTabInfo(" +
			"enable=$enable, " +
			"tabName=$tabName, " +
			"tabIcon=$tabIcon, " +
			"webUrl=$webUrl, " +
			"supportOpenNewWebWindows=$supportOpenNewWebWindows)"
}
