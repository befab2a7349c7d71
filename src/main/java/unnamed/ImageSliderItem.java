package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A banner slider on the home page: it shows its "items" one after the other while started.
 * Written for the build from its callers (start, stop, resume, release; the first commit names it
 * but does not hold it). The shown slide's title is the row's title.
 */
public final class ImageSliderItem extends JsonRowItem {
    public static final long SLIDE_MILLIS = 5000L;

    public int current;
    public boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            JSONArray slides = json.optJSONArray("items");
            if (running && slides != null && slides.length() > 0) {
                current = (current + 1) % slides.length();
                handler.postDelayed(this, SLIDE_MILLIS);
            }
        }
    };

    public ImageSliderItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    public String getTitle() {
        JSONArray slides = json.optJSONArray("items");
        if (slides != null && slides.length() > 0) {
            JSONObject slide = slides.optJSONObject(current % slides.length());
            if (slide != null) return slide.optString("title", "");
        }
        return super.getTitle();
    }

    public final void startSlider() {
        if (!running) {
            running = true;
            handler.postDelayed(next, SLIDE_MILLIS);
        }
    }

    public final void stopSlider() {
        running = false;
        handler.removeCallbacks(next);
    }

    public final void resume() {
        startSlider();
    }

    public final void release() {
        stopSlider();
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.IMAGE_SLIDER_ITEM.ordinal();
    }
}
