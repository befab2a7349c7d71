/*
 * A live wallpaper whose engine fills its surface with one solid color. DrawRunnable locks the
 * canvas, paints it, posts it, and then removes any pending copies of itself, so each post draws
 * once and nothing repeats. The engine posts a draw when it is created and whenever it becomes
 * visible. It cancels pending draws when it is hidden or its surface is destroyed.
 */
package lanmevia.mb32.services;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LiveWallPaperService extends WallpaperService {
    @Override
    public final Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    public final class WallpaperEngine extends WallpaperService.Engine {
        /**
         * Bound to the looper of the thread that creates the engine; every draw runs there.
         */
        public final Handler handler = new Handler();
        public final Paint paint = new Paint();

        public final DrawRunnable drawRunnable = new DrawRunnable();

        public final class DrawRunnable implements Runnable {
            @Override
            public final void run() {
                Canvas canvas = null;
                SurfaceHolder surfaceHolder = getSurfaceHolder();
                try {
                    // lockCanvas returns null when the surface is not ready, and then nothing is
                    // drawn.
                    canvas = surfaceHolder.lockCanvas();

                    if (canvas != null) {
                        canvas.drawColor(-7829368);
                        canvas.drawCircle(0, 0, 0, paint);
                    }
                } finally {
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }

                // Clears any extra posts queued while drawing; no new draw is scheduled from here.
                handler.removeCallbacks(drawRunnable);
            }
        }

        public WallpaperEngine() {
            handler.post(drawRunnable);
        }

        @Override
        public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            handler.removeCallbacks(drawRunnable);
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {
            if (visible) {
                handler.post(drawRunnable);
            } else {
                handler.removeCallbacks(drawRunnable);
            }
        }
    }
}
