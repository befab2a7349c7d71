/*
 * Handles the response to a radio station info request by filling the given fragment's text fields
 * and item list from the JSON, then posting a task to the UI thread. A failed request hides
 * progress through task code 15. A parse error is recorded with Crashlytics and a notify task with
 * code 14 is posted instead of the scroll task.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RadioInfoCallback
  extends RequestCallbackBase
{
  public final RadioStationFragment radio;
  
  public RadioInfoCallback(RadioStationFragment radio, FragmentActivity activity)
  {
    super(activity);
    this.radio = radio;
  }
  
  @Override
  public void failure(String json, Response response, Throwable error)
  {
    super.failure(json, response, error);
    runOnUIThread(new HideProgressTask(this, 15));
  }
  
  @Override
  public void success(String json, Response response, Request request)
  {
    RadioStationFragment radio = this.radio;
    super.success(json, response, request);
    try
    {
      // Expects a top-level object keyed "radio/getRadioInfo"; a missing key throws and falls to
      // the catch block.
      JSONObject radioInfo = new JSONObject(json).getJSONObject("radio/getRadioInfo");
      // optJSONArray returns null when "items" is absent, and the later items.length() call then
      // throws, which the catch block also handles.
      JSONArray items = radioInfo.optJSONArray("items");
      radio.extraText = radioInfo.optString("source");
      radio.subtitle = radioInfo.optString("company");
      radio.radioTitle = radioInfo.optString("title");
      // The "thumbnail" string is stored in the fragment's title field.
      radio.title = radioInfo.optString("thumbnail");
      // Clearing first means a repeated response replaces the list instead of appending
      // duplicates.
      radio.items.clear();
      for (int i = 0; i < items.length(); i++)
      {
        JSONObject item = items.getJSONObject(i);
        if (item.optString("type").equals("text")) {
          // Text items get an alignLeft flag before parsing so the parser sees it on the object.
          item.put("alignLeft", true);
        }
        // Passes the item's index and how many items follow it, e.g. with 3 items, index 0 passes
        // 2 and index 2 passes 0.
        MixerBoxUtils.parseAndAddItem(radio.items, item, radio.getActivity(), i, items.length() - i - 1);
      }
      runOnUIThread(new ScrollToEpisodeTask(this, 14));
    }
    catch (Exception e)
    {
      FirebaseCrashlytics.getInstance().recordException(e);
      runOnUIThread(new NotifyRunnable(this, 14));
    }
  }
}
