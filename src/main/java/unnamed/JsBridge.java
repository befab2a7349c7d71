/*
 * Declares one JavaScript-callable method that receives a message string from a web page.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public interface JsBridge {

       @JavascriptInterface
       void postMessage(String message);
}
