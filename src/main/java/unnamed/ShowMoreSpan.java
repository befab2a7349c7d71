/*
 * A clickable span that, when tapped, replaces the text of the dialog's
 * tv_dialog_bottom_sheet_content view with the full message it was built with.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

/** The "show more" link of a shortened dialog message: a tap shows the whole message. */
public final class ShowMoreSpan extends ClickableSpan {
    public final Context context;
    public final String message;
    public final View root;

    public ShowMoreSpan(Context context, String message, View root) {
        this.context = context;
        this.message = message;
        this.root = root;
    }

    /**
     * The content view is looked up under root on every tap.
     */
    @Override
    public void onClick(View widget) {
        ((TextView) this.root.findViewById(R.id.tv_dialog_bottom_sheet_content)).setText(this.message);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The base call applies the link colour and an underline. The underline is then switched
        // off, so the link keeps only its colour.
        ds.setUnderlineText(false);
    }
}
