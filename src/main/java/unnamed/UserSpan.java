/*
 * Sits on the commenter's name in a comment row. A tap hands the operator to the comment item with
 * the source "name"; drawing drops the link underline and bolds the name.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/** The commenter's name in a comment row: a tap opens the commenter's page. */
public final class UserSpan extends ClickableSpan {
    public final SocialCommentItem item;

    public UserSpan(SocialCommentItem item) {
        this.item = item;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Without an operator the tap does nothing.
        if (item.operator != null) {
            item.onUserClicked(item.operator, "name");
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
    }
}
