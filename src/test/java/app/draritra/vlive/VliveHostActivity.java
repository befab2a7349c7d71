package app.draritra.vlive;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Test host for the live-room module: the music app's main page (not in the build yet) puts
 * DraritraSDK's fragment into a container in the same way.
 */
public class VliveHostActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the music app's settings for the module (its DraritraConfigProvider)
        DraritraSDK.getInstance().setClientConfigInterface(new unnamed.DraritraConfigProvider());
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        getSupportFragmentManager().beginTransaction()
                .add(container.getId(), DraritraSDK.getInstance().getFragment(), "draritra")
                .commitNow();
    }

    /** Results (picked photo, crop) go on to the module, as the music app's main page does. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DraritraSDK.getInstance().postOnActivityResultEvent(requestCode, resultCode, data);
    }
}
