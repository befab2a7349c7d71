/*
 * Renders the header row of an episode list: the header text in the theme's title colour and a
 * play-all button. The row can also start a one-time onboarding showcase that points at that
 * button. The showcase is built only when the mode check and both PreferenceCache flags agree and
 * the MainPage has no ShowcaseHelper yet. It is queued on a ShowcaseHelper stored on the MainPage,
 * so the activity, not this item, owns it. The preference flag is written as soon as the helper
 * starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;

public final class EpisodeListHeaderItem implements ListItem {
    /**
     * getView casts this to MainPage and to Activity on the showcase path, so it must be a
     * MainPage whenever that path can run.
     */
    public final Context context;
    public final String headerText;
    public final ArrayList<ListItem> items;
    public String title = "";

    public EpisodeListHeaderItem(Context context, String headerText, ArrayList<ListItem> items) {
        this.context = context;
        this.headerText = headerText;
        this.items = items;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int position) {
        // A recycled view is reused as is, so every later step must reset the text, colour and
        // listener, or the row would keep the previous header's values.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listitem_episode_list_header, null);
        }

        ((TextView) view.findViewById(R.id.list_title)).setText(this.headerText);
        ((TextView) view.findViewById(R.id.list_title)).setTextColor(ThemeManager.getTitleColor(this.context));
        // The listener is set again on each bind so that a recycled row dispatches for this item
        // rather than for the item it last showed.
        view.findViewById(R.id.btn_play_all).setOnClickListener(new ClickDispatcher4(this, 6));

        // Show the one-time "play all" hint once the podcast first-launch hint has been shown
        if (AppUtils.PlayAllMode.ORIGINAL == AppUtils.PlayAllMode.PLAYALL && this.headerText.equals("New to Podcast?") && PreferenceCache.getBoolean(this.context, "hasshowpodcastfirstlaunchhint", false) && !PreferenceCache.getBoolean(this.context, "hasshowepisodeplayallhint", false)) {
            // The helper lives on the MainPage, so once one exists later binds of any header skip
            // the whole showcase block.
            if (((MainPage) this.context).showcaseHelper == null) {
                ColorPalette colorPalette = new ColorPalette();

                ((MainPage) this.context).showcaseHelper = new ShowcaseHelper((Activity) this.context);
                ((MainPage) this.context).showcaseHelper.config = colorPalette;

                MaterialShowcaseView materialShowcaseView = new MaterialShowcaseView((Activity) this.context);
                // The target is the play-all button of the view being bound, so the hint points at
                // this row's button.
                materialShowcaseView.setTarget(new ViewTargetAdapter(view.findViewById(R.id.btn_play_all)));
                MaterialShowcaseView.f(materialShowcaseView, "Click to play all");
                materialShowcaseView.setGravity(17);
                MaterialShowcaseView.d(materialShowcaseView, -1174405120);
                MaterialShowcaseView.a(materialShowcaseView);
                // The listener keeps onboardingState.playAllHintShown in step with the hint: true
                // when it is displayed, false when it is dismissed. Only the display case sends an
                // analytics event, and both cases do nothing unless the context is a MainPage.
                ShowcaseListener showcaseListener = new ShowcaseListener() {
                    @Override
                    public void onDisplayed() {
                        if (EpisodeListHeaderItem.this.context instanceof MainPage) {
                            ((MainPage) EpisodeListHeaderItem.this.context).onboardingState.playAllHintShown = true;
                            MixerBoxUtils.trackEvent(EpisodeListHeaderItem.this.context, "showPodcastPlayAllOnboarding", null);
                        }
                    }

                    @Override
                    public void onDismissed() {
                        if (EpisodeListHeaderItem.this.context instanceof MainPage) {
                            ((MainPage) EpisodeListHeaderItem.this.context).onboardingState.playAllHintShown = false;
                        }
                    }
                };
                // The listener is registered only if the showcase's listener list exists;
                // otherwise the onboarding flag is never updated.
                ArrayList listeners = materialShowcaseView.H;
                if (listeners != null) {
                    listeners.add(showcaseListener);
                }
                if (materialShowcaseView.i == null) {
                    materialShowcaseView.setShape(new CircleShape(materialShowcaseView.h));
                }
                if (materialShowcaseView.B == null) {
                    if (!materialShowcaseView.D) {
                        materialShowcaseView.setAnimationFactory(new uk.co.deanwild.materialshowcaseview.c());
                    } else {
                        materialShowcaseView.setAnimationFactory(new uk.co.deanwild.materialshowcaseview.f());
                    }
                }
                materialShowcaseView.i.a(materialShowcaseView.n);
                ShowcaseHelper showcaseHelper = ((MainPage) this.context).showcaseHelper;
                ColorPalette config = showcaseHelper.config;
                if (config != null) {
                    // The palette's header colour is the showcase's mask colour.
                    MaterialShowcaseView.d(materialShowcaseView, config.headerColor);
                }
                // The showcase is queued on the helper and the helper is then started, so the
                // queue must hold it before start is called.
                showcaseHelper.showcaseViews.add(materialShowcaseView);
                showcaseHelper.start();

                // The flag is written right after start, before any display or dismiss callback,
                // so later binds skip the hint whatever the listener reports.
                PreferenceCache.putBoolean(this.context, "hasshowepisodeplayallhint", true);
            }
        }

        return view;
    }

    @Override
    public JSONObject getJson() {
        return new JSONObject();
    }

    @Override
    public final int getViewType() {
        // The value is the ordinal of EPISODE_LIST_HEADER_ITEM in ItemAdapter.ItemType, so
        // reordering that enum changes the view type this item reports.
        return ItemAdapter.ItemType.EPISODE_LIST_HEADER_ITEM.ordinal();
    }
}
