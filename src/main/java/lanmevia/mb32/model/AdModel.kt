/*
 * Groups banner, interstitial and native ad settings under their JSON keys, each defaulting to a
 * new empty instance.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class AdModel(
  @field:ConfigKey("banner")
  var banner: Banner = Banner(),
  @field:ConfigKey("interstitial")
  var interstitial: Interstitial = Interstitial(),
  @field:ConfigKey("native")
  var native: Native = Native()
)
