/*
 * Clickable span that opens a fixed in-app web page on tap, titled with a string resource. Its
 * text is drawn without underline.
 */
package unnamed;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class OpenLinkSpan extends ClickableSpan {
  public final Activity activity;

  public OpenLinkSpan(Activity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void updateDrawState(TextPaint textPaint) {
    super.updateDrawState(textPaint);
    textPaint.setUnderlineText(false);
  }

  @Override
  public final void onClick(View v) {

    // The cast means the activity given at construction must be a MainPage, or a tap throws
    // ClassCastException.
    MixerBoxUtils.openWebPage(
        (lanmevia.mb32.MainPage) activity,
        "https://static.app.example/inAppWeb/import.detail.html",
        activity.getResources().getString(R.string.i_have_read_2));
  }
}
