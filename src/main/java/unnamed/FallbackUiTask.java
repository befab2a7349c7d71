/*
 * Runs one deferred UI action chosen by the kind code. Its two inputs are held as untyped objects
 * that each case casts to the types it expects, so a wrong pairing of kind and arguments throws
 * ClassCastException when run. Most cases show a retry or failure message and reset a view after a
 * failed request. Others fill an explore list, log a cancelled playlist dialog, apply a
 * server-configured banner, or run an action only while its owner is still added. Kinds not
 * listed, such as 0 or 1, fall to the default, which shows a push-success toast and then runs the
 * given action.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;


import app.draritra.vlive.classes.ActionHandler;



import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.BannerType;
import lanmevia.mb32.model.CustomizeBannerButtonInfo;
import lanmevia.mb32.model.CustomizeBannerModel;
import lanmevia.mb32.model.CustomizeBannerTheme;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several deferred actions, chosen by {@code kind}.
 */
public final class FallbackUiTask implements Runnable {
    /**
     * Selects the case in run(); first and second mean something different in each case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public FallbackUiTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 23: {
                PlayerRecommendCallback callback = (PlayerRecommendCallback) first;
                ArrayList items = (ArrayList) second;
                // A new adapter is built on every run, replacing whatever the explore list held
                // before.
                ItemAdapter adapter = new ItemAdapter("isWindowMusicService");
                callback.service.exploreList.setAdapter(adapter);
                adapter.setItems(items);
                return;
            }
            case 22: {
                String message = (String) first;
                MainPage mainPage = (MainPage) second;
                // An empty message falls back to the localized try-again-later text; a null
                // message throws here.
                if (message.isEmpty()) {
                    MixerBoxUtils.showToastMessage(mainPage, mainPage.getResources().getString(R.string.try_again_later), 0);
                    return;
                }
                MixerBoxUtils.showToastMessage(mainPage, message, 0);
                return;
            }
            case 21: {
                ThemeDownloadCallback callback = (ThemeDownloadCallback) first;
                Context context = (Context) second;
                MixerBoxUtils.showToastMessage(context, context.getString(R.string.try_again), 1);
                // 8 is View.GONE, so the progress bar stops taking layout space once the failure
                // toast is shown.
                callback.fragment.progressBar.setVisibility(8);
                return;
            }
            case 20: {
                PlaylistCommentCallback callback = (PlaylistCommentCallback) first;
                // The text comes from the comment fetcher's resources, while the toast is tied to
                // the page passed as second. 0 is Toast.LENGTH_SHORT.
                Toast.makeText((MainPage) second, callback.commentFetcher.getResources().getString(R.string.try_again_later), 0).show();
                return;
            }
            case 19: {
                Context context = (Context) first;
                Dialog dialog = (Dialog) second;
                // The event records the cancel and, when the context is the main page, its current
                // playlist count. A JSON error is only printed, and the event is still sent.
                JSONObject event = new JSONObject();
                try {
                    event.put("action", "cancel");
                    if (context instanceof MainPage) {
                        event.put("playlistSize", ((MainPage) context).playlists.size());
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                MixerBoxUtils.trackEvent(context, "CreatePlaylistDialog", event);
                // The dialog is shown again only if it exists, is hidden and the page is not
                // finishing, which avoids showing it on an activity that is closing.
                if (dialog != null && !dialog.isShowing()
                        && !(context instanceof MainPage && ((MainPage) context).isFinishing())) {
                    dialog.show();
                }
                // The creating flag is cleared last, whether or not the dialog was reshown.
                if (context instanceof MainPage) {
                    ((MainPage) context).isCreatingPlaylist = false;
                }
                return;
            }
            case 18: {
                MainPage mainPage = (MainPage) first;
                MixedGridAdapter.CommentFieldHolder holder = (MixedGridAdapter.CommentFieldHolder) second;
                MixerBoxUtils.showToastMessage(mainPage, mainPage.getString(R.string.try_again_later), 1);
                // 0 is View.VISIBLE and 4 is View.INVISIBLE: the send button returns, and the
                // spinner hides while keeping its space.
                holder.sendButton.setVisibility(0);
                holder.sendingProgress.setVisibility(4);
                return;
            }
            case 17: {
                TextView textView = (TextView) first;
                ProgressBar progressBar = (ProgressBar) second;
                // Shows the text and removes the progress bar (8 = View.GONE) once loading ends.
                textView.setVisibility(0);
                progressBar.setVisibility(8);
                return;
            }
            case 16: {
                MainPage mainPage = (MainPage) first;
                KeyedJson response = (KeyedJson) second;
                boolean shown = false;
                // A missing or empty customizeBannerInfo object, like a disabled banner, clears
                // the page's banner state and posts no event.
                JSONObject bannerInfo = response.json.optJSONObject("customizeBannerInfo");
                if (bannerInfo != null && bannerInfo.length() != 0) {
                    CustomizeBannerModel model = (CustomizeBannerModel) JsonMapper.INSTANCE.fromJson(bannerInfo.toString(),
                            CustomizeBannerModel.class);
                    if (!model.getEnable()) {
                        mainPage.customizeBannerState = "";
                    } else {
                        DeepLinkHandler handler = new DeepLinkHandler(mainPage);
                        mainPage.binding.bannerTitle.setText(model.getTitle());
                        mainPage.binding.bannerMessage.setText(model.getMessage());
                        CustomizeBannerButtonInfo continueButton = model.getContinueButton();
                        // A disabled button is made invisible (4) rather than gone, so the banner
                        // layout keeps its size.
                        if (continueButton.getEnable()) {
                            mainPage.binding.bannerContinueButton.setText(continueButton.getTitle());
                            mainPage.binding.bannerContinueButton.setOnClickListener(
                                    new CustomizeBannerClickListener(mainPage, continueButton, handler));
                        } else {
                            mainPage.binding.bannerContinueButton.setVisibility(4);
                        }
                        CustomizeBannerButtonInfo otherButton = model.getOtherButton();
                        if (otherButton.getEnable()) {
                            mainPage.binding.bannerOtherButton.setText(otherButton.getTitle());
                            mainPage.binding.bannerOtherButton.setOnClickListener(
                                    new CustomizeBannerClickListener(mainPage, otherButton, handler));
                        } else {
                            mainPage.binding.bannerOtherButton.setVisibility(4);
                        }
                        CustomizeBannerTheme theme = model.getTheme();
                        // A value starting with # is a color: it is painted as a plain background
                        // for the square type and as a tint over the image otherwise. Any other
                        // value is loaded as an image when a type is set. An empty value falls
                        // back to the action bar color.
                        if (!TextUtils.isEmpty(theme.getBg())) {
                            if (theme.getBg().startsWith("#")) {
                                if (!TextUtils.isEmpty(theme.getBgType())
                                        && BannerType.SQUARE.getTypeStr().equals(theme.getBgType())) {
                                    // Clears any earlier drawable first so the solid color is not
                                    // hidden underneath it.
                                    mainPage.binding.bannerBackground.setImageResource(0);
                                    mainPage.binding.bannerBackground.setBackgroundColor(Color.parseColor(theme.getBg()));
                                } else {
                                    mainPage.binding.bannerBackground.setColorFilter(Color.parseColor(theme.getBg()));
                                }
                            } else if (!theme.getBgType().isEmpty()) {
                                // Background that is not a color is loaded as an image
                                ImageLoader.loadImageOptionalCrossFade(mainPage, theme.getBg(), mainPage.binding.bannerBackground, 0, true);
                            }
                        } else {
                            mainPage.binding.bannerBackground.setImageResource(0);
                            mainPage.binding.bannerBackground.setBackgroundColor(ThemeManager.getActionBarColor(mainPage));
                        }
                        // Each color below is applied only when present. Color.parseColor throws
                        // IllegalArgumentException on text it cannot read, for example "red-ish".
                        if (!TextUtils.isEmpty(theme.getTitle())) {
                            mainPage.binding.bannerTitle.setTextColor(Color.parseColor(theme.getTitle()));
                        }
                        if (!TextUtils.isEmpty(theme.getMessage())) {
                            mainPage.binding.bannerMessage.setTextColor(Color.parseColor(theme.getMessage()));
                        }
                        if (!TextUtils.isEmpty(theme.getContinueButtonBg())) {
                            mainPage.binding.bannerContinueButton.setBackgroundColor(Color.parseColor(theme.getContinueButtonBg()));
                        }
                        if (!TextUtils.isEmpty(theme.getContinueButtonText())) {
                            mainPage.binding.bannerContinueButton.setTextColor(Color.parseColor(theme.getContinueButtonText()));
                        }
                        if (!TextUtils.isEmpty(theme.getOtherButtonBg())) {
                            mainPage.binding.bannerOtherButton.setBackgroundColor(Color.parseColor(theme.getOtherButtonBg()));
                        }
                        if (!TextUtils.isEmpty(theme.getOtherButtonText())) {
                            mainPage.binding.bannerOtherButton.setTextColor(Color.parseColor(theme.getOtherButtonText()));
                        }
                        shown = true;
                    }
                    // Only a fully applied banner posts event 36 with its flag set on the default
                    // event bus, letting subscribers react.
                    if (shown) {
                        BusEvent event = new BusEvent(36);
                        event.flag = true;
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }
                } else {
                    mainPage.customizeBannerState = "";
                }
                return;
            }
            case 2: {
                JSONObject json = (JSONObject) first;
                // Passes the JSON as is to the room creation confirmation, with the activity as
                // host.
                ActionHandler.confirmCreateRoom((Activity) second, json);
                return;
            }
            case 25: {
                TaskOwner owner = (TaskOwner) first;
                Context context = (Context) second;
                // A non-null owner is cast to an import dialog host and marked successful. A null
                // owner counts as failure and shows the delete-failed toast instead.
                if (owner != null) {
                    ((ImportDialogHost) owner).markSuccess();
                    return;
                }
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.delete_fail_try_again), 1);
                return;
            }
            case 24: {
                SocialFeedCallback5 callback = (SocialFeedCallback5) first;
                Runnable action = (Runnable) second;
                // The action runs only while callback.viewModel reports isAdded(), so a late
                // callback does nothing once that check fails.
                if (callback.viewModel.isAdded()) {
                    action.run();
                }
                return;
            }
            default: {
                Context context = (Context) first;
                Runnable action = (Runnable) second;
                // 1 is Toast.LENGTH_LONG; the toast is shown before the action runs.
                Toast.makeText(context, context.getString(R.string.push_success), 1).show();
                action.run();
                return;
            }
        }
    }
}
