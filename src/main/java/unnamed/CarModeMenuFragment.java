/*
 * Shows a car-mode menu with five buttons: radio, voice search, my playlist, top chart and exit. A
 * single onClick handler serves all five, acts only when the host is a MainPage, and logs each tap
 * through sendClickEvent. Voice search spans three lifecycle calls. onClick starts a speech
 * recognizer, onActivityResult stores the trimmed phrase in voiceQuery and sets hasVoiceResult,
 * and onResume consumes that flag to run the search. onViewCreated and onDestroyView set and clear
 * the activity's isCarMode and the player tracker's isFlagged. updateConstraints rebuilds the
 * layout for the orientation held in isPortrait.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CarModeMenuFragment extends Fragment implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult for speech recognition and matched again in
     * onActivityResult; the two uses must stay equal or recognized text is ignored.
     */
    public static final int VOICE_REQUEST_CODE = 0;
    /**
     * View references filled in onCreateView; updateConstraints and applyButtonMargins dereference
     * them, so they must be set before either runs.
     */
    public View radioButton;
    public View voiceSearchButton;
    public View topChartButton;
    public View myPlaylistButton;
    public View exitButton;
    public View menuButtons;
    public View headerLayout;
    public ConstraintLayout rootLayout;
    /**
     * Set by onActivityResult and cleared by onResume, so one recognized phrase is searched at
     * most once even if the fragment resumes again.
     */
    public boolean hasVoiceResult = false;
    /**
     * Last recognized phrase with the search verb removed; it starts empty, and onResume skips the
     * search while it is empty.
     */
    public String voiceQuery = "";
    /**
     * Entries for the My Playlist sheet; cleared and refilled on every My Playlist tap, then
     * assigned to the sheet's items and passed to LocalMusicCountTask.
     */
    public final ArrayList<ListItem> playlistEntries = new ArrayList<>();

    /**
     * Orientation flag set in onCreateView from the current configuration and updated in
     * onConfigurationChanged; updateConstraints and applyButtonMargins both branch on it.
     */
    public boolean isPortrait = true;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Acts only on a successful result for VOICE_REQUEST_CODE that carries data; a cancel, another
     * request or a missing intent leaves voiceQuery and hasVoiceResult unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == VOICE_REQUEST_CODE && data != null && resultCode == Activity.RESULT_OK) {
            try {
                ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                // Only the first recognition candidate is used; an empty or missing result list
                // throws here and is caught below, so the previous state stays as it was.
                String words = thingsYouSaid.get(0);
                // Strips the first match of the localized search_verb text and trims the rest, so
                // a phrase made of the verb followed by words keeps only the words; replaceFirst
                // reads that text as a regular expression.
                words = words.replaceFirst(getActivity().getResources().getString(R.string.search_verb), "").trim();

                voiceQuery = words;
                // The search is not started here but deferred to onResume, which runs after the
                // recognizer activity has returned.
                hasVoiceResult = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Every button is ignored unless the host is a MainPage; each handled case first logs the tap
     * with a short button name through sendClickEvent.
     */
    @Override
    public final void onClick(View view) {
        if (getActivity() == null || !(getActivity() instanceof MainPage)) {
            return;
        }

        final MainPage activity = (MainPage) getActivity();

        switch (view.getId()) {
            case R.id.btn_radio:
                sendClickEvent("radio");
                // Opens the radio page and immediately asks the returned page to fetch its
                // content.
                activity.openPage(null, "radio", true).fetchPage("radio");
                break;
            case R.id.btn_voice_search:
                sendClickEvent("voice_search");
                // Builds a free-form speech request in the device's default language, asking for
                // at least 1000 ms of speech and showing the voice_search_hint prompt.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().getLanguage());
                intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 1000);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getActivity().getResources().getString(R.string.voice_search_hint));

                // The recognized text comes back through onActivityResult under
                // VOICE_REQUEST_CODE; the query itself runs later, in onResume.
                startActivityForResult(intent, VOICE_REQUEST_CODE);
                break;
            case R.id.btn_my_playlist:
                sendClickEvent("my_playlist");

                MainPage mainPage = ((MainPage)getActivity());
                
                // Clearing first keeps repeated taps from appending duplicate entries to the list
                // the sheet shows.
                playlistEntries.clear();
                // Copies the activity's playlists into a local list, so the conversion and sort
                // below work on this snapshot.
                ArrayList<PlaylistItem> playlists = new ArrayList<>();
                playlists.addAll(mainPage.playlists);
                ArrayList<LibraryItem> mediaItems = new ArrayList<>();

                // Each playlist becomes a LibraryItem through toMediaItem, and every item has its
                // position reset to 0.
                for(PlaylistItem playlist: playlists) {
                    LibraryItem item = playlist.toMediaItem(getActivity(),true);
                    item.position = 0;
                    mediaItems.add(item);
                }
                // Items are sorted by the saved playlist sort order before addAll, so the sheet
                // receives them already in that order.
                SortOrderUtils.SortOrder sortOrder = SortOrderUtils.loadSortOrder(getActivity(), SortOrderUtils.SortTarget.PLAYLIST);
                Collections.sort(mediaItems, new PlaylistComparator(sortOrder, 1));

                playlistEntries.addAll(mediaItems);
                // The history entry is built only when the play history has a song. It is handled
                // by onHistoryLoaded, not added to the list here.
                SongItem lastPlayed = mainPage.getMessageStore().getLastPlayedSong();
                if (lastPlayed != null) {
                    String historyCoverArt = "http://i.ytimg.com/vi/" + lastPlayed.youtubeId + "/mqdefault.jpg";
                    // The history playlist is loaded from the message store, and IndexedConsumer
                    // is attached through then, carrying this fragment, the activity and the
                    // cover-art URL built from the song's youtubeId.
                    MessageStore.Task historyResult = mainPage.getMessageStore().loadPlaylist("PLAYLISTHISTORYID");
                    IndexedConsumer onHistoryLoaded = new IndexedConsumer(5, this, mainPage, historyCoverArt);
                    historyResult.then(onHistoryLoaded);
                }

                // The sheet must be opened before its adapter is read, because LocalMusicCountTask
                // receives that sheet's adapter together with the same entry list.
                PlayerSheet section = activity.openMyPlaylistSheet(false);
                section.items = playlistEntries;
                section.refresh();
                ItemAdapter adapter = section.adapter;
                new LocalMusicCountTask(activity, playlistEntries, adapter).execute();

                break;
            case R.id.btn_top_chart:
                sendClickEvent("top_chart");
                // Opens a browsing page of playlists titled with the default_playlist string.
                activity.openBrowsingPage(getResources().getString(R.string.default_playlist), true, null, ListeningSource.BrowsingPage.BROWSING_PAGE_PLAYLISTS);
                break;
            case R.id.btn_exit:
                sendClickEvent("exit");
                // Exit is not handled here; it posts a BusEvent with code 21 on the default
                // EventBus for whichever subscriber acts on it.
                EventBus.getDefault().post(new BusEvent(21));
                break;
        }
    }

    /**
     * Any orientation other than portrait, including an undefined one, is treated as landscape
     * before the layout is rebuilt.
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;

        updateConstraints();
    }

    /**
     * Posts BusEvent code 27 before the superclass teardown runs.
     */
    @Override
    public final void onDestroy() {
        EventBus.getDefault().post(new BusEvent(27));
        super.onDestroy();
    }

    /**
     * Runs a pending voice search once. The flag is cleared before posting so a later resume does
     * not repeat it, and the Handler defers the work until after onResume returns.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // An empty phrase is not searched, and hasVoiceResult then stays true until a non-empty
        // result replaces voiceQuery.
        if (hasVoiceResult && !voiceQuery.isEmpty()) {
            hasVoiceResult = false;
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Handle voice search here

                    String query = voiceQuery;
                    // Opens the search page as a vector search and searches the captured query
                    // under Music; any failure, including a host that is not a MainPage, is
                    // printed and does not stop the tracking below.
                    try {
                        ((MainPage)getActivity()).openSearchPage(AppUtils.VectorType.VECTOR_SEARCH.ordinal(), "vector").search(query, "Music");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Logs the phrase as a performVoiceSearch event; this reads voiceQuery again
                    // rather than the captured query.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("query", voiceQuery);
                        MixerBoxUtils.trackEvent(getActivity(), "performVoiceSearch", object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Marks the host MainPage as in car mode and, when the binder and its listening tracker exist,
     * sets the tracker's isFlagged; onDestroyView reverses both.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null && getActivity() instanceof MainPage) {
            MainPage activity = (MainPage) getActivity();
            activity.isCarMode = true;

            if (activity.playerBinder != null && activity.playerBinder.getService().listeningTracker != null) {
                activity.playerBinder.getService().listeningTracker.isFlagged = true;
            }
        }

        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Inflates the menu, caches its views, wires all five buttons to this listener, posts BusEvent
     * code 28 and lays out for the current orientation.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_mode_menu, container, false);

        // isPortrait must be set before updateConstraints runs at the end of this method, because
        // that call reads it.
        isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        radioButton = view.findViewById(R.id.btn_radio);
        voiceSearchButton = view.findViewById(R.id.btn_voice_search);
        myPlaylistButton = view.findViewById(R.id.btn_my_playlist);
        topChartButton = view.findViewById(R.id.btn_top_chart);
        exitButton = view.findViewById(R.id.btn_exit);
        menuButtons = view.findViewById(R.id.menu_btns);
        headerLayout = view.findViewById(R.id.ll_car_mode_header);


        // The inflated root must be a ConstraintLayout, since updateConstraints clones constraint
        // sets from it and applies them back to it.
        rootLayout = (ConstraintLayout) view;

        radioButton.setOnClickListener(this);
        voiceSearchButton.setOnClickListener(this);
        myPlaylistButton.setOnClickListener(this);
        topChartButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);

        EventBus.getDefault().post(new BusEvent(28));

        // Lays out once here for the initial orientation; later orientation changes go through
        // onConfigurationChanged.
        updateConstraints();

        return view;
    }

    /**
     * Undoes onViewCreated with the same guards, clearing isCarMode and the tracker's isFlagged
     * before the view is torn down.
     */
    @Override
    public final void onDestroyView() {
        if (getActivity() != null && getActivity() instanceof MainPage) {
            MainPage activity = (MainPage) getActivity();
            activity.isCarMode = false;

            if (activity.playerBinder != null && activity.playerBinder.getService().listeningTracker != null) {
                activity.playerBinder.getService().listeningTracker.isFlagged = false;
            }
        }
        super.onDestroyView();
    }

    /**
     * Rewires the header, the button block and the exit button inside rootLayout, sets icon
     * margins, then rearranges icon and label inside each of the four menu buttons; every button
     * view must itself be a ConstraintLayout for those casts.
     */
    public final void updateConstraints() {
        if (isPortrait) {
            ConstraintSet set = new ConstraintSet();

            // Cloning copies the current constraints, so only the connections set below change
            // when the set is applied.
            set.clone(rootLayout);


            // In portrait the blocks stack vertically, each at full width: the header runs from
            // the top to portrait_mode_guideline, the buttons run from that guideline to exit, and
            // exit sits at the bottom.
            set.connect(R.id.ll_car_mode_header, ConstraintSet.TOP, R.id.root, ConstraintSet.TOP);
            set.connect(R.id.ll_car_mode_header, ConstraintSet.BOTTOM, R.id.portrait_mode_guideline, ConstraintSet.TOP);
            set.connect(R.id.ll_car_mode_header, ConstraintSet.LEFT, R.id.root, ConstraintSet.LEFT);
            set.connect(R.id.ll_car_mode_header, ConstraintSet.RIGHT, R.id.root, ConstraintSet.RIGHT);


            set.connect(R.id.menu_btns, ConstraintSet.TOP, R.id.portrait_mode_guideline, ConstraintSet.BOTTOM);
            set.connect(R.id.menu_btns, ConstraintSet.BOTTOM, R.id.btn_exit, ConstraintSet.TOP);
            set.connect(R.id.menu_btns, ConstraintSet.LEFT, R.id.root, ConstraintSet.LEFT);
            set.connect(R.id.menu_btns, ConstraintSet.RIGHT, R.id.root, ConstraintSet.RIGHT);


            set.connect(R.id.btn_exit, ConstraintSet.TOP, R.id.menu_btns, ConstraintSet.BOTTOM);
            set.connect(R.id.btn_exit, ConstraintSet.BOTTOM, R.id.root, ConstraintSet.BOTTOM);
            set.connect(R.id.btn_exit, ConstraintSet.LEFT, R.id.root, ConstraintSet.LEFT);
            set.connect(R.id.btn_exit, ConstraintSet.RIGHT, R.id.root, ConstraintSet.RIGHT);


            set.applyTo(rootLayout);

            // Margins are applied after the root constraints; applyButtonMargins picks its size
            // from isPortrait.
            applyButtonMargins();

            // In portrait each button puts its icon above its label: the icon's bottom meets the
            // label's top, and the label spans the button's left and right edges.
            ConstraintSet portraitModeBtnIconFix = new ConstraintSet();
            portraitModeBtnIconFix.clone((ConstraintLayout) myPlaylistButton);
            portraitModeBtnIconFix.connect(R.id.iv_my_playlist, ConstraintSet.RIGHT, R.id.btn_my_playlist, ConstraintSet.RIGHT);
            portraitModeBtnIconFix.connect(R.id.iv_my_playlist, ConstraintSet.BOTTOM, R.id.tv_my_playlist, ConstraintSet.TOP);
            // Align the text to the center of the button
            portraitModeBtnIconFix.connect(R.id.tv_my_playlist, ConstraintSet.LEFT, R.id.btn_my_playlist, ConstraintSet.LEFT);
            portraitModeBtnIconFix.connect(R.id.tv_my_playlist, ConstraintSet.TOP, R.id.iv_my_playlist, ConstraintSet.BOTTOM);
            portraitModeBtnIconFix.connect(R.id.tv_my_playlist, ConstraintSet.RIGHT, R.id.btn_my_playlist, ConstraintSet.RIGHT);
            portraitModeBtnIconFix.applyTo((ConstraintLayout) myPlaylistButton);

            // Same icon-above-label arrangement for the voice search button.
            ConstraintSet portraitModeBtnIconFix2 = new ConstraintSet();
            portraitModeBtnIconFix2.clone((ConstraintLayout) voiceSearchButton);
            portraitModeBtnIconFix2.connect(R.id.iv_voice_search, ConstraintSet.RIGHT, R.id.btn_voice_search, ConstraintSet.RIGHT);
            portraitModeBtnIconFix2.connect(R.id.iv_voice_search, ConstraintSet.BOTTOM, R.id.tv_voice_search, ConstraintSet.TOP);
            // Align the text to the center of the button
            portraitModeBtnIconFix2.connect(R.id.tv_voice_search, ConstraintSet.LEFT, R.id.btn_voice_search, ConstraintSet.LEFT);
            portraitModeBtnIconFix2.connect(R.id.tv_voice_search, ConstraintSet.TOP, R.id.iv_voice_search, ConstraintSet.BOTTOM);
            portraitModeBtnIconFix2.connect(R.id.tv_voice_search, ConstraintSet.RIGHT, R.id.btn_voice_search, ConstraintSet.RIGHT);
            portraitModeBtnIconFix2.applyTo((ConstraintLayout) voiceSearchButton);

            // Same icon-above-label arrangement for the radio button.
            ConstraintSet portraitModeBtnIconFix3 = new ConstraintSet();
            portraitModeBtnIconFix3.clone((ConstraintLayout) radioButton);
            portraitModeBtnIconFix3.connect(R.id.iv_radio, ConstraintSet.RIGHT, R.id.btn_radio, ConstraintSet.RIGHT);
            portraitModeBtnIconFix3.connect(R.id.iv_radio, ConstraintSet.BOTTOM, R.id.tv_radio, ConstraintSet.TOP);
            // Align the text to the center of the button
            portraitModeBtnIconFix3.connect(R.id.tv_radio, ConstraintSet.LEFT, R.id.btn_radio, ConstraintSet.LEFT);
            portraitModeBtnIconFix3.connect(R.id.tv_radio, ConstraintSet.TOP, R.id.iv_radio, ConstraintSet.BOTTOM);
            portraitModeBtnIconFix3.connect(R.id.tv_radio, ConstraintSet.RIGHT, R.id.btn_radio, ConstraintSet.RIGHT);
            portraitModeBtnIconFix3.applyTo((ConstraintLayout) radioButton);

            // Same icon-above-label arrangement for the top chart button.
            ConstraintSet portraitModeBtnIconFix4 = new ConstraintSet();
            portraitModeBtnIconFix4.clone((ConstraintLayout) topChartButton);
            portraitModeBtnIconFix4.connect(R.id.iv_top_chart, ConstraintSet.RIGHT, R.id.btn_top_chart, ConstraintSet.RIGHT);
            portraitModeBtnIconFix4.connect(R.id.iv_top_chart, ConstraintSet.BOTTOM, R.id.tv_top_chart, ConstraintSet.TOP);
            // Align the text to the center of the button
            portraitModeBtnIconFix4.connect(R.id.tv_top_chart, ConstraintSet.LEFT, R.id.btn_top_chart, ConstraintSet.LEFT);
            portraitModeBtnIconFix4.connect(R.id.tv_top_chart, ConstraintSet.TOP, R.id.iv_top_chart, ConstraintSet.BOTTOM);
            portraitModeBtnIconFix4.connect(R.id.tv_top_chart, ConstraintSet.RIGHT, R.id.btn_top_chart, ConstraintSet.RIGHT);
            portraitModeBtnIconFix4.applyTo((ConstraintLayout) topChartButton);


        } else {
            ConstraintSet set = new ConstraintSet();

            set.clone(rootLayout);


            // In landscape the screen splits at landscape_mode_guideline. The header sits above
            // exit in the left column, and the menu buttons fill the right column from top to
            // bottom.
            set.connect(R.id.ll_car_mode_header, ConstraintSet.TOP, R.id.root, ConstraintSet.TOP);
            set.connect(R.id.ll_car_mode_header, ConstraintSet.BOTTOM, R.id.btn_exit, ConstraintSet.TOP);
            set.connect(R.id.ll_car_mode_header, ConstraintSet.LEFT, R.id.root, ConstraintSet.LEFT);
            set.connect(R.id.ll_car_mode_header, ConstraintSet.RIGHT, R.id.landscape_mode_guideline, ConstraintSet.LEFT);


            set.connect(R.id.menu_btns, ConstraintSet.TOP, R.id.root, ConstraintSet.TOP);
            set.connect(R.id.menu_btns, ConstraintSet.BOTTOM, R.id.root, ConstraintSet.BOTTOM);
            set.connect(R.id.menu_btns, ConstraintSet.LEFT, R.id.landscape_mode_guideline, ConstraintSet.RIGHT);
            set.connect(R.id.menu_btns, ConstraintSet.RIGHT, R.id.root, ConstraintSet.RIGHT);


            set.connect(R.id.btn_exit, ConstraintSet.TOP, R.id.ll_car_mode_header, ConstraintSet.BOTTOM);
            set.connect(R.id.btn_exit, ConstraintSet.BOTTOM, R.id.root, ConstraintSet.BOTTOM);
            set.connect(R.id.btn_exit, ConstraintSet.LEFT, R.id.root, ConstraintSet.LEFT);
            set.connect(R.id.btn_exit, ConstraintSet.RIGHT, R.id.ll_car_mode_header, ConstraintSet.RIGHT);


            set.applyTo(rootLayout);


            applyButtonMargins();
            // Button Icon and Text fix

            ConstraintSet landscapeModeBtnIconFix = new ConstraintSet();
            // In landscape each button puts icon and label side by side around its own guideline.
            // The icon ends left of the guideline against the button's bottom, and the label
            // starts right of it, spanning the button's top, right and bottom.
            landscapeModeBtnIconFix.clone((ConstraintLayout) myPlaylistButton);
            landscapeModeBtnIconFix.connect(R.id.iv_my_playlist, ConstraintSet.RIGHT, R.id.my_playlist_guideline, ConstraintSet.LEFT);
            landscapeModeBtnIconFix.connect(R.id.iv_my_playlist, ConstraintSet.BOTTOM, R.id.btn_my_playlist, ConstraintSet.BOTTOM);
            landscapeModeBtnIconFix.connect(R.id.tv_my_playlist, ConstraintSet.LEFT, R.id.my_playlist_guideline, ConstraintSet.RIGHT);
            landscapeModeBtnIconFix.connect(R.id.tv_my_playlist, ConstraintSet.TOP, R.id.btn_my_playlist, ConstraintSet.TOP);
            landscapeModeBtnIconFix.connect(R.id.tv_my_playlist, ConstraintSet.RIGHT, R.id.btn_my_playlist, ConstraintSet.RIGHT);
            landscapeModeBtnIconFix.connect(R.id.tv_my_playlist, ConstraintSet.BOTTOM, R.id.btn_my_playlist, ConstraintSet.BOTTOM);
            landscapeModeBtnIconFix.applyTo((ConstraintLayout) myPlaylistButton);

            ConstraintSet landscapeModeBtnIconFix2 = new ConstraintSet();
            // Same side-by-side arrangement for the voice search button, around
            // voice_search_guideline.
            landscapeModeBtnIconFix2.clone((ConstraintLayout) voiceSearchButton);
            landscapeModeBtnIconFix2.connect(R.id.iv_voice_search, ConstraintSet.RIGHT, R.id.voice_search_guideline, ConstraintSet.LEFT);
            landscapeModeBtnIconFix2.connect(R.id.iv_voice_search, ConstraintSet.BOTTOM, R.id.btn_voice_search, ConstraintSet.BOTTOM);
            landscapeModeBtnIconFix2.connect(R.id.tv_voice_search, ConstraintSet.LEFT, R.id.voice_search_guideline, ConstraintSet.RIGHT);
            landscapeModeBtnIconFix2.connect(R.id.tv_voice_search, ConstraintSet.TOP, R.id.btn_voice_search, ConstraintSet.TOP);
            landscapeModeBtnIconFix2.connect(R.id.tv_voice_search, ConstraintSet.RIGHT, R.id.btn_voice_search, ConstraintSet.RIGHT);
            landscapeModeBtnIconFix2.connect(R.id.tv_voice_search, ConstraintSet.BOTTOM, R.id.btn_voice_search, ConstraintSet.BOTTOM);
            landscapeModeBtnIconFix2.applyTo((ConstraintLayout) voiceSearchButton);

            ConstraintSet landscapeModeBtnIconFix3 = new ConstraintSet();
            // Same side-by-side arrangement for the radio button, around radio_guideline.
            landscapeModeBtnIconFix3.clone((ConstraintLayout) radioButton);
            landscapeModeBtnIconFix3.connect(R.id.iv_radio, ConstraintSet.RIGHT, R.id.radio_guideline, ConstraintSet.LEFT);
            landscapeModeBtnIconFix3.connect(R.id.iv_radio, ConstraintSet.BOTTOM, R.id.btn_radio, ConstraintSet.BOTTOM);
            landscapeModeBtnIconFix3.connect(R.id.tv_radio, ConstraintSet.LEFT, R.id.radio_guideline, ConstraintSet.RIGHT);
            landscapeModeBtnIconFix3.connect(R.id.tv_radio, ConstraintSet.TOP, R.id.btn_radio, ConstraintSet.TOP);
            landscapeModeBtnIconFix3.connect(R.id.tv_radio, ConstraintSet.RIGHT, R.id.btn_radio, ConstraintSet.RIGHT);
            landscapeModeBtnIconFix3.connect(R.id.tv_radio, ConstraintSet.BOTTOM, R.id.btn_radio, ConstraintSet.BOTTOM);
            landscapeModeBtnIconFix3.applyTo((ConstraintLayout) radioButton);

            ConstraintSet landscapeModeBtnIconFix4 = new ConstraintSet();
            // Same side-by-side arrangement for the top chart button, around top_chart_guideline.
            landscapeModeBtnIconFix4.clone((ConstraintLayout) topChartButton);
            landscapeModeBtnIconFix4.connect(R.id.iv_top_chart, ConstraintSet.RIGHT, R.id.top_chart_guideline, ConstraintSet.LEFT);
            landscapeModeBtnIconFix4.connect(R.id.iv_top_chart, ConstraintSet.BOTTOM, R.id.btn_top_chart, ConstraintSet.BOTTOM);
            landscapeModeBtnIconFix4.connect(R.id.tv_top_chart, ConstraintSet.LEFT, R.id.top_chart_guideline, ConstraintSet.RIGHT);
            landscapeModeBtnIconFix4.connect(R.id.tv_top_chart, ConstraintSet.TOP, R.id.btn_top_chart, ConstraintSet.TOP);
            landscapeModeBtnIconFix4.connect(R.id.tv_top_chart, ConstraintSet.RIGHT, R.id.btn_top_chart, ConstraintSet.RIGHT);
            landscapeModeBtnIconFix4.connect(R.id.tv_top_chart, ConstraintSet.BOTTOM, R.id.btn_top_chart, ConstraintSet.BOTTOM);
            landscapeModeBtnIconFix4.applyTo((ConstraintLayout) topChartButton);
        }
    }

    /**
     * Gives each of the four button icons equal horizontal margins, 50 dp in portrait or 15 dp in
     * landscape, converted with dpToPx; returns unchanged when not attached to an activity.
     */
    public final void applyButtonMargins() {
        if (getActivity() == null) return;

        Activity activity = getActivity();
        int margin = isPortrait ? MixerBoxUtils.dpToPx(activity, 50) : MixerBoxUtils.dpToPx(activity, 15);
        ViewGroup.MarginLayoutParams myPlaylistIconLayoutParams = (ViewGroup.MarginLayoutParams)
                myPlaylistButton.findViewById(R.id.iv_my_playlist).getLayoutParams();
        // Both absolute and relative margins are set, so the spacing holds in left-to-right and
        // right-to-left layouts alike.
        myPlaylistIconLayoutParams.leftMargin = margin;
        myPlaylistIconLayoutParams.rightMargin = margin;
        myPlaylistIconLayoutParams.setMarginStart(margin);
        myPlaylistIconLayoutParams.setMarginEnd(margin);
        // Setting the params back makes the icon request a new layout with the changed margins.
        myPlaylistButton.findViewById(R.id.iv_my_playlist).setLayoutParams(myPlaylistIconLayoutParams);

        ViewGroup.MarginLayoutParams voiceSearchIconLayoutParams = (ViewGroup.MarginLayoutParams)
                voiceSearchButton.findViewById(R.id.iv_voice_search).getLayoutParams();

        voiceSearchIconLayoutParams.leftMargin = margin;
        voiceSearchIconLayoutParams.rightMargin = margin;
        voiceSearchIconLayoutParams.setMarginStart(margin);
        voiceSearchIconLayoutParams.setMarginEnd(margin);

        voiceSearchButton.findViewById(R.id.iv_voice_search).setLayoutParams(voiceSearchIconLayoutParams);

        ViewGroup.MarginLayoutParams radioIconLayoutParams = (ViewGroup.MarginLayoutParams)
                radioButton.findViewById(R.id.iv_radio).getLayoutParams();


        radioIconLayoutParams.leftMargin = margin;
        radioIconLayoutParams.rightMargin = margin;
        radioIconLayoutParams.setMarginStart(margin);
        radioIconLayoutParams.setMarginEnd(margin);

        radioButton.findViewById(R.id.iv_radio).setLayoutParams(radioIconLayoutParams);

        ViewGroup.MarginLayoutParams topChartIconLayoutParams = (ViewGroup.MarginLayoutParams)
                topChartButton.findViewById(R.id.iv_top_chart).getLayoutParams();

        topChartIconLayoutParams.leftMargin = margin;
        topChartIconLayoutParams.rightMargin = margin;
        topChartIconLayoutParams.setMarginStart(margin);
        topChartIconLayoutParams.setMarginEnd(margin);

        topChartButton.findViewById(R.id.iv_top_chart).setLayoutParams(topChartIconLayoutParams);
    }

    /**
     * Logs a ClickCarModeBtn event whose btn field names the tapped button; any failure is printed
     * and swallowed so the button's action still runs.
     */
    public final void sendClickEvent(String targetButton) {
        Activity activity = getActivity();
        JSONObject object = new JSONObject();
        try {
            object.put("btn", targetButton);
            MixerBoxUtils.trackEvent(activity, "ClickCarModeBtn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
