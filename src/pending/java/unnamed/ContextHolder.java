package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.intercom.composer.input.Input;
import com.intercom.composer.input.text.SendTextCallback;

import io.intercom.android.sdk.conversation.composer.textinput.TextInputManager;

import java.util.ArrayList;
import java.util.Map;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MessageStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several single-method callbacks. {@code payload} holds the object the callback acts on,
 * and {@code type} selects the behaviour where one method serves more than one use.
 */
public final class ContextHolder implements DoubleFunction, BinarySearchSeeker.SeekTimestampConverter, ExtractorsFactory, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Response.Listener, ContextOwner.Callback, SendTextCallback, SelectPlaylistDialog.OnPlaylistSelectedListener, SwipeRefreshLayout.OnRefreshListener, Callback2 {
    public final int type;
    public final Object payload;

    public ContextHolder(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void onPlaylistSelected(PlaylistItem item) {
        FeedPostFragment feedPostFragment = (FeedPostFragment) this.payload;
        feedPostFragment.getClass();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("playlistId", item.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainPage mainPage = feedPostFragment.mainPage;
        WidgetUpdater.logEvent(mainPage, "FeedNewPostSelectObjectDone", "playlist", jSONObject);
        WidgetUpdater feedFragment = WidgetUpdater.newInstance(null, item, null, null);
        String str = feedPostFragment.pendingImageUrl;
        if (!str.isEmpty()) {
            feedFragment.channelId = str;
        }
        mainPage.openFragment(feedFragment, true, ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
    }

    @Override
    public final Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.a((Format) this.payload);
    }

    @Override
    public final double invoke(double variable) {
        TransferParameters parameters = (TransferParameters) this.payload;
        Rgb.Companion companion = Rgb.Companion;
        Intrinsics.checkNotNullParameter(parameters, "$function");
        double d = parameters.e;
        double d2 = parameters.d;
        return variable >= d * d2 ? (Math.pow(variable, 1.0 / parameters.a) - parameters.c) / parameters.b : variable / d2;
    }

    @Override
    public final void onResponse(Object obj) {
        AcpsIntRequest acpsIntRequest = (AcpsIntRequest) this.payload;
        JSONObject jSONObject = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(acpsIntRequest, "this$0");
        Intrinsics.stringPlus(jSONObject, "Get IAA with ID, response = ");
        InstallIdsCallback installIdsCallback = (InstallIdsCallback) acpsIntRequest.callback;
        Activity activity = (Activity) installIdsCallback.target;
        AcpsWebHelper.UrlLoadingClient accountInfoListener = (AcpsWebHelper.UrlLoadingClient) installIdsCallback.extra;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        AdSlots.handleIaa(activity, accountInfoListener, jSONObject);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        Object target = this.payload;
        switch (i) {
            case 13:
                MessageStore messageStore = (MessageStore) target;
                ContentValues msgData = (ContentValues) obj;
                MessageStore sharedStore = MessageStore.instance;
                messageStore.getClass();
                IndexedAction action = new IndexedAction(9, messageStore, msgData);
                return new ActionCompletable(action);
            default:
                Cursor cursor = (Cursor) target;
                Cursor otherCursor = (Cursor) obj;
                MessageStore storeInstance = MessageStore.instance;
                ArrayList arrayList = new ArrayList();
                int count = cursor.getCount();
                cursor.moveToFirst();
                for (int index = 0; index < count; index++) {
                    arrayList.add(new FollowRequest(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4)));
                    cursor.moveToNext();
                }
                return arrayList;
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorUtils.createExtractors(this, uri, map);
    }

    @Override
    public final void onRefresh() {
        int i = this.type;
        Object obj = this.payload;
        switch (i) {
            case 10:
                PlayerSheet playerSheet = (PlayerSheet) obj;
                playerSheet.views.postTarget.post(new PlayerSheet.RefreshRunnable(playerSheet));
                return;
            case 11:
                VectorFragment vectorFragment = (VectorFragment) obj;
                int zero = VectorFragment.ZERO;
                vectorFragment.reloadIfNeeded();
                return;
            default:
                WebTabFragment webTabFragment = (WebTabFragment) obj;
                int state = WebTabFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(webTabFragment, "this$0");
                FragmentWebTabBinding fragmentWebTabBinding = webTabFragment.binding;
                if (fragmentWebTabBinding != null) {
                    fragmentWebTabBinding.webView.reload();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.payload, definition);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.payload, playerId);
    }

    @Override
    public final void textToBeSent(Input input, CharSequence charSequence) {
        TextInputManager.b((TextInputManager) this.payload, input, charSequence);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) this.payload).getSampleNumber(timeUs);
    }
}
