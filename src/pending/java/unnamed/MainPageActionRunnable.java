/*
 * Runs one of three MainPage actions picked by action, using argument as its string input. Code 0
 * turns off the shouldremindrestore preference, then starts restore, updates restore state and
 * refreshes content. Code 1 logs a switchTab event with argument as the tab and whether an
 * interstitial can show. Any other code hides the loading overlay and shows argument as a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class MainPageActionRunnable implements Runnable {

  public final int action;
  public final MainPage page;
  public final String argument;

  public MainPageActionRunnable(MainPage mp, String tab, int act) {
    action = act;
    page = mp;
    argument = tab;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        {
          PreferenceStore.putBoolean(page, "shouldremindrestore", false);
          page.startRestore(argument);
          page.updateRestoreState(argument);
          page.refreshContent(true);
        }
        break;
      case 1:
        {
          // send log
          try {
            JSONObject switchTabParams =
                new JSONObject()
                    .put("tab", argument)
                    .put(
                        "isInterstitialReady",
                        InterstitialAdManager.getInstance(page)
                            .canShowInterstitial("switchTab"));
            Analytics.dispatchEvent(switchTabParams, "switchTab", true);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
      default:
        {
          page.binding.loadingOverlay.setVisibility(View.GONE);
          MixerBoxUtils.showToastMessage(page, argument, Toast.LENGTH_SHORT);
        }
        break;
    }
  }
}
