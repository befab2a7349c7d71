package unnamed;

/**
 * Run on the UI thread once a refresh of a vector page has emptied its rows: the list shows no
 * rows until the new ones are added. The kind is kept for its caller (VectorFragment passes 0).
 * Written for the build from its caller.
 */
public final class ClearListTask implements Runnable {
    public final VectorFragment fragment;
    public final int kind;

    public ClearListTask(VectorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ItemAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
