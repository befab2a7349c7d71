package unnamed;

import android.widget.TextView;

/**
 * Edits the label of one entry (DispatchRunnable2 2 stores the new text, then refreshes the
 * editor). Written for the build from its caller.
 */
public final class EntryEditor {
    /** The entry edited; null when there is none. */
    public EntryRecord entry;
    /** Shows the entry's label. */
    public final TextView labelView;

    public EntryEditor(TextView labelView) {
        this.labelView = labelView;
    }

    /** Shows the entry's current label (empty without an entry). */
    public static void refresh(EntryEditor editor) {
        if (editor.labelView != null) {
            editor.labelView.setText(editor.entry != null ? editor.entry.label : "");
        }
    }
}
