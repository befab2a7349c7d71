/*
 * Shows a user's avatar full screen with the user name and a close button. The avatar URL is used
 * twice. Glide loads a tiny 15 by 15 pixel copy into the background image. A small HTML page
 * embeds the full avatar in a WebView, where pinch zoom works without on-screen zoom buttons.
 */
package app.draritra.vlive.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.draritra.R;

import com.bumptech.glide.Glide;


public class ZoomableAvatarDialog extends Dialog {

    private Context mContext;
    private TextView mTvUserName;

    private String mUserName;
    private String mAvatar;
    private ImageView mBackground;

    public ZoomableAvatarDialog(@NonNull Context context, String userName, String Avatar) {
        super(context, R.style.cr_fullscreen_dialog_no_actionbar);
        mContext = context;
        mUserName = userName;
        mAvatar = Avatar;
        initUI();
    }

    private void initUI(){
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.cr_dialog_zoomable_avatar, null);
        setContentView(dialogView);

        mTvUserName = dialogView.findViewById(R.id.cr_tv_user_name);
        mBackground = dialogView.findViewById(R.id.cr_iv_bg);
        mTvUserName.setText(mUserName);

        View closeView = dialogView.findViewById(R.id.cr_user_profile_close);
        closeView.setOnClickListener(view -> cancel());

        // override asks Glide for a 15 by 15 pixel image whatever the view's size.
        Glide.with(mContext).load(mAvatar).override(15, 15).into(mBackground);

        WebView webView = dialogView.findViewById(R.id.cr_avatar);
        webView.setBackgroundColor(mContext.getResources().getColor(R.color.cr_transparent));
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);

        String summary = "<html>";
        summary += "<body style=\"margin: 0;\">";
        // A zero-height block whose bottom padding is 100% of its width forms a square box as wide
        // as the page. The image fills that width, and its height is capped at the viewport width.
        summary += "<div style=\"display: inline-block; height: 0; padding-bottom: 100%; width: 100%;\">\n";
        summary += "<img src=\"" + mAvatar + "\" style=\"width: 100%; max-height: 100vw; height: auto; object-fit: cover\">\n";
        summary += "</div>";
        summary += "</body></html>";

        // With an encoding other than base64, the page text is read as URL-style data, where
        // characters outside the safe range are expected to be percent-encoded.
        webView.loadData(summary, "text/html", null);
    }

    /** The close click of the merged click dispatcher (unnamed.ClickHandler). */
    public static void onViewClick(ZoomableAvatarDialog dialog, View view) {
        dialog.cancel();
    }
}
