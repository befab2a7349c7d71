/*
 * Runnable that carries one of two deferred jobs, chosen by kind. Kind 0 loads the argument URL
 * into a WindowMusicService web view. Any other kind removes each named playlist through the
 * MainPage database helper.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.WindowMusicService;

public final class DeferredAction implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((WindowMusicService) target).webView.loadUrl((String) argument);
        break;
      default:
        // For non-zero kinds, target must be an ArrayList of playlist names and argument a
        // MainPage, or the casts throw ClassCastException.
        Context context = (Context) argument;
        for (String item : (ArrayList<String>) target) ((MainPage) context).getDbHelper().onPlaylistDeleted(item, false);
        break;
    }
  }

  public DeferredAction(int i, Object obj, Object obj2) {
    this.kind = i;
    this.target = obj;
    this.argument = obj2;
  }
}
