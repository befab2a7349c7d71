/*
 * Shows one pop-up banner at a time inside a RelativeLayout, sliding each inflated view in with
 * showAnimation and out with hideAnimation. showAlert and showUnlockedMessage build red and green
 * banners from the same alert layout. showOrQueue either runs a PendingInfoTask at once when no
 * view is up, or stacks it and starts hiding the current one. showView swaps in a hide listener
 * that clears the panel and calls runNext, which runs the next queued Runnable.
 */
package lanmevia.mb32.info;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Stack;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment.MainPageCallback;

import unnamed.EmptyAnimationListener;
import unnamed.HideAnimationListener;
import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher2;
import unnamed.PostRunnable;
import unnamed.PopInfoRefresher;
import unnamed.PendingInfoTask;

public class PopInfoView extends RelativeLayout {
    public final static int DEFAULT_FLAG = 0x0;
    public View currentView;
    public final Context context;
    public Animation showAnimation, hideAnimation;

    // logic for displaying info as it's passed to this panel
    public boolean showing = false;
    /**
     * Filled only by showOrQueue while a view is up; as a stack, the task pushed last comes off
     * first.
     */
    public Stack<Runnable> pendingTasks;

    /**
     * Task last run directly on an empty panel; pushed again beneath a newer task if another
     * request arrives while a view is showing.
     */
    public PendingInfoTask pendingInfo = null;

    /**
     * Raw list read in FIFO order by runNext; every element must be a Runnable or the cast there
     * fails.
     */
    public final LinkedList queue = new LinkedList();
    public boolean busy = false;

    public PopInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAnimations();
    }

    public PopInfoView(Context context) {
        super(context);
        this.context = context;
        initAnimations();
    }

    /**
     * What happens after the animation ends depends on the listener then set on hideAnimation:
     * HideAnimationListener from initAnimations, or the one installed by the latest showView.
     */
    public final void hideCurrentView() {
        if (currentView != null) {
            currentView.startAnimation(hideAnimation);
        }
    }

    /**
     * Both constructors call this, so the panel starts INVISIBLE and stays so until animateIn.
     */
    public final void initAnimations() {
        pendingTasks = new Stack<>();
        setVisibility(View.INVISIBLE);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_search_dropdown_show);
        showAnimation.setAnimationListener(new EmptyAnimationListener());
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_search_dropdown_hide);
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
    }

    public final void showAlert(String message, boolean useOffline, Runnable touchAction) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_popup_info_alert, null);
        layout.setBackgroundResource(R.color.alert_red);
        TextView popMsgText = layout.findViewById(R.id.pop_msg);
        popMsgText.setText(message);
        layout.findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 21));
        TextView usesOffline = layout.findViewById(R.id.extra_msg);
        SpannableString content = new SpannableString(getResources().getString(R.string.use_offline_player));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        usesOffline.setText(content);
        if (!useOffline)
            usesOffline.setVisibility(GONE);
        // The whole banner runs touchAction, while the close icon gets its own dispatcher bound to
        // this panel.
        layout.setOnClickListener(new ClickDispatcher2(touchAction, 21));
        addView(layout);
        currentView = layout;
        showing = true;
        animateIn();
    }

    /**
     * currentView must already be set, as every caller here does first, or startAnimation throws.
     */
    public final void animateIn() {
        setVisibility(VISIBLE);
        currentView.startAnimation(showAnimation);
    }

    public final void showUnlockedMessage() {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_popup_info_alert, null);
        layout.setBackgroundResource(R.color.rank_green);
        TextView popMsgText = layout.findViewById(R.id.pop_msg);
        popMsgText.setText("ゲストモードを解除しました");
        layout.findViewById(R.id.iv_close).setVisibility(GONE);
        layout.findViewById(R.id.extra_msg).setVisibility(GONE);
        addView(layout);
        currentView = layout;
        animateIn();
        // Unlike showAlert, this leaves showing untouched and gives no close icon, so the delayed
        // PopInfoRefresher is the only scheduled follow-up.
        currentView.postDelayed(new PopInfoRefresher(this), 3500);
    }

    /**
     * Example: queue [a, b] runs a, sets busy true and leaves [b]; an empty queue only clears
     * busy.
     */
    public final void runNext() {
        final LinkedList queue = this.queue;
        if (!queue.isEmpty()) {
            busy = true;
            ((Runnable) queue.poll()).run();
        } else {
            busy = false;
        }
    }

    public final void showOrQueue(String title, SpannableString content, String actionTitle, MainPageCallback action) {
        PendingInfoTask task = new PendingInfoTask(this, title, content, actionTitle, action);
        if (currentView == null) {
            pendingInfo = task;
            ((MainPage) context).runOnUiThread(task);
        } else {
            // Pushing pendingInfo first leaves the new task on top: with P pending and T new, the
            // stack ends [..., P, T] and T pops first.
            if (pendingInfo != null) {
                pendingTasks.push(pendingInfo);
            }
            pendingTasks.push(task);
            hideCurrentView();
        }
    }

    public final void showView(View view) {
        addView(view);
        currentView = view;
        animateIn();
        // A new listener replaces the old one on every call, so the shared hideAnimation ends with
        // the handling of the view shown last.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public final void onAnimationRepeat(Animation animation) {

            }

            public final void onAnimationStart(Animation animation) {

            }

            // Clearing currentView makes a later showOrQueue treat the panel as empty.
            public final void onAnimationEnd(Animation animation) {
                removeView(view);
                currentView = null;
                runNext();
            }
        });
        view.postDelayed(new PostRunnable(this, 16), 3500);
    }
}
