/*
 * Native graphics mode makes drawing into the bitmap produce real pixels, and the qualifiers give
 * a 360 by 740 dp screen. After the first activity starts, the test follows each screen that
 * finishes at once to the one it started. It then gives background answers about two seconds to
 * arrive, lays the window out again, and prints every visible text depth-first. LocalBackend must
 * be running before the launch so that the pages' requests get answers.
 */
package lanmevia.mb32;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README "Start"): finds the launcher activity that the manifest names
 * (MAIN/LAUNCHER), starts it in the application that the manifest names, prints the texts on
 * screen and writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        backend.LocalBackend.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Limited to the app's own package, so only its launcher entry matches.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        // If several activities match, the first one found is used.
        String name = found.get(0).activityInfo.name;
        System.out.println("application: " + app.getClass().getName());
        System.out.println("launcher: " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup() takes the activity through create, start and resume and makes it visible. The
        // launcher intent, now naming the class, is passed so the activity sees the MAIN action.
        Activity activity = Robolectric.buildActivity(type, launcher.setClassName(app, name)).setup().get();
        // A screen that hands on at once (a first start: MainPage, the login bridge) is followed to the next one.
        Intent next;
        // getNextStartedActivity takes the started intent off Robolectric's queue, so each round
        // follows one hand-off. The loop ends at the first activity that stays open, or at a
        // finishing one that started nothing.
        while (activity.isFinishing() && (next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("on to: " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        // The pages fill from the backend's answers on other threads: let them arrive and lay out.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 100 ms give background threads about two seconds of real time;
            // idling the main looper after each sleep runs whatever they posted back.
            Thread.sleep(100);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Measuring exactly at the window's current size and laying out again puts the late
        // content in place before texts are read and pixels drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        System.out.println("texts on screen:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory of the test run; mkdirs creates target/screens if it
        // is absent.
        File out = new File("target/screens/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getPath());
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE (INVISIBLE or GONE)
     * ends the walk for its whole subtree, so hidden texts are not printed. Buttons and edit
     * fields are TextViews too, and they are printed when not empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
