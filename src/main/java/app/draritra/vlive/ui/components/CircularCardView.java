/*
 * A card view that always lays itself out as a square whose side is its measured width, with
 * corners rounded into a circle.
 */
package app.draritra.vlive.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class CircularCardView extends CardView
{

    public CircularCardView(@NonNull Context context)
    {
        super(context);
    }

    public CircularCardView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CircularCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Height is replaced by width whatever height spec the parent gave, so the view always
        // ends up square.
        setMeasuredDimension(measuredWidth, measuredWidth);
        // Half the side as corner radius makes the square a circle; integer division means a width
        // of 121 gives radius 60.
        setRadius(measuredWidth / 2);
    }
}
