/*
 * Runnable that, when run, calls NetworkUtils.applyTheme with "appTheme" and the item's context,
 * id and data, to style the given TextView.
 */
package unnamed;

import android.widget.TextView;

public final class ThemeRunnable implements Runnable {

    public final ThemeListItem item;
    public final TextView textView;

    public ThemeRunnable(ThemeListItem item, TextView textView) {
        this.item = item;
        this.textView = textView;
    }

    @Override
    public final void run() {
        ThemeListItem holder = this.item;
        NetworkUtils.applyTheme(holder.context, "appTheme", holder.id, holder.data, this.textView);
        holder.getClass();
    }
}
