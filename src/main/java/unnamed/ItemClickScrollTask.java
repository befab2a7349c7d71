/*
 * Posted to the show page's list view. It calls prepareEpisodePlayback on the activity, which must
 * be a MainPage, and clicks the episode row at index using the adapter's id for that position. It
 * then smooth-scrolls the row to the offset from getActionBarHeight.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ItemClickScrollTask implements Runnable {
    public final int index;
    public final PodcastShowFragment fragment;
    public final Context activityContext;

    @Override
    public final void run() {
        ((MainPage)activityContext).prepareEpisodePlayback();
        fragment.listView.performItemClick(null, index, fragment.listView.getAdapter().getItemId(index));
        int y = MixerBoxUtils.getActionBarHeight(activityContext);
        fragment.listView.smoothScrollToPositionFromTop(index, y);
    }

    public ItemClickScrollTask(int i, FragmentActivity fa, PodcastShowFragment podcastShowFragment){
        fragment = podcastShowFragment;
        activityContext = fa;
        index = i;
    }
}
