/*
 * Shows a URL in a full-screen dialog with a title bar, a close button and a WebView. The
 * constructor inflates the layout, then configures the WebView found in it and loads the URL.
 * While a page loads, a runnable fakes progress on a bar that creeps up to at most 91. When the
 * page finishes, the bar jumps to 100 and fades out. Any cancel, including the close button,
 * blanks and destroys the WebView, so it must not be used afterwards.
 */
package app.draritra.vlive.ui.dialogs;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.draritra.R;

import java.util.Random;

public class WebViewDialog extends Dialog {
    protected Context mContext;
    private String mTitle, mUrl;
    protected WebView mWebView;

    public WebViewDialog(@NonNull Context context, String title, String url) {
        super(context);
        mTitle = title;
        mUrl = url;
        mContext = context;
        // initWebView looks up views inside the content view set by initUI, so this order is
        // required.
        initUI();
        initWebView();
    }


    /**
     * Fades view from start to end alpha over time ms. A fade from 0 makes the view visible as it
     * begins, and a fade to 0 makes it INVISIBLE when it ends, so it keeps its layout space.
     */
    private void alphaAnimation(final View view, long time, final float start, final float end) {
        view.setAlpha(start);
        view.animate().setDuration(time).alpha(end).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if(start == 0){
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setAlpha(end);
                if(end == 0){
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void initUI(){
        try {
            this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            this.getWindow().setDimAmount(1);
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException ignore){
            ignore.printStackTrace();
        }
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.cr_dialog_webview,null);
        setContentView(dialogView);

        TextView titleTextView = dialogView.findViewById(R.id.cr_dialog_webview_title_tv);
        View closeView = dialogView.findViewById(R.id.cr_dialog_webview_close_iv);

        titleTextView.setText(mTitle);
        closeView.setOnClickListener(view -> WebViewDialog.this.cancel());
    }

    private void initWebView(){
        mWebView = findViewById(R.id.cr_dialog_webview_wv);
        final ProgressBar loadingProgressbar = findViewById(R.id.cr_dialog_webview_loading_pb);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Loading about:blank before destroy stops the current page's content. This runs on every
        // cancel, including the close button and shouldOverrideUrlLoading below.
        setOnCancelListener(dialogInterface -> {
            mWebView.loadUrl("about:blank");
            mWebView.destroy();
        });

        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // No cache is used and the existing cache is cleared below, so each load comes from the
        // network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        mWebView.setInitialScale(1);
        mWebView.clearHistory();
        mWebView.clearCache(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setPadding(0, 0, 0, 0);


        mWebView.setWebChromeClient(new WebChromeClient());

        // The progress value lives in this one runnable instance and is never reset, so a later
        // page load continues from where the previous one left it.
        final Runnable updateLoadingViewRunnable = new Runnable() {
            private int loadingProgress = 0;
            @Override
            public void run() {
                loadingProgressbar.setProgress(loadingProgress);
                int rand = new Random().nextInt(3) + 1;
                // Fast phase: every 100 ms a random 1 to 3 is added while the total stays within
                // 85. At 84 a draw of 2 gives 86, so the second branch runs; 2 being even, it sets
                // 85 and retries after a second. Past 90 nothing is reposted, so the bar stops at
                // 91.
                if(loadingProgress + rand <= 85){
                    loadingProgress += rand;
                    loadingProgressbar.postDelayed(this, 100);
                } else if(loadingProgress <= 90) {
                    if(rand % 2 == 0) {
                        loadingProgress++;
                    }
                    loadingProgressbar.postDelayed(this, 1000);
                }
            }
        };

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The pending tick is removed first so it can't overwrite 100 with a lower value.
                loadingProgressbar.removeCallbacks(updateLoadingViewRunnable);
                loadingProgressbar.setProgress(100);
                alphaAnimation(loadingProgressbar, 500, 1, 0);
                // Writes the inner HTML of the page's first pre element to the JavaScript console.
                webView.loadUrl("javascript:console.log(document.body.getElementsByTagName('pre')[0].innerHTML);");
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);

                // A previous finish left the bar faded out and INVISIBLE, so it is restored before
                // ticking restarts.
                loadingProgressbar.setAlpha(1f);
                loadingProgressbar.setVisibility(View.VISIBLE);

                loadingProgressbar.removeCallbacks(updateLoadingViewRunnable);
                loadingProgressbar.post(updateLoadingViewRunnable);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, url);
                // The dialog closes only when the default client claims the URL, and its answer is
                // returned unchanged.
                if(shouldOverrideUrlLoading) {
                    cancel();
                }
                return shouldOverrideUrlLoading;
            }
        });

        mWebView.loadUrl(mUrl);
    }

    /** The close click of the merged click dispatcher (unnamed.ClickHandler3). */
    public static void onCloseClick(WebViewDialog dialog, View view) {
        dialog.cancel();
    }
}
