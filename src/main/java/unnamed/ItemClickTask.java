/*
 * Clicks the episode row at index using the list adapter's id for that position, then
 * smooth-scrolls it to the offset from getActionBarHeight. Unlike ItemClickScrollTask it does not
 * prepare playback, so the show page calls prepareEpisodePlayback before posting it.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class ItemClickTask implements Runnable {
    public final int index;
    public final PodcastShowFragment fragment;
    public final Context activityContext;

    @Override
    public final void run() {
        fragment.listView.performItemClick(null, index, fragment.listView.getAdapter().getItemId(index));
        int y = MixerBoxUtils.getActionBarHeight(activityContext);
        fragment.listView.smoothScrollToPositionFromTop(index, y);
    }

    public ItemClickTask(int i, FragmentActivity fa, PodcastShowFragment podcastShowFragment){
        fragment = podcastShowFragment;
        index = i;
        activityContext = fa;
    }
}
