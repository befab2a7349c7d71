package unnamed;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import lanmevia.mb32.MainPage;

/**
 * The linked part ("privacy policy") of the YouTube import agreement line
 * (YouTubeImporter.showImportDialog): opens the privacy policy page, as the "privacy" deep link does.
 */
public final class AgreementLinkSpan extends ClickableSpan {
    public static final String PRIVACY_URL = "https://www.demotunes.example/privacy";

    public final Activity activity;

    public AgreementLinkSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((MainPage) this.activity).openUrl(PRIVACY_URL, false, false);
    }
}
