/*
 * Draws a dark overlay that covers the whole view except a circular hole at (centerX, centerY),
 * then outlines the hole with two blue rings. It is sized and placed through its constructor and
 * keeps no other state.
 */
package lanmevia.mb32.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import mb32r.musica.gratis.music.player.free.download.R;

public class GuideView extends View {
    public final Context context;

    /**
     * Both paints are created lazily on the first draw and reused after that.
     */
    public Paint fillPaint       = null;
    public Paint strokePaint     = null;
    public int viewWidth         = 0;
    public int viewHeight        = 0;
    public int centerX           = 0;
    public int centerY           = 0;
    public int radius            = 0;

    public GuideView(Context context, int width, int height, int xPos, int yPos, int radius) {
        super(context);
        this.context = context;
        viewWidth = width;
        viewHeight = height;
        centerX = xPos;
        centerY = yPos;
        this.radius = radius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setColor(context.getResources().getColor(R.color.black));
            // setColor also sets alpha from the colour, so the alpha of 230 must be applied after
            // it or it would be lost.
            fillPaint.setAlpha(230);
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);
        }

        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(5);
            strokePaint.setColor(context.getResources().getColor(R.color.blue));
            strokePaint.setAntiAlias(true);
        }

        Path path = new Path();
        // With inverse fill, the area outside the circle is painted and the circle stays clear.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        path.addCircle(centerX, centerY, radius, Path.Direction.CCW);
        canvas.drawPath(path, fillPaint);
        // top rectangle
        canvas.drawRect(0, 0, viewWidth, centerY - radius - 2, fillPaint);
        // bottom rectangle
        canvas.drawRect(0, centerY + radius + 2, viewWidth, viewHeight, fillPaint);

        // left rectangle
        canvas.drawRect(0, centerY - radius - 2, centerX - radius - 2, centerY + radius + 2, fillPaint);

        // right rectangle
        canvas.drawRect(centerX + radius + 2, centerY - radius - 2, viewWidth, centerY + radius + 2, fillPaint);

        // stroke border on the circle
        canvas.drawCircle(centerX, centerY, radius, strokePaint);
        // The outer ring lies 12 px outside the first, and both are drawn with a 5 px stroke.
        canvas.drawCircle(centerX, centerY, radius + 12, strokePaint);

    }
}
