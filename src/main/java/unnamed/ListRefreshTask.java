/*
 * A Runnable that tells the adapter behind the host's ListView that its data changed, so the list
 * redraws.
 */
package unnamed;

import android.widget.ListView;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class ListRefreshTask implements Runnable {
   public final RefreshHost host;

   public ListRefreshTask(RefreshHost host) {
      this.host = host;
   }

   @Override
   public final void run() {
      RefreshHost host = this.host;
      ListView listView = host.listView;
      // Does nothing when there is no list or no adapter yet; otherwise the list's adapter is
      // passed through findWrappedAdapter, and the adapter that returns is the one notified.
      if(listView != null && listView.getAdapter() != null) {
         MixerBoxUtils.findWrappedAdapter(host.listView.getAdapter()).notifyDataSetChanged();
      }

   }
}
