/*
 * A recycler view built on the app's CrRecyclerView that draws no fading edge at its bottom.
 */
package app.draritra.vlive.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.draritra.vlive.classes.CrRecyclerView;

public class RoomListRecyclerView extends CrRecyclerView {
    public RoomListRecyclerView(@NonNull Context context) {
        super(context);
    }

    public RoomListRecyclerView(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomListRecyclerView(@NonNull Context context,
                                @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        // A strength of zero hides the bottom fade even when fading edges are enabled, while the
        // top edge keeps its inherited strength.
        return 0;
    }


}
