package com.synelix.commonlib.iaa.html;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of an in-app HTML dialog. It reports itself as a text editor so that fields in the
 * page can take the keyboard inside the dialog; showDialogOnLoad asks for the dialog to be shown
 * once, after the first page has loaded.
 */
public class FocusableWebView extends WebView {
    public boolean showDialogOnLoad = true;

    public FocusableWebView(Context context) {
        super(context);
    }

    public FocusableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
}
