package lanmevia.mb32;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.FullNativeLoadTask;

/**
 * The entry activity that the widget, the player notification and the login pages open. It keeps
 * the extras it was started with (widget actions, traces, sync flags) in intentExtras and hands
 * them on to MainPage, then finishes. Each entry reads again whether the app may draw over other
 * apps, the overlay mode (FullNativeLoadTask 20, whose target is this activity).
 */
public class MixerBox extends AppCompatActivity {
    public static Bundle intentExtras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentExtras = getIntent().getExtras();
        new FullNativeLoadTask(this, 20).run();
        Intent intent = new Intent(this, MainPage.class);
        if (intentExtras != null) {
            intent.putExtras(intentExtras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
