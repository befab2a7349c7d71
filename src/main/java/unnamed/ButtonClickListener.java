package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A tap on the image in-app ad (TimerHolder's dialog): kind 0 is the accept button, kind 1 the ad
 * image; both open the ad's market page through the caller's UrlLoadingClient and close the
 * dialog (TimerHolder.onButtonClick).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final TimerHolder holder;
    public final Context context;
    public final AdLoader.LoadOptions options;

    public ButtonClickListener(int kind, TimerHolder holder, Context context, AdLoader.LoadOptions options) {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        holder.onButtonClick(context, options != null ? options.listener : null);
    }
}
