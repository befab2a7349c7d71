package unnamed;

/**
 * The answer to an entry's label change: DispatchRunnable2 2 stores the new text in the editor's
 * entry and refreshes the editor. Written for the build from its caller.
 */
public final class EntryUpdateCallback {
    public final EntryEditor editor;

    public EntryUpdateCallback(EntryEditor editor) {
        this.editor = editor;
    }
}
