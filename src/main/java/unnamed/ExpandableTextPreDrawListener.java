/*
 * Runs once, when the text view is about to draw after layout, and removes itself first. If the
 * text has more lines than the configured maximum, it cuts the text at the end of the last allowed
 * line and adds a localized "more" suffix. It then has the SocialFeedItem render the expandable
 * text and its links. Otherwise it removes the click listener.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

public final class ExpandableTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        public final SocialFeedItem expander;
        public final TextView textView;

        public ExpandableTextPreDrawListener(SocialFeedItem expander, TextView textView) {
            this.expander = expander;
            this.textView = textView;
        }

        @Override
        public final boolean onPreDraw() {
            textView.getViewTreeObserver().removeOnPreDrawListener(this);

            int lineCount = textView.getLineCount();
            final SocialFeedItem expander = this.expander;
            expander.lastIndex = AdConfig.getConfig().getSocialFeed().getPostMessageMaxDisplayLines();
            if(lineCount > expander.lastIndex){
                // This is the character offset where the last permitted line ends. With a maximum
                // of 3, it is the end of line index 2.
                int lastCharIndex = textView.getLayout().getLineEnd(expander.lastIndex-1);

                String more = expander.mainPage.getResources().getString(R.string.more);

                // Both texts are built only while either one is empty, so later layout passes
                // reuse the stored strings.
                if(expander.collapsedText.isEmpty() ||  expander.fullText.isEmpty()) {
                    expander.collapsedText = textView.getText().toString();
                    expander.fullText = textView.getText().subSequence(0, lastCharIndex) + "...... " + more;
                }
                expander.showExpandableText(textView);

                expander.applyLinkSpans(textView);
            }
            else{
                textView.setOnClickListener(null);
            }

            expander.isExpandable = true;

            // Returning false cancels this draw pass, so the view draws again with the updated
            // text.
            return false;
        }
    }
