/*
 * Records a target view's on-screen rectangle, renders the view once into a bitmap drawable for
 * the target, then runs the callback. Bounds are refreshed on every run. A snapshot is made only
 * when no drawable exists yet and the view has nonzero size, so a view not yet laid out gets
 * bounds but no drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.getkeepsafe.taptargetview.e$a;

/** 截取焦点元素快照 */
public final class TargetSnapshotTask implements Runnable {
    public final TapViewTarget target;
    public final Runnable callback;

    public TargetSnapshotTask(TapViewTarget target, e$a callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int[] location = new int[2];
        TapViewTarget target = this.target;
        target.view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        View view = target.view;
        int right = view.getWidth() + left;
        // Right and bottom add the view's size to its screen position. A view at (100, 200) with
        // size 50×30 gets bounds (100, 200, 150, 230).
        int bottom = view.getHeight() + location[1];
        target.bounds = new Rect(left, top, right, bottom);
        if (target.drawable == null && view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            Resources resources = view.getContext().getResources();
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            target.drawable = drawable;
            // The drawable's bounds start at the origin with its intrinsic size, not at the screen
            // rectangle stored in target.bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), target.drawable.getIntrinsicHeight());
        }
        // The callback runs whether or not a snapshot was made.
        callback.run();
    }
}
