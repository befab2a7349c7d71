/*
 * Shows a splash onboarding page: it inflates the layout and gives both the root view and the next
 * button click listeners that carry the launching intent's extras. It then logs a SplashOnBoarding
 * event and applies the bundled font to the title and two description texts.
 */
package lanmevia.mb32.onboarding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.ClickAction;
import unnamed.ViewClickListener;

public class SplashOnboardingActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_splash_onboarding);

        Bundle extra = getIntent().getExtras();
        findViewById(R.id.rl_root)
                .setOnClickListener(new ViewClickListener(7, this, extra));
        findViewById(R.id.next_btn)
                .setOnClickListener(new ClickAction(3, this, extra));

        MixerBoxUtils.trackEvent(this, "SplashOnBoarding", null);

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvDes1 = findViewById(R.id.tv_des_1);
        TextView tvDes2 = findViewById(R.id.tv_des_2);

        // createFromAsset throws a RuntimeException if the font asset cannot be loaded, so the
        // file must ship with the app.
        Typeface typeface = Typeface.createFromAsset(getAssets(),  "fonts/Raleway-Regular.ttf" );
        tvTitle.setTypeface(typeface);
        tvDes1.setTypeface(typeface);
        tvDes2.setTypeface(typeface);
    }

}
