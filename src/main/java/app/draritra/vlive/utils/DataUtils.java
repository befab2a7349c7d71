/*
 * Small helpers that tolerate bad input: merging two nullable bundles, parsing text into a
 * JSONObject with an empty fallback, and rendering a bundle as text.
 */
package app.draritra.vlive.utils;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils
{

    /**
     * intent is copied first and data second, so a key present in both ends with data's value.
     * Either bundle may be null, and the result is always a new Bundle.
     */
    public static Bundle mergeBundle ( Bundle intent, Bundle data )
    {
        Bundle bundle = new Bundle();

        if ( intent != null ) bundle.putAll(intent);
        if ( data != null ) bundle.putAll(data);

        return bundle;
    }

    /**
     * Null, empty or unparsable text all yield a new empty JSONObject. Parse errors are only
     * printed.
     */
    public static JSONObject getJSONObject (String s)
    {
        if ( s!=null && !s.isEmpty() )
        {
            try
            {
                return new JSONObject(s);
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }

    /**
     * A null bundle gives null; a bundle holding a=1 renders as "Bundle { a: 1; }".
     */
    public static String  bundleToString(Bundle bundle) {
        if ( bundle == null )
            return null;
        else
        {
            String result = "Bundle { ";
            for (String key : bundle.keySet()) {
                result += key + ": " + bundle.get(key) + "; ";
            }
            result += "}";
            return result;
        }
    }

}
