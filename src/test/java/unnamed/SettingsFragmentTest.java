/*
 * Opens the settings page through the tab bar's web button on activities built by Robolectric and
 * checks two of its rows. The small tab bar switch is saved to preferences and is still checked on
 * a fresh MainPage. The help row shows FaqFragment inflated through data binding.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * The cast throws ClassCastException if the R.id.fragment container holds anything other than
     * the settings page after the click.
     */
    private static SettingsFragment openSettings(MainPage page) {
        page.tabBar.btnWeb.performClick();
        return (SettingsFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void theSmallTabBarSwitchIsKeptForTheNextStart() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        SettingsFragment settings = openSettings(page);
        assertNotNull(settings.binding.simpleDivider37Binding);
        assertFalse(settings.switchLayout.isChecked());

        // One click checks the switch, stores PREF_SMALL_TAB_BAR and finishes the page.
        settings.binding.btnSettingsSwitchLayout.performClick();
        assertTrue(settings.switchLayout.isChecked());
        assertTrue(PreferenceCache.getBoolean(page, SettingsFragment.PREF_SMALL_TAB_BAR, false));
        assertTrue(page.isFinishing()); // the app starts again (LoginBridge) in the chosen layout

        // A second activity reads the saved preference, so its switch starts checked.
        MainPage next = Robolectric.buildActivity(MainPage.class).setup().get();
        assertTrue(openSettings(next).switchLayout.isChecked());
    }

    @Test
    public void theHelpRowOpensTheFaqMenuThroughItsBinding() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        openSettings(page).binding.btnSettingsMisc.performClick();
        // Lets the posted fragment transaction run before the container is read.
        ShadowLooper.idleMainLooper();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(shown instanceof FaqFragment);
        // getBinding returns null for a view not inflated through data binding, so this proves the
        // FAQ menu layout was bound.
        assertTrue(DataBindingUtil.getBinding(shown.getView()) instanceof FragmentFaqMenuBinding);
    }
}
