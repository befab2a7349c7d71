/*
 * Groups the OnClick and OnReceiveResponse entries from the onClick and onReceiveResponse keys;
 * either list defaults to empty, and toString prints both.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Trace (
    @ConfigKey("onClick")
    var onClick: List<OnClick> = emptyList(),
    @ConfigKey("onReceiveResponse")
    var onReceiveResponse: List<OnReceiveResponse> = emptyList()
) {
	override fun toString(): String =
		"Trace(" +
			"onClick=$onClick, " +
			"onReceiveResponse=$onReceiveResponse)"
}
