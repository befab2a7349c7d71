package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * The elapsed-time prefix of a comment on an episode ("01:15"): drawn as a link; a tap is logged
 * with the comment and the time it points at.
 */
public final class TimeSpan extends ClickableSpan {
    public final SocialCommentItem item;

    public TimeSpan(SocialCommentItem item) {
        this.item = item;
    }

    @Override
    public void onClick(@NonNull View widget) {
        JSONObject param = new JSONObject();
        try {
            param.put("commentId", item.commentId);
            param.put("objectTime", item.objectTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(item.mainPage, "SocialCommentClickTime", param);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(ds.linkColor);
    }
}
