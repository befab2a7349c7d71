/*
 * Robolectric test that shows the ad-loading dialog inside a parent fragment's child fragment
 * manager. It checks that the dialog shows without hint or text and cannot be cancelled, then
 * clicks its close image and checks that the dialog is removed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingDialogFragmentTest {

    @Test
    public void showsWithoutTextsAndItsCloseButtonClosesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment parent = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(parent, "parent").commitNow();
        AdLoadingDialogFragment dialog = new AdLoadingDialogFragment();
        // The parent was attached with commitNow above, so its child fragment manager can already
        // host the dialog.
        dialog.show(parent.getChildFragmentManager(), "adLoading");
        parent.getChildFragmentManager().executePendingTransactions();
        // Both pending transactions and queued main-looper work are run, so the dialog is actually
        // showing before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        assertFalse(shadowOf(dialog.getDialog()).isCancelable());
        assertEquals(View.GONE, dialog.binding.adLoadingHint.getVisibility());
        assertEquals(View.GONE, dialog.binding.adLoadingText.getVisibility());

        // The same two flush steps follow the click, so the removal has been applied before
        // isAdded is checked.
        dialog.binding.imgClose.performClick();
        parent.getChildFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
