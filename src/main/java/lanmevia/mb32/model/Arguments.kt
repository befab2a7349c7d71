/*
 * Carries a single date string under the JSON key date, empty by default.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Arguments(
  @field:ConfigKey("date")
  var date: String = ""
)
