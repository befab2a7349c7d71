package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * Key "date" maps to date, which defaults to an empty string.
 */
data class Arguments(
  @field:ConfigKey("date")
  var date: String = ""
)
