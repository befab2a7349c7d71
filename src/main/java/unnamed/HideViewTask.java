/*
 * Runnable that hides the page's progress bar by setting it to GONE, which also removes its layout
 * space.
 */
package unnamed;

import android.view.View;

public final class HideViewTask implements Runnable {

  public final WidgetUpdater page;

  @Override
  public final void run() {
    WidgetUpdater carouselPage = page;
    carouselPage.progressBar.setVisibility(View.GONE);
  }

  public HideViewTask(WidgetUpdater page) {
    this.page = page;
  }

}
