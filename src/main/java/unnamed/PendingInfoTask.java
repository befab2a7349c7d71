/*
 * Builds and shows one action popup. run inflates the layout, fills in the title and text, wires
 * or hides the action button, marks the PopInfoView as showing and hands it the layout. A click on
 * the button passes the popup's context, as the main page, to the action and then hides the
 * current popup.
 */
package unnamed;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.info.PopInfoView;

/**
 * One info popup of PopInfoView.showOrQueue: a title, a text and an action button; the button
 * hands the main page to the action and hides the popup. Run, it shows the popup on the panel.
 */
public final class PendingInfoTask implements Runnable {
    public final PopInfoView view;
    public final String title;
    public final SpannableString content;
    public final String actionTitle;
    public final SongFragment.MainPageCallback action;

    public PendingInfoTask(PopInfoView view, String title, SpannableString content, String actionTitle,
            SongFragment.MainPageCallback action) {
        this.view = view;
        this.title = title;
        this.content = content;
        this.actionTitle = actionTitle;
        this.action = action;
    }

    @Override
    public final void run() {
        final PopInfoView view = this.view;
        View layout = LayoutInflater.from(view.context).inflate(R.layout.layout_popup_info_action, null);
        ((TextView) layout.findViewById(R.id.pop_title)).setText(this.title);
        ((TextView) layout.findViewById(R.id.pop_msg)).setText(this.content);
        TextView actionView = layout.findViewById(R.id.pop_action);
        // With no button title, an empty one, or no action, the button is hidden and the popup
        // shows only its title and text.
        if (this.actionTitle == null || this.actionTitle.isEmpty() || this.action == null) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setText(this.actionTitle);
            actionView.setOnClickListener(v -> {
                // The cast holds only if the PopInfoView was created with the main page as its
                // context.
                this.action.onMainPageReady((MainPage) view.context);
                view.hideCurrentView();
            });
        }
        view.showing = true;
        view.showView(layout);
    }
}
