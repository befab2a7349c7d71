package unnamed;

import android.widget.TextView;

/**
 * A row that shows one title (DispatchRunnable8 kind 20 sets the title's text on the main
 * thread): its views, as a binding holds them.
 */
public final class TitleHolder {
    public final Views binding;

    public TitleHolder(TextView label) {
        this.binding = new Views(label);
    }

    /** The row's views. */
    public static final class Views {
        /** The title. */
        public final TextView label;

        public Views(TextView label) {
            this.label = label;
        }
    }
}
