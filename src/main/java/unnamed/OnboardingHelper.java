/*
 * Runs a one-at-a-time onboarding sequence over the main page. Callers add ShowcaseItem entries to
 * the sequence's items list and then call showNext, which advances index and shows the next item
 * as a spotlight, a tooltip or a material showcase. A showcase's dismissal schedules the following
 * item 200 ms later, so a sequence of showcases plays through without further calls. showCurrent
 * acts on the item at index while active is set. The spotlight is a single shared instance created
 * on first use.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import it.sephiroth.android.library.xtooltip.Tooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;

public final class OnboardingHelper {
    /**
     * Held statically, so the sequence and its progress last while the same page is passed to
     * getInstance.
     */
    public static OnboardingHelper instance;
    public final MainPage mainPage;
    /**
     * Built with the main page as its activity, so the sequence and the helper refer to the same
     * page.
     */
    public ShowcaseSequence sequence;

    /**
     * This lazy singleton is not synchronized. It is rebuilt whenever a different MainPage is
     * passed in, so it always refers to the latest page.
     */
    public static OnboardingHelper getInstance(MainPage mainPage) {
        if (instance == null || instance.mainPage != mainPage) {
            instance = new OnboardingHelper(mainPage);
        }
        return instance;
    }

    public OnboardingHelper(MainPage mainPage) {
        this.sequence = new ShowcaseSequence(mainPage);
        this.mainPage = mainPage;
    }

    public enum ShowcaseType {
        SHOWCASE,
        SPOTLIGHT,
        TOOLTIP
    }

    /**
     * extras is passed only to the spotlight; the other types ignore it, and the three-argument
     * constructor leaves it null.
     */
    public static final class ShowcaseItem {
        public final Map<String, Object> extras;
        public final String text;
        public final ShowcaseType type;
        public final View view;

        public ShowcaseItem(View view2, String str, ShowcaseType showcaseType, HashMap hashMap) {
            this.view = view2;
            this.text = str;
            this.type = showcaseType;
            this.extras = hashMap;
        }

        public ShowcaseItem(View view2, String str, ShowcaseType showcaseType) {
            this.view = view2;
            this.text = str;
            this.type = showcaseType;
            this.extras = null;
        }
    }

    public final class ShowcaseSequence {
        public final Activity activity;
        /**
         * Set when a spotlight or showcase starts and cleared when a showcase is dismissed;
         * tooltips leave it unchanged.
         */
        public boolean active = false;
        public MaterialShowcaseView currentShowcase;
        /**
         * Starts at -1 so the first showNext call moves to item 0.
         */
        public int index;
        public final ArrayList<ShowcaseItem> items;

        public ShowcaseSequence(Activity activity2) {
            this.activity = activity2;
            this.index = -1;
            this.items = new ArrayList<>();
        }

        public final void showNext() {
            int i = this.index + 1;
            ArrayList<ShowcaseItem> arrayList = this.items;
            // Stops once index is at the last item: with 3 items and index 2, i is 3 and nothing
            // is shown.
            if (i < arrayList.size() && this.index + 1 >= 0) {
                this.index++;
                ShowcaseItem showcaseItem = arrayList.get(this.index);
                if (showcaseItem.type == ShowcaseType.SPOTLIGHT) {
                    this.active = true;
                    if (ShowcaseSpotlight.instance == null) {
                        ShowcaseSpotlight.instance = new ShowcaseSpotlight();
                    }
                    // The completion runnable wraps this sequence, so the spotlight can report
                    // back when it ends.
                    ShowcaseSpotlight.instance.show(OnboardingHelper.this.mainPage, showcaseItem.view, showcaseItem.text, showcaseItem.extras, new NotifyRunnable(this, 19));
                } else if (showcaseItem.type == ShowcaseType.TOOLTIP) {
                    Tooltip.b builder = new Tooltip.b(OnboardingHelper.this.mainPage);
                    builder.a(showcaseItem.view, 0, 0);
                    String str = showcaseItem.text;
                    Intrinsics.checkNotNull(str, "text");
                    builder.c = str;
                    // The tooltip gets no dismiss listener, so the sequence does not advance after
                    // it on its own.
                    builder.k = true;
                    builder.h = true;
                    builder.d(R.style.ToolTipAltStyle);
                    builder.b(new TooltipAction(6));
                    builder.c().e(showcaseItem.view, Tooltip.c.BOTTOM);
                } else {
                    MaterialShowcaseView showcaseView = new MaterialShowcaseView(this.activity);
                    showcaseView.setTarget(new ViewTargetAdapter(showcaseItem.view));
                    MaterialShowcaseView.f(showcaseView, showcaseItem.text);
                    MaterialShowcaseView.e(showcaseView, 100);
                    // The showcase is configured fully before the listener is attached and it is
                    // shown on the main page.
                    MaterialShowcaseView.d(showcaseView, -181618451);
                    MaterialShowcaseView.a(showcaseView);
                    MaterialShowcaseView.b(showcaseView);
                    MaterialShowcaseView.c(showcaseView);
                    if (showcaseView.i == null) {
                        showcaseView.setShape(new CircleShape(showcaseView.h));
                    }
                    if (showcaseView.B == null) {
                        if (!showcaseView.D) {
                            showcaseView.setAnimationFactory(new uk.co.deanwild.materialshowcaseview.c());
                        } else {
                            showcaseView.setAnimationFactory(new uk.co.deanwild.materialshowcaseview.f());
                        }
                    }
                    showcaseView.i.a(showcaseView.n);
                    this.currentShowcase = showcaseView;
                    ShowcaseListener listener = new ShowcaseListener() {
                        @Override
                        public final void onDismissed() {
                            ShowcaseSequence.this.active = false;
                            // Schedules the next item only if one remains; the 200 ms delay lets
                            // the dismissed overlay go before the next one is built.
                            if (ShowcaseSequence.this.index < ShowcaseSequence.this.items.size() - 1 && ShowcaseSequence.this.index >= 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShowcaseSequence.this.showNext();
                                    }
                                }, 200L);
                            }
                        }

                        @Override
                        public final void onDisplayed() {
                            ShowcaseSequence.this.active = true;
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("text", showcaseItem.text);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Each displayed showcase logs an impression event carrying its text.
                            MixerBoxUtils.trackEvent(getOuter().mainPage, "OverlayOnboardingImpression", jSONObject);
                        }
                    };
                    // If the showcase's listener list is null, the listener is not added and the
                    // sequence will not advance by itself.
                    ArrayList list = showcaseView.H;
                    if (list != null) {
                        list.add(listener);
                    }
                    this.currentShowcase.k(OnboardingHelper.this.mainPage);
                }
            }
        }

        public final void showCurrent() {
            // Does nothing unless an item has been shown (index at or above 0) and the sequence is
            // marked active.
            if (this.index < this.items.size() && this.index >= 0 && this.active) {
                // For a spotlight, the shared spotlight view is hidden only if it is currently
                // shown.
                if (this.items.get(this.index).type == ShowcaseType.SPOTLIGHT) {
                    if (ShowcaseSpotlight.instance == null) {
                        ShowcaseSpotlight.instance = new ShowcaseSpotlight();
                    }
                    ShowcaseSpotlight spotlight = ShowcaseSpotlight.instance;
                    View view = spotlight.view;
                    if (view != null && view.isShown()) {
                        spotlight.view.hide(false);
                    }
                    return;
                }
                // An exception from the current showcase is printed and swallowed so the page is
                // not taken down.
                try {
                    if (this.currentShowcase != null) {
                        this.currentShowcase.g();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }

        final OnboardingHelper getOuter() {
            return OnboardingHelper.this;
        }
    }

    /**
     * Leaves the onboarding for the main page: the extras (a new bundle when none) travel along
     * with "isLogIn" set, the task is cleared (335544320 is NEW_TASK | CLEAR_TASK, as the email
     * verification screens do), and the calling activity finishes.
     */
    public static void openMainPage(Activity activity, boolean isLogIn, android.os.Bundle extras) {
        // A null bundle is replaced, so the isLogIn flag is always delivered.
        if (extras == null) {
            extras = new android.os.Bundle();
        }
        extras.putBoolean("isLogIn", isLogIn);
        android.content.Intent intent = new android.content.Intent(activity, MainPage.class);
        intent.putExtras(extras);
        intent.setFlags(335544320);
        MixerBoxUtils.startActivitySafely(activity, intent);
        activity.finish();
    }
}
