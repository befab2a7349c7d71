package unnamed;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

/**
 * A tap on a feed post's message: a collapsed message opens to its whole text (built with the
 * tinted "more" label), an open one collapses again.
 */
public final class TextClickDispatcher implements View.OnClickListener {
    public final SocialFeedItem item;
    public final TextView messageView;
    public final SpannableStringBuilder expandedText;
    public final int kind;

    public TextClickDispatcher(SocialFeedItem item, TextView messageView, SpannableStringBuilder expandedText, int kind) {
        this.item = item;
        this.messageView = messageView;
        this.expandedText = expandedText;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SocialFeedItem item = this.item;
        if (item.isCollapsed) {
            item.isCollapsed = false;
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(expandedText);
        } else {
            item.isCollapsed = true;
            if (!item.isHtml) {
                messageView.setText(item.collapsedText);
            } else {
                messageView.setText(Html.fromHtml(item.collapsedText));
            }
        }
        item.applyLinkSpans(messageView);
    }
}
