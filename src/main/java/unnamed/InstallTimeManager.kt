/*
 * Stores the time of the first call, in epoch milliseconds, in a preferences DataStore and never
 * overwrites it later. saveInstallTimeIfNecessary returns at once; the read and the conditional
 * write run in a coroutine on the IO dispatcher, under a key whose name comes from a string
 * resource.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The preferences file that keeps the first-run time. */
private val Context.installTimeDataStore: DataStore<Preferences> by preferencesDataStore(name = "install_time")

object InstallTimeManager : CoroutineScope {

  // SupervisorJob keeps one failed launch from cancelling the scope, so later calls can still
  // start.
  override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

  private val coroutineScope = CoroutineScope(coroutineContext)

  @JvmStatic
  fun saveInstallTimeIfNecessary(context: Context) {
    coroutineScope.launch {
      val key = longPreferencesKey(
        name = context.getString(StringKeys.pref_key_Installed_Time)
      )

      val installTimeDataStore = context.installTimeDataStore
      // first() reads one snapshot of the stored preferences; a key that was never written gives
      // null.
      val storedValue = installTimeDataStore.data.first()[key]
      // Only the first run stores the install time
      if (storedValue == null) {
        val currentTimeMillis = System.currentTimeMillis()
        // Runs only when the key is absent, so a second call finds the stored value and writes
        // nothing.
        installTimeDataStore.edit {
          it[key] = currentTimeMillis
        }
      }
    }
  }

}
