package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * The "add image" button of the feed post editor (WidgetUpdater); the kind is the request code
 * the picker's result comes back with (to WidgetUpdater.onActivityResult): the system picker opens for one or more images. Written for
 * the build from its caller.
 */
public final class SelectImageClickListener implements View.OnClickListener {
    public final WidgetUpdater fragment;
    public final int kind;

    public SelectImageClickListener(WidgetUpdater fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.isAdded()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        fragment.startActivityForResult(Intent.createChooser(intent, null), kind);
    }
}
