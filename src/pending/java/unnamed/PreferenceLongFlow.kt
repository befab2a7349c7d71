/*
 * Turns each Preferences snapshot from upstream into the stored POINTS_KEY value for the
 * downstream collector. When the key is absent, 0L is emitted, so a fresh store reads as zero
 * points.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences

class PreferenceLongFlow(private val upstream: Flow2<Preferences>) : Flow2<Long> {
    override suspend fun collect(collector: Collector<Long>) {
        upstream.collect(PreferenceLongCollector(collector))
    }

    class PreferenceLongCollector(private val collector: Collector<Long>) : Collector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val pref = value[PointsClubPrefs.POINTS_KEY] ?: 0L
            collector.emit(pref)
        }
    }
}
