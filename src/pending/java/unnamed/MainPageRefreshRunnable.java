/*
 * Rebuilds the main page section. It asks the host activity, cast to MainPage, for a new section
 * fragment with the flag true, shows it, then updates the fragments, in that order.
 */
package unnamed;

import lanmevia.mb32.MainPage;

public final class MainPageRefreshRunnable implements Runnable {
   public final MainPageHost host;

   public MainPageRefreshRunnable(MainPageHost host) {
      this.host = host;
   }

   @Override
   public final void run() {
      MainPageHost host = this.host;
      boolean atMusicBrowse = true;
      SectionFragment fragment = ((MainPage)host.activity).createSectionFragment(atMusicBrowse);
      FragmentHelper.showFragment(host.activity, fragment);
      FragmentHelper.updateFragments(host.activity);
   }
}
