/*
 * Click listener that opens the login dialog with the nickname-specific prompt; it is used on
 * fields locked until the user logs in.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class LoginPromptClickListener implements View.OnClickListener {
  public final MainPage page;

  public LoginPromptClickListener(MainPage page) {
    this.page = page;
  }

  @Override
  public void onClick(View v) {
    // The MainPage is used as an AppCompatActivity both for the dialog host and for reading the
    // prompt string.
    AppCompatActivity activity = page;
    MixerBoxUtils.showLoginDialog(activity, activity.getResources().getString(R.string.nickname_ask_login));
  }
}
