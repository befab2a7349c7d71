/*
 * A ListView that, when a touch ends, passes itself to the registered listener's snapToEdge before
 * normal dispatch. Any exception thrown during touch dispatch is recorded to Crashlytics instead
 * of being thrown.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.HeaderAware;
import unnamed.PageScrollCallback;

public class ObservableListView extends ListView {
    public HeaderAware touchEndListener = null;

    public ObservableListView(Context context) {
        super(context);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (touchEndListener != null) {
                ((PageScrollCallback) touchEndListener).snapToEdge(this);
            }
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Returning true reports the failed event as consumed.
            return true;
        }
    }

    public void setOnTouchEndListener(HeaderAware listener) {
        this.touchEndListener = listener;
    }
}
