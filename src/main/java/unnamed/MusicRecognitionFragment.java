/*
 * Shows a music recognition screen whose start, restart and cancel buttons drive a recognition
 * client owned by the hosting MainPage. The fragment keeps no recognition state itself: it reads
 * and writes the page's acrInitialized, acrRecognizing and acrClient fields and only toggles its
 * own views and text. Starting needs the RECORD_AUDIO permission; without it, a click only
 * requests the permission, so the user must click again after granting it.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvovex.rec.sdk.LorvoVexClient;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public class MusicRecognitionFragment extends Fragment {
    public View rootView;
    /**
     * Set in onCreate from getActivity(); the click handlers cast it to MainPage, so the host
     * activity must be a MainPage.
     */
    public Context activityContext;

    public TextView startButton = null;
    public TextView restartButton = null;
    public TextView cancelButton = null;
    public LinearLayout searchButton = null;
    public TextView descriptionText;
    public TextView artistText;

    public RelativeLayout nativeAdLayout;
    public LinearLayout brandLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_musicrecognition, container, false);

        startButton = rootView.findViewById(R.id.tv_settings_acr_start);
        restartButton = rootView.findViewById(R.id.tv_settings_acr_restart);
        cancelButton = rootView.findViewById(R.id.tv_settings_acr_cancel);
        searchButton = rootView.findViewById(R.id.btn_settings_acr_search);
        descriptionText = rootView.findViewById(R.id.tv_des);
        artistText = rootView.findViewById(R.id.tv_artist);
        nativeAdLayout = rootView.findViewById(R.id.rl_native_ad);
        brandLayout = rootView.findViewById(R.id.ll_acr_brand);

        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(activityContext));
        descriptionText.setTextColor(ThemeManager.getTitleColor(activityContext));

        View.OnClickListener startOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission, the click asks for it and returns, leaving every view
                // unchanged.
                if (!PermissionUtils.hasPermission(activityContext, Manifest.permission.RECORD_AUDIO)) {
                    FragmentActivity activity = getActivity();
                    if (!PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 4);
                    }
                    return;
                }

                // Hides the ad and shows the brand row even when activityContext turns out to be
                // null below.
                nativeAdLayout.setVisibility(View.GONE);
                brandLayout.setVisibility(View.VISIBLE);

                if (activityContext != null) {
                    startButton.setVisibility(View.GONE);
                    searchButton.setVisibility(View.GONE);
                    artistText.setVisibility(View.GONE);

                    MainPage xyz = (MainPage) activityContext;
                    // If the client failed to initialize, a toast appears, but the cancel button
                    // and loading text below are still shown.
                    if (!xyz.acrInitialized) {
                        Toast.makeText(xyz, "init error",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // A click while a run is already flagged starts nothing new; only the view
                        // updates below apply.
                        if (!xyz.acrRecognizing) {
                            boolean isrunning = false;
                            if (xyz.acrClient != null) {
                                LorvoVexClient y = xyz.acrClient;
                                // A run starts only when the client has config, callback and
                                // config.h set. It stops any previous run, then creates and starts
                                // a new RecognitionTask with the client's callback and marks the
                                // client as recording.
                                if (y.config == null || y.callback == null || y.config.h == null) {
                                    isrunning = false;
                                } else {
                                    y.stopRecognition();
                                    y.recognitionTask = new RecognitionTask(y.callback, y);
                                    y.recognitionTask.start();
                                    y.isRecording = true;

                                    isrunning = true;
                                }
                            }
                            // A null client or missing setup leaves acrRecognizing false.
                            xyz.acrRecognizing = isrunning;
                        }
                    }
                    cancelButton.setVisibility(View.VISIBLE);
                    descriptionText.setText(activityContext.getResources().getString(R.string.recognition_loading));
                    MixerBoxUtils.trackEvent(activityContext, "clickStartRecognition", null);
                }
            }
        };
        startButton.setOnClickListener(startOnClickListener);
        // Restart shares the start handler, so it also checks the permission and may begin a fresh
        // run.
        restartButton.setOnClickListener(startOnClickListener);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activityContext != null) {
                    MainPage xyz = (MainPage) activityContext;

                    // Stops the client only when a run is flagged; the view reset below happens
                    // either way, so cancel also clears the screen when nothing is running.
                    if (xyz.acrRecognizing) {
                        if (xyz.acrClient != null) {
                            xyz.acrRecognizing = false;
                            xyz.acrClient.stopRecognition();
                        }
                    }
                    descriptionText.setText("");
                    artistText.setVisibility(View.GONE);
                    startButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    MixerBoxUtils.trackEvent(activityContext, "clickCancelRecognition", null);
                }
            }
        });

        // Initial state: the ad, cancel, search and artist views are hidden until a click changes
        // them.
        nativeAdLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        artistText.setVisibility(View.GONE);

        ImageView acr = rootView.findViewById(R.id.iv_acr);
        // Opens the brand's web page in a browser; if no activity can handle the intent or the
        // fragment is detached, the exception is ignored.
        acr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lorvovex.com"));
                    startActivity(it);
                } catch (Exception ignored) {
                }
            }
        });
        return rootView;
    }


}
