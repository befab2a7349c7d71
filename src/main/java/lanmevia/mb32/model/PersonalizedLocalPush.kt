/*
 * Pairs a scheduling flag with localized titles, both filled from JSON keys of the same names.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as tl3

data class PersonalizedLocalPush(
    @tl3("shouldSchedule")
    var shouldSchedule: Boolean = false,
    @tl3("localizedTitles")
    var localizedTitles: LocalizedTitles = LocalizedTitles()
)
