package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object InstallTimeManager : CoroutineScope {

  override val coroutineContext: CoroutineContext = gm0.a + i0.d()

  private val coroutineScope = CoroutineScope(coroutineContext)

  @JvmStatic
  fun saveInstallTimeIfNecessary(context: Context) {
    // Returns at once; the check and the write run later in the background.
    coroutineScope.launch {
      val key = longPreferencesKey(
        name = context.getString(StringRes.pref_key_Installed_Time)
      )

      val installTimeDataStore = context.installTimeDataStore
      // Reads one snapshot of the stored preferences.
      val storedValue = installTimeDataStore.data.first()[key]
      // Only the first run stores the install time
      if (storedValue == null) {
        // The saved time is when the first call found no stored value, not the package install
        // time.
        val currentTimeMillis = System.currentTimeMillis()
        installTimeDataStore.edit {
          it[key] = currentTimeMillis
        }
      }
    }
  }

}
