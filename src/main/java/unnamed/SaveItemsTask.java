package unnamed;

import org.json.JSONArray;

/**
 * Keeps a vector page's rows (the JSON of its last reply) in the shared view model under the
 * page's cache key, off the UI thread. Written for the build from its caller, VectorFragment.
 */
public final class SaveItemsTask implements Runnable {
    public final EmailValidator viewModel;
    public final JSONArray items;
    public final String key;

    public SaveItemsTask(EmailValidator viewModel, JSONArray items, String key) {
        this.viewModel = viewModel;
        this.items = items;
        this.key = key;
    }

    @Override
    public final void run() {
        if (key != null && items != null) {
            viewModel.cachedItems.put(key, items.toString());
        }
    }
}
