package lanmevia.mb32;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The app's main activity and launcher: the tab bar at the bottom (music, podcast, library, more)
 * and the fragment container above it. Written from its callers; the other parts add the members
 * that their files call.
 */
public class MainPage extends AppCompatActivity {

    // Static markers that R8-merged callers read before they use a MainPage (their values are not
    // looked at) and the page's process-wide state.
    public static int mainPageId = 0;
    public static int sessionState = 0;
    public static int sessionCount = 0;
    public static int STABLE_FLAGS = 0;
    public static int instanceFlag = 0;
    public static int instanceCount = 0;
    public static int defaultFlag = 0;
    public static int initMarker = 0;
    public static int classInitMarker = 0;
    public static int pageFlag = 0;
    public static int pageIndex = 0;
    public static int pageMode = 0;
    public static int tabIndex = 0;
    public static int currentTab = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_PAGE = 0;

    /** The toolbar's header, shown again when a page sets the action bar up. */
    public View headerView;
    /** True while the page is in car mode: menus hide car mode, mailbox and search. */
    public boolean isCarMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainPageId++;
        setContentView(R.layout.layout_mainpage);
    }
}
