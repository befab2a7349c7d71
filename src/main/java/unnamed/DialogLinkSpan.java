/*
 * Clickable text span that, when tapped, puts its stored string into the content text view inside
 * the dialog view given at construction, and draws the linked text in the blue color resource with
 * no underline or fake bold.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import mb32r.musica.gratis.music.player.free.download.R;

public final class DialogLinkSpan extends ClickableSpan {
  public final Context context;
  public final View view;
  public final String text;

  public DialogLinkSpan(Context context, String string, View view) {
    super();
    this.context = context;
    this.view = view;
    text = string;
  }

  @Override
  public final void updateDrawState(@NonNull TextPaint ds) {
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
    ds.setFakeBoldText(false);
    ds.setColor(context.getResources().getColor(R.color.blue));
  }

  @Override
  public final void onClick(@NonNull View view) {
    View dialog = this.view;
    // The lookup uses the dialog view stored at construction, not the clicked view passed in, so
    // the dialog must contain this content id.
    TextView textView = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_sheet_content);
    textView.setText(text);
  }
}
