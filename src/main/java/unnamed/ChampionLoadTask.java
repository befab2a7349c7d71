/*
 * Fills a leaderboard screen in two stages. It first builds a carousel from at most ten entries of
 * the fragment's hotRankingJson, padded to three, and hands it to top3Adapter through the
 * fragment's feedItems list. It then asks the fragment to fetch the "newest" leaderboard, passing
 * a task that rebuilds the pager adapter's hot, new and personal lists, each headed by a text
 * hint, and notifies their adapters. When the fragment is still marked as loading, that task
 * clears the flag and posts a delayed runnable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChampionLoadTask extends BackgroundTask {
    public final LeaderboardFragment fragment;

    @Override
    public final void reset3() {
        int INITIAL_PAGE = LeaderboardFragment.INITIAL_PAGE;
        LeaderboardFragment fragment = this.fragment;
        try {
            JSONArray itemList = new JSONArray();
            FragmentActivity activity = fragment.getActivity();
            // Each entry is parsed again from its string form, so adding type and ranking leaves
            // hotRankingJson untouched. Rankings here start at 0, so six hot entries give rankings
            // 0 to 5.
            for (int i = 0; i < fragment.hotRankingJson.length() && i < 10; ++i) {
                JSONObject playlist = new JSONObject(fragment.hotRankingJson.get(i).toString());
                playlist.put("type", "playlist");
                playlist.put("ranking", i);
                itemList.put(playlist);
            }
            int j;
            // Placeholders with only type and ranking pad the list to three, so indices 0 and 1
            // exist for the swap below. With one hot entry, placeholders with rankings 1 and 2 are
            // added.
            for (j = itemList.length(); j < 3; ++j) {
                JSONObject demoPlaylist = new JSONObject();
                demoPlaylist.put("type", "playlist");
                demoPlaylist.put("ranking", j);
                itemList.put(demoPlaylist);
            }
            // After the swap, position 0 holds the ranking-1 entry and position 1 holds the
            // ranking-0 entry.
            Object obj = itemList.get(0);
            itemList.put(0, itemList.get(1));
            itemList.put(1, obj);
            JSONObject carouselHolderData = new JSONObject();
            carouselHolderData.put("items", itemList);
            carouselHolderData.put("type", "carousel");
            CarouselItem carouselItem = new CarouselItem(activity, carouselHolderData, true);
            // feedItems belongs to the fragment and is cleared first, so the adapter receives
            // exactly one carousel and earlier feed entries are dropped.
            ArrayList<ListItem> carouselItems = fragment.feedItems;
            carouselItems.clear();
            carouselItems.add(carouselItem);
            fragment.top3Adapter.setItems(carouselItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The anonymous task handed over here rebuilds the pager from the fragment's
        // hotRankingJson and newRankingJson as they stand when it runs.
        fragment.fetchLeaderboard(
                fragment.getActivity(),
                "newest",
                new BackgroundTask() {
                    @Override
                    public final void reset3() {
                        ChampionLoadTask championLoadTask = ChampionLoadTask.this;
                        LeaderboardFragment fragment = championLoadTask.fragment;
                        LeaderboardFragment.LeaderboardPagerAdapter pagerAdpater = fragment.pagerAdapter;
                        // Without a pager adapter nothing is rebuilt and isLoading keeps its
                        // value.
                        if (pagerAdpater != null) {
                            JSONArray tempHotRankingPlaylist = fragment.hotRankingJson;
                            JSONArray tempNewRankingPlaylist = fragment.newRankingJson;
                            {
                                // All three lists are cleared before refilling, so running the
                                // task again replaces entries rather than appending duplicates.
                                ArrayList<JSONObject> newItems = pagerAdpater.newItems;
                                newItems.clear();
                                ArrayList<JSONObject> hotItems = pagerAdpater.hotItems;
                                hotItems.clear();
                                ArrayList<JSONObject> personalItems = pagerAdpater.personalItems;
                                personalItems.clear();
                                Context context = pagerAdpater.context;
                                RecyclerView.Adapter hotAdapter = pagerAdpater.hotAdapter;
                                // A JSONException ends this block silently: entries added so far
                                // stay in the list and notifyDataSetChanged is skipped.
                                try {
                                    JSONObject hotTextData = new JSONObject();
                                    hotTextData.put("type", "text_hint");
                                    hotTextData.put("hint", context.getResources().getString(R.string.champion_popular_description));
                                    hotItems.add(hotTextData);
                                    // Pager rankings are 1-based: j is i + 1, stored as the
                                    // ranking and then used as the next index, so entry 0 gets
                                    // ranking 1 and entry 4 gets ranking 5.
                                    int i = 0;
                                    for (int j;
                                         i < tempHotRankingPlaylist.length(); i = j) {
                                        JSONObject item = new JSONObject(tempHotRankingPlaylist.get(i).toString());
                                        item.put("type", "mixerbox_champion_playlist");
                                        j = i + 1;
                                        item.put("ranking", j);
                                        item.put("onPopularRanking", true);
                                        hotItems.add(item);
                                    }
                                    hotAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                }
                                RecyclerView.Adapter newAdapter = pagerAdpater.newAdapter;
                                try {
                                    JSONObject newTextData = new JSONObject();
                                    newTextData.put("type", "text_hint");
                                    newTextData.put("hint", context.getResources().getString(R.string.champion_new_description));
                                    newItems.add(newTextData);
                                    int i = 0;
                                    for (int j;
                                         i < tempNewRankingPlaylist.length(); i = j) {
                                        // The newest list differs from the hot list only in its
                                        // hint and in marking entries with isOnNewestRanking
                                        // instead of onPopularRanking.
                                        JSONObject item = new JSONObject(tempNewRankingPlaylist.get(i).toString());
                                        item.put("type", "mixerbox_champion_playlist");
                                        j = i + 1;
                                        item.put("ranking", j);
                                        item.put("isOnNewestRanking", true);
                                        newItems.add(item);
                                    }
                                    newAdapter.notifyDataSetChanged();
                                } catch (JSONException e2) {
                                }
                                RecyclerView.Adapter personalAdapter = pagerAdpater.personalAdapter;
                                // The context is cast to MainPage, so the pager adapter's context
                                // must be that activity. Its myBeatPlaylists and userName fill the
                                // personal list.
                                ArrayList<PlaylistItem> myBeatPlaylists = ((MainPage) context).myBeatPlaylists;
                                try {
                                    JSONObject personalData = new JSONObject();
                                    personalData.put("type", "text_hint");
                                    personalData.put("hint", context.getResources().getString(R.string.champion_mybeats_description));
                                    personalItems.add(personalData);
                                } catch (JSONException e3) {
                                    e3.printStackTrace();
                                }
                                {
                                    for (int i2 = 0; i2 < myBeatPlaylists.size(); i2++) {
                                        // Each saved playlist gets name copied from title and id
                                        // copied from ref, empty when absent, plus the user's name
                                        // as ownerName. An entry that throws is skipped and the
                                        // loop goes on.
                                        JSONObject playlistJson = myBeatPlaylists.get(i2).toPlaylistJson();
                                        try {
                                            playlistJson.put("isOnMyBeat", true);
                                            playlistJson.put("type", "mixerbox_champion_playlist");
                                            playlistJson.put("name", playlistJson.optString("title", ""));
                                            playlistJson.put("ownerName", ((MainPage) context).userName);
                                            playlistJson.put("id", playlistJson.optString("ref", ""));
                                            personalItems.add(playlistJson);
                                        } catch (JSONException e) {
                                        }
                                    }
                                }
                                // Fallback for an empty personal list. Unlike the other hints, it
                                // stores its text under title rather than hint.
                                if (personalItems.size() == 0) {
                                    JSONObject noEnlistedData = new JSONObject();
                                    try {
                                        noEnlistedData.put("type", "text_hint");
                                        noEnlistedData.put("title", context.getResources().getString(R.string.champion_no_submission_hint));
                                        personalItems.add(noEnlistedData);
                                    } catch (JSONException e4) {
                                    }
                                }
                                personalAdapter.notifyDataSetChanged();
                            }
                            // The PostRunnable with code 6 is posted only when isLoading was still
                            // set, and clearing the flag keeps later runs from posting again until
                            // it is set once more. It fires 500 ms later on the Handler bound to
                            // the current thread's looper.
                            if (fragment.isLoading) {
                                fragment.isLoading = false;

                                new Handler().postDelayed(
                                        new PostRunnable(
                                                fragment, 6),
                                        500L);
                            }
                        }
                    }
                });
    }

    /**
     * Keeps the fragment whose JSON arrays, shared lists and adapters both stages read and write.
     */
    public ChampionLoadTask(LeaderboardFragment fragment2) {
        this.fragment = fragment2;
    }
}
