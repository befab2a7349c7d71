/*
 * Maps each Preferences snapshot from upstream to one Boolean for the downstream collector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences

class PreferenceBooleanFlow(private val upstream: Flow2<Preferences>) : Flow2<Boolean> {
    override suspend fun collect(collector: Collector<Boolean>) {
        upstream.collect(PreferenceBooleanCollector(collector))
    }

    class PreferenceBooleanCollector(private val collector: Collector<Boolean>) : Collector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // When SHOW_BADGE_KEY is absent, PointsClubPrefs.IS_ENABLED is emitted instead.
            val pref = value[PointsClubPrefs.SHOW_BADGE_KEY] ?: PointsClubPrefs.IS_ENABLED
            collector.emit(pref)
        }
    }
}
