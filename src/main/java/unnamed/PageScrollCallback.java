/*
 * Slides a toolbar and a pop-info view up and down as a list or scroll view scrolls. The amount
 * pushed up is kept in offset, between 0 (fully shown) and maxOffset. onScroll compares each
 * frame's visible children with the previous frame's to change offset. applyOffset then turns
 * offset into top margins for the toolbar, the pop-info view and any attached view. When scrolling
 * stops, snapToEdge picks an edge and animateOffset moves there, scrolling the content along.
 * settled is false during that animation, so onScroll ignores the movement it causes, and a new
 * touch scroll cuts the animation short at its target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.ObservableScrollView;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PageScrollCallback implements AbsListView.OnScrollListener, ScrollAware, HeaderAware {
    public final Context context;
    public final View container;
    public final View toolbar, popInfoView;
    /**
     * locked keeps applyOffset from moving the toolbar and pop-info view and makes attachView use
     * only the extra height. settled is false only while a snap animation runs. hiding picks the
     * snap target: 0 when true, maxOffset when false.
     */
    public boolean locked, settled = true, hiding = true;
    /**
     * offset is how far the toolbar is pushed up, and adjustOffset clamps it to 0..maxOffset.
     * maxOffset is the action bar height, plus any extra height given to attachView.
     */
    public float maxOffset, offset = 0;
    /**
     * attachedMargin is the attached view's resting top margin. The prev fields describe the last
     * frame onScroll saw; -1 in prevFirstVisible means there is no baseline yet, so the next frame
     * only records one.
     */
    public int attachedMargin, prevFirstVisible = -1, prevLastVisible = -1, prevFirstTop = 0, prevLastTop = 0;
    /**
     * Set when the listener hears true and cleared when it hears false, so false is sent only once
     * per departure from the top.
     */
    public boolean visibilityNotified = true;
    public Listener visibilityListener = null;
    /**
     * View moved by the same amount as the toolbar; while null, only the toolbar and pop-info view
     * move.
     */
    public View attachedView = null;
    public ScrollCallback scrollCallback = null;
    /**
     * List position whose on-screen bounds onScroll reports to scrollCallback.
     */
    public int trackedPosition = 0;
    public boolean tabsVisible = true;

    public interface Listener {
        void onVisibilityChanged(boolean z);
    }

    public interface ScrollCallback {
        void onItemBounds(int i, int i2);

        void onItemPassed(boolean z);

        void onScrollReset();
    }

    public PageScrollCallback(Context context, View container, Toolbar toolbar, PopInfoView popInfoView) {
        this.context = context;
        this.container = container;
        this.toolbar = toolbar;
        this.popInfoView = popInfoView;
        this.locked = false;
        // Starts as the action bar height; attachView and reset recompute it later.
        this.maxOffset = MixerBoxUtils.getActionBarHeight(context);
        boolean z = true;
        if (context.getResources().getConfiguration().orientation != 1) {
            z = false;
        }
        float dimension = context.getResources().getDimension(R.dimen.mainpage_tab_height);
        if (!z) {
            dimension = context.getResources().getDimension(R.dimen.mainpage_tab_height_landscape);
        }
    }

    /**
     * Sets the toolbar's top margin to -f and the pop-info view's to maxOffset - f, so maxOffset
     * 168 and f 60 give -60 and 108. The attached view moves by -f from its resting margin even
     * when locked.
     */
    public final void applyOffset(float f) {
        if (!this.locked) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.toolbar.getLayoutParams();
            float f2 = -f;
            layoutParams.setMargins(0, (int) f2, 0, 0);
            this.toolbar.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.popInfoView.getLayoutParams();
            layoutParams2.setMargins(0, (int) ((f2 + this.maxOffset) + 0.0f), 0, 0);
            this.popInfoView.setLayoutParams(layoutParams2);
        }
        View view = this.attachedView;
        if (view != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMargins(0, this.attachedMargin + ((int) (-f)), 0, 0);
            this.attachedView.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Animates offset from f to f2 over i2 ms on the toolbar. If obj is a ListView or ScrollView,
     * its start position is captured and each frame scrolls it by i times progress, so a positive
     * i moves content down. An empty ListView jumps straight to f2; any other obj only moves the
     * toolbar.
     */
    public final void animateOffset(float f, float f2, Object obj, int i, int i2) {
        Animation r8;
        final int pos;
        final int top;
        final int y;
        final float f3 = f;
        final float f4 = f2;
        final Object obj2 = obj;
        final int i3 = i;
        // Stops any running snap so it no longer drives the margins alongside the new one.
        this.toolbar.clearAnimation();
        r8 = null;
        ListView listView = obj2 != null ? obj2 instanceof ListView ? (ListView) obj2 : null : null;
        ScrollView scrollView = obj2 != null ? obj2 instanceof ScrollView ? (ScrollView) obj2 : null : null;
        if (listView == null || listView.getChildCount() != 0) {
            if (listView != null) {
                pos = listView.getFirstVisiblePosition();
                // This branch only runs when the list has at least one child, so child 0 exists.
                final int top2 = listView.getChildAt(0).getTop();
                top = top2;
            } else {
                pos = -1;
                top = -1;
            }
            if (scrollView != null) {
                final int scrollY = scrollView.getScrollY();
                y = scrollY;
            } else {
                y = -1;
            }
            r8 = new Animation() {
                @Override // android.view.animation.Animation
                public final void applyTransformation(float f, Transformation transformation) {
                    PageScrollCallback pageScrollCallback = PageScrollCallback.this;
                    // the interpolated offset is cut to whole pixels before it is applied
                    pageScrollCallback.applyOffset((int) ((f3 * (1.0f - f)) + (f4 * f)));
                    if (obj2 != null) {
                        // The ListView path runs when pos was captured and the ScrollView path
                        // when y was; with both at -1 the content stays still.
                        if (pos >= 0) {
                            ((ListView) obj2).setSelectionFromTop(pos, (int) ((((float) top) + (((float) i3) * f))));
                        } else if (y >= 0) {
                            ((ScrollView) obj2).scrollTo(0, (int) (((float) y) - (((float) i3) * f)));
                        }
                    }
                }
            };
            r8.setAnimationListener(new EmptyAnimationListener());
            r8.setDuration((long) i2);
        } else {
            // With no child to measure, the final offset is applied at once without animating.
            applyOffset(f2);
            return;
        }
        this.toolbar.startAnimation(r8);
    }

    /**
     * Subtracts the change in a child's top. A child moving from 200 to 170 passes -30, which
     * hides 30 px more of the toolbar; the result is clamped to 0..maxOffset.
     */
    public final void adjustOffset(float offset) {
        this.offset -= offset;
        if (this.offset > this.maxOffset) {
            this.offset = this.maxOffset;
        } else if (this.offset < 0.0f) {
            this.offset = 0.0f;
        }
    }

    /**
     * Records the view's current top margin as its resting position and sets maxOffset to action
     * bar height plus i, or to i alone when locked. A null view keeps the previous attached view
     * but still replaces the listener and re-applies the layout.
     */
    public final void attachView(View view, int i, Listener listener) {
        if (view != null) {
            this.attachedView = view;
            this.attachedMargin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
            this.maxOffset = this.locked ? (float) i : MixerBoxUtils.getActionBarHeight(this.context) + ((float) i);
        }
        this.visibilityListener = listener;
        updateLayout();
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // Calls onItemPassed(true) when the tracked item is above the visible range and false when
        // it is below. Otherwise it reports the item's top and bottom, shifted by the list's top
        // margin into the parent's coordinates.
        if (this.scrollCallback != null) {
            int i4 = this.trackedPosition;
            if (i > i4 || (i + i2) - 1 < i4) {
                this.scrollCallback.onItemPassed(i > i4);
            } else {
                View childAt = absListView.getChildAt(i4 - i);
                int i5 = 0;
                if ((absListView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    i5 = ((ViewGroup.MarginLayoutParams) absListView.getLayoutParams()).topMargin;
                }
                this.scrollCallback.onItemBounds(childAt.getTop() + i5, childAt.getBottom() + i5);
            }
        }
        // Tracks only while no snap animation is scrolling the content, and only when a child
        // exists to measure.
        if (this.settled && absListView.getChildCount() != 0) {
            int i6 = (i + i2) - 1;
            if (this.prevFirstVisible >= 0) {
                float f = this.offset;
                int i7 = this.prevFirstVisible;
                // Uses the previous first visible item as the anchor, or failing that the previous
                // last one, and lets its top change drive offset. If neither is still on screen
                // the list jumped: moving down the list hides the toolbar fully, moving up shows
                // it fully.
                if (i7 < i || i7 > i6) {
                    int i8 = this.prevLastVisible;
                    if (i8 < i || i8 > i6) {
                        if (this.prevFirstVisible < i) {
                            this.offset = this.maxOffset;
                        } else {
                            this.offset = 0.0f;
                        }
                    } else {
                        adjustOffset((float) (absListView.getChildAt(i8 - i).getTop() - this.prevLastTop));
                    }
                } else {
                    adjustOffset((float) (absListView.getChildAt(i7 - i).getTop() - this.prevFirstTop));
                }
                // Margins are rewritten only when offset actually changed.
                if (f != this.offset) {
                    applyOffset(this.offset);
                }
                if (this.visibilityListener != null) {
                    // true is sent on every frame where the list sits at its very top with offset
                    // 0; false is sent once when offset first leaves 0.
                    if (this.offset == 0.0f && i == 0 && absListView.getChildAt(0).getTop() == 0) {
                        this.visibilityListener.onVisibilityChanged(true);
                        this.visibilityNotified = true;
                    } else if (this.offset != 0.0f && this.visibilityNotified) {
                        this.visibilityListener.onVisibilityChanged(false);
                        this.visibilityNotified = false;
                    }
                }
            }
            // The baseline is stored even on the first frame, which has nothing to compare
            // against.
            this.prevFirstVisible = i;
            this.prevLastVisible = i6;
            this.prevFirstTop = absListView.getChildAt(0).getTop();
            this.prevLastTop = absListView.getChildAt(i2 - 1).getTop();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        // State 1 is SCROLL_STATE_TOUCH_SCROLL, so a new drag starts from a fresh baseline with
        // tracking resumed.
        if (absListView != null && i == 1) {
            this.prevFirstVisible = -1;
            this.prevLastVisible = -1;
            this.prevFirstTop = 0;
            this.prevLastTop = 0;
            this.settled = true;
            // snapToEdge has already set offset to the target (0 when hiding, else maxOffset), so
            // cutting the animation jumps the layout straight there.
            if (this.toolbar.getAnimation() != null && !this.toolbar.getAnimation().hasEnded()) {
                this.toolbar.clearAnimation();
                this.offset = this.hiding ? 0.0f : this.maxOffset;
                applyOffset(this.offset);
            }
        }
    }

    /**
     * Restores the attached view's margin before attachedMargin is zeroed, then drops every
     * listener and view link. It also resets maxOffset to the action bar height and shows the
     * toolbar fully.
     */
    public final void reset() {
        if (this.attachedView != null) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.attachedView.getLayoutParams();
            marginLayoutParams.setMargins(0, this.attachedMargin, 0, 0);
            this.attachedView.setLayoutParams(marginLayoutParams);
        }
        this.toolbar.clearAnimation();
        this.attachedMargin = 0;
        this.attachedView = null;
        this.visibilityListener = null;
        this.scrollCallback = null;
        this.visibilityNotified = true;
        this.maxOffset = MixerBoxUtils.getActionBarHeight(this.context);
        this.prevFirstVisible = -1;
        this.prevLastVisible = -1;
        this.prevFirstTop = 0;
        this.prevLastTop = 0;
        this.hiding = true;
        this.offset = 0;
        updateLayout();
        // With offset 0 this is a 0-to-0 animation of zero duration that replaces any running one.
        animateOffset(0.0f, this.offset, null, (int) this.offset, (int) ((180.0f * (-0)) / (-this.maxOffset)));
    }

    /**
     * Shows the toolbar fully when the last item is on screen and ends above the list's bottom
     * edge. For example, a height of 1000 and a last-child bottom of 900 leave a 100 px gap; the
     * child index is last minus first visible position.
     */
    public final void resetIfAtBottom(final ObservableListView observableListView) {
        int firstVisiblePosition = observableListView.getFirstVisiblePosition();
        int lastVisiblePosition = observableListView.getLastVisiblePosition();
        if (observableListView.getChildCount() != 0 && lastVisiblePosition == observableListView.getCount() - 1 && observableListView.getHeight() - observableListView.getChildAt(lastVisiblePosition - firstVisiblePosition).getBottom() > 0) {
            this.offset = 0.0f;
            applyOffset(this.offset);
        }
    }

    /**
     * Puts the toolbar and pop-info view at their offset-0 margins, ignoring locked and leaving
     * offset and the attached view unchanged.
     */
    public final void resetLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.toolbar.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        this.toolbar.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.popInfoView.getLayoutParams();
        layoutParams2.setMargins(0, (int) this.maxOffset, 0, 0);
        this.popInfoView.setLayoutParams(layoutParams2);
    }

    /**
     * Within 10 px of the current target edge, offset snaps back to it; farther away, hiding flips
     * and offset finishes at the other edge. At an edge already, only hiding may change. With
     * maxOffset 168 and hiding true, offset 6 animates back to 0 in 6 ms, while offset 40 moves to
     * 168 with distance -128 over 137 ms.
     */
    public final void snapToEdge(Object obj) {
        boolean z;
        if (this.hiding) {
            if (this.offset == 0.0f) {
                z = false;
            } else if (this.offset < 10.0f) {
                z = true;
            } else if (this.offset < this.maxOffset) {
                z = true;
                this.hiding = false;
            } else {
                this.hiding = false;
                z = false;
            }
        } else if (this.offset == this.maxOffset) {
            z = false;
        } else if (this.offset > this.maxOffset - 10.0f) {
            z = true;
        } else if (this.offset > 0.0f) {
            this.hiding = true;
            z = true;
        } else {
            this.hiding = true;
            z = false;
        }
        if (z) {
            // onScroll stays idle until a touch scroll or updateLayout sets settled again, since
            // this animation scrolls the content itself.
            this.settled = false;
            if (this.hiding) {
                final float f = this.offset;
                final int distance = (int) f;
                // Duration scales with distance, 180 ms for a full maxOffset.
                final int i = (int) (distance / this.maxOffset * 180.0f);
                // offset takes the target before animating so that an interrupted snap can jump to
                // it.
                this.offset = 0.0f;
                animateOffset(f, 0.0f, obj, distance, i);
                return;
            }
            final float f2 = this.offset;
            final int distance2 = (int) (f2 - this.maxOffset);
            final int i2 = (int) (-distance2 / this.maxOffset * 180.0f);
            this.offset = this.maxOffset;
            animateOffset(f2, this.offset, obj, distance2, i2);
        }
    }

    /**
     * Applies the same cancel-and-jump as onScrollStateChanged for a ScrollView in state 1,
     * without touching the list baseline.
     */
    public final void onScrollIdle(ObservableScrollView observableScrollView, int i) {
        if (observableScrollView != null && i == 1) {
            this.settled = true;
            if (this.toolbar.getAnimation() != null && !this.toolbar.getAnimation().hasEnded()) {
                this.toolbar.clearAnimation();
                this.offset = this.hiding ? 0.0f : this.maxOffset;
                applyOffset(this.offset);
            }
        }
    }

    /**
     * Cancels any animation, resumes scroll tracking and re-applies the current offset to every
     * view.
     */
    public final void updateLayout() {
        float dimension;
        this.toolbar.clearAnimation();
        this.settled = true;
        dimension = this.context.getResources().getDimension(R.dimen.mainpage_tab_height);
        if (!this.tabsVisible) {
            dimension = this.context.getResources().getDimension(R.dimen.mainpage_tab_height_landscape);
        }
        applyOffset(this.offset);
    }
}
