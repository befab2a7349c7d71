package unnamed;

/**
 * Base of the app's one-shot callbacks (delete, add, update, download, finish). Each subclass
 * overrides the one callback it handles, under the name its caller uses; every name below
 * reaches that override, so any caller's name runs it.
 */
public abstract class DeleteListener {

    /**
     * The callback. Unless a subclass overrides it, it runs whichever named callback the subclass
     * overrides.
     */
    public void reset3() {
        onDone();
        onFinished();
        onDeleteSuccess();
        onConfirm();
    }

    public void onDone() {
    }

    public void onFinished() {
    }

    public void onDeleteSuccess() {
    }

    public void onConfirm() {
    }

    public void onDelete() {
        reset3();
    }

    public void onSongsRemoved() {
        reset3();
    }

    public void onSongsAdded() {
        reset3();
    }

    public void onUpdateFailed() {
        reset3();
    }
}
