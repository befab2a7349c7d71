/*
 * Shows a deprecated onboarding intro screen. It inflates the layout, checks each required view by
 * id and builds the binding by hand. It then styles the title, the call-to-action and three
 * description lines, tracks an impression and attaches the call-to-action click listener. A
 * missing view aborts onCreate with an exception that names it.
 */
package lanmevia.mb32.onboarding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.NewOnboardingBinding;
import unnamed.ClickDispatcher4;

@Deprecated
public class NewOnboardingActivity extends AppCompatActivity {

    public NewOnboardingBinding binding;
    public Bundle intentExtras;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(@Nullable Bundle intent) {
        super.onCreate(intent);
        intentExtras = this.getIntent().getExtras();
        // 1 requests portrait orientation.
        this.setRequestedOrientation(1);
        View view = this.getLayoutInflater().inflate(R.layout.layout_new_onboarding_exp, null, false);
        // missingId always holds the id being checked next, so the exception at the end names the
        // first view that was absent.
        int missingId = R.id.background;
        if (ViewBindings.a(R.id.background, view) != null) {
            missingId = R.id.tv_description_1;
            TextView description1View = (TextView) ViewBindings.a(R.id.tv_description_1, view);
            if (description1View != null) {
                missingId = R.id.tv_description_2;
                TextView description2View = (TextView) ViewBindings.a(R.id.tv_description_2, view);
                if (description2View != null) {
                    missingId = R.id.tv_description_3;
                    TextView description3View = (TextView) ViewBindings.a(R.id.tv_description_3, view);
                    if (description3View != null) {
                        missingId = R.id.tv_main_cta;
                        TextView mainCtaView = (TextView) ViewBindings.a(R.id.tv_main_cta, view);
                        if (mainCtaView != null) {
                            missingId = R.id.tv_title;
                            TextView titleView = (TextView) ViewBindings.a(R.id.tv_title, view);
                            if (titleView != null) {
                                LinearLayout layout = (LinearLayout) view;
                                binding = new NewOnboardingBinding(layout, description1View, description2View, description3View, mainCtaView, titleView);
                                this.setContentView(layout);
                                // All five text views use this one font file loaded from the app's
                                // assets.
                                String fontPath = "fonts/Avenir-Black.otf";
                                binding.tvMainCta.setTypeface(Typeface.createFromAsset(this.getAssets(), fontPath));
                                binding.tvTitle.setTypeface(Typeface.createFromAsset(this.getAssets(), fontPath));
                                binding.tvDescription1.setTypeface(Typeface.createFromAsset(this.getAssets(), fontPath));
                                binding.tvDescription2.setTypeface(Typeface.createFromAsset(this.getAssets(), fontPath));
                                binding.tvDescription3.setTypeface(Typeface.createFromAsset(this.getAssets(), fontPath));
                                // Each description gets a bullet character with no space in front
                                // of its string, so a string X is shown as •X.
                                binding.tvDescription1.setText("\u2022" + this.getResources().getString(R.string.easy_to_use));
                                binding.tvDescription2.setText("\u2022" + this.getResources().getString(R.string.playlist_made_for_you));
                                binding.tvDescription3.setText("\u2022" + this.getResources().getString(R.string.find_any));
                                // The call-to-action text goes through setWideSpacedText instead
                                // of a plain setText.
                                MixerBoxUtils.setWideSpacedText(binding.tvMainCta, this.getResources().getString(R.string.get_started));
                                MixerBoxUtils.trackEvent(this, "OnboardingImpression", null);
                                binding.tvMainCta.setOnClickListener(new ClickDispatcher4(this,25));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
