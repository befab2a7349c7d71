// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, served from JitPack only,
// which can't be reached here), with the shrunk member names the app calls: static f (content
// text), e (delay in ms), d (mask colour), a/b/c (dismiss on touch, target touchable, dismiss on
// target touch); fields h (target), i (shape), n (shape padding), B (animation factory), D (reveal
// animation), H (listeners); k(activity) shows, g() hides. It lays the text over the whole window;
// a tap dismisses it.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import uk.co.deanwild.materialshowcaseview.shape.Shape;

public class MaterialShowcaseView extends FrameLayout {
    /** The target the showcase points at. */
    public Object h;
    /** The shape cut around the target. */
    public Shape i;
    /** Padding around the target, in pixels. */
    public int n = 10;
    /** The animation factory (c: fade, f: circular reveal). */
    public Object B;
    /** Whether the circular reveal animation is wanted. */
    public boolean D;
    /** The listeners told when the showcase shows and hides. */
    public ArrayList<IShowcaseListener> H = new ArrayList<>();

    private final TextView contentView;
    private long delayMillis;
    private boolean dismissOnTouch;
    private boolean shown;

    public MaterialShowcaseView(Context context) {
        super(context);
        contentView = new TextView(context);
        contentView.setTextColor(0xFFFFFFFF);
        contentView.setGravity(Gravity.CENTER);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setBackgroundColor(0xDD000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouch) {
                    g();
                }
            }
        });
    }

    public void setTarget(Object target) {
        this.h = target;
    }

    public void setShape(Shape shape) {
        this.i = shape;
    }

    public void setAnimationFactory(Object factory) {
        this.B = factory;
    }

    /** setContentText */
    public static void f(MaterialShowcaseView view, CharSequence text) {
        view.contentView.setText(text);
    }

    /** setDelay */
    public static void e(MaterialShowcaseView view, int delay) {
        view.delayMillis = delay;
    }

    /** setMaskColour */
    public static void d(MaterialShowcaseView view, int colour) {
        view.setBackgroundColor(colour);
    }

    /** setDismissOnTouch(true) */
    public static void a(MaterialShowcaseView view) {
        view.dismissOnTouch = true;
    }

    /** setTargetTouchable(true) */
    public static void b(MaterialShowcaseView view) {
    }

    /** setDismissOnTargetTouch(true) */
    public static void c(MaterialShowcaseView view) {
        view.dismissOnTouch = true;
    }

    /** show(activity): lays the showcase over the activity's window after the delay. */
    public boolean k(final Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || shown) {
                    return;
                }
                ((ViewGroup) activity.getWindow().getDecorView()).addView(MaterialShowcaseView.this,
                        new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                shown = true;
                for (IShowcaseListener listener : new ArrayList<>(H)) {
                    listener.onShowcaseDisplayed(MaterialShowcaseView.this);
                }
            }
        }, delayMillis);
        return true;
    }

    /** hide() */
    public void g() {
        if (!shown) {
            return;
        }
        shown = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        for (IShowcaseListener listener : new ArrayList<>(H)) {
            listener.onShowcaseDismissed(this);
        }
    }

    /** setGravity(gravity): where the content text sits over the window (a Gravity value). */
    public void setGravity(int gravity) {
        contentView.setGravity(gravity);
        ((LayoutParams) contentView.getLayoutParams()).gravity = gravity;
    }

}
