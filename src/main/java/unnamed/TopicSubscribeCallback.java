/*
 * Handles the server reply to a subscribe or unsubscribe request for one push topic on behalf of a
 * DailyPushFragment. On failure it writes the opposite of the requested state into the fragment's
 * topic map and shows a "try again later" toast on the UI thread; on success it saves the whole
 * map as JSON under "fcmtopicssettingsmap". Both paths first run the base handling.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.Map;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

public final class TopicSubscribeCallback extends RequestCallbackBase {

    public final DailyPushFragment fragment;

	public final String topic;
	
	/**
	 * The state requested for topic; failure stores its negation.
	 */
	public final boolean subscribed;

	public TopicSubscribeCallback(
            DailyPushFragment fragment,
            FragmentActivity activity,
            String topic,
            boolean subscribed
	) {
		super(activity);
		this.fragment = fragment;
		this.topic = topic;
		this.subscribed = subscribed;
	}
	
	@Override
	public void failure(String url, Response response, Throwable e) {
		super.failure(url, response, e);
        Map<String, Boolean> topicmap = this.fragment.topicSettingsMap;
        // Puts back !subscribed, so the map no longer shows the change that failed.
        topicmap.put(this.topic,!this.subscribed);

        DailyPushFragment fragment = this.fragment;

		this.runOnUIThread(
                new Runnable() {
                    

                    @Override
                    public void run() {
                        // Duration 1 is Toast.LENGTH_LONG.
                        MixerBoxUtils.showToastMessage(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.try_again_later), 1);
                    }
                }
        );
	}

	@Override
	public void success(String url, Response response, Request request) {
		super.success(url, response, request);

		try{Gson gson = new Gson();
			
		// Serializes every topic's entry, not only this one.
		String updatedmapstr = gson.toJson(fragment.topicSettingsMap);

		// Any error while serializing or saving is ignored, leaving the previously stored map as
		// it was.
		PreferenceCache.putString(fragment.getActivity(),"fcmtopicssettingsmap",updatedmapstr);}catch(Exception e){};
	}
	
	
}
