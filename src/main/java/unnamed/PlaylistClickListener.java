package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import lanmevia.mb32.MainPage;
import mb32r.musica.gratis.music.player.free.download.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener of the social feed's rows; kind selects the action and the class target is cast
 * to: 1 the login SDK account picker's continue button, 6 the new-post bar's playlist button (a playlist is picked for a new post), 7 a playlist
 * post's cover (the playlist opens), 8 a song post's content (the song plays), 14 the song picker's
 * cancel button, 18 a page's update button, 19 the post editor's done button (edit mode); 5 the
 * "create playlist" row (PlaylistItemView), 12 the add-to-playlist sheet's OK button,
 * 16 the edit-info page's save button, 17 the mailbox's announcement button, 13 the log-in
 * prompt's continue button, 11 a sponsor card (its link opens).
 */
public final class PlaylistClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlaylistClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // The login SDK's account picker: "continue" returns the shown account (action 0),
                // as its skip button returns action 1 (ClickDispatcher kind 7).
                com.synelix.mbid.loginsdk.AccountPickerActivity picker = (com.synelix.mbid.loginsdk.AccountPickerActivity) target;
                picker.binding.progress.setVisibility(View.VISIBLE);
                android.content.Intent result = new android.content.Intent();
                result.putExtra("keyExtraMBIDInfo", picker.accountUserData);
                result.putExtra("keyExtraAction", 0);
                picker.setResult(android.app.Activity.RESULT_OK, result);
                picker.finish();
                return;
            }
            case 5: {
                // The name sheet opens; from the add-to-playlist sheet, the new playlist gets its songs.
                PlaylistItemView row = (PlaylistItemView) target;
                if (row.callback instanceof AddToPlaylistDialog) {
                    AddToPlaylistDialog sheet = (AddToPlaylistDialog) row.callback;
                    sheet.bottomSheet.dismiss();
                    DialogFactory.showCreatePlaylistDialog(row.context, sheet.songs, sheet.bottomSheet, sheet.isMp3Source, sheet.playlistEntry);
                } else {
                    DialogFactory.showCreatePlaylistDialog(row.context, null, null, row.isLocal, null);
                }
                return;
            }
            case 12: {
                // The songs go to the selected playlist row.
                AddToPlaylistDialog sheet = (AddToPlaylistDialog) target;
                LibraryItem row = (LibraryItem) sheet.playlistItems.get(sheet.selectedIndex);
                sheet.closeAlreadyLogged = true;
                sheet.addToPlaylist(new lanmevia.mb32.classes.PlaylistItem(row.playlistId, row.title, "", "", "0", "0", "", false));
                sheet.bottomSheet.dismiss();
                return;
            }
            case 6: {
                FeedPostFragment fragment = (FeedPostFragment) target;
                MainPage mainPage = fragment.mainPage;
                WidgetUpdater.logEvent(mainPage, "ClickFeedNewPostSelectObject", "playlist", null);
                FragmentManager fragmentManager = mainPage.getSupportFragmentManager();
                // The picked playlist opens the new-post page (ContextHolder.onPlaylistSelected).
                new SelectPlaylistDialog(mainPage, new ContextHolder(fragment, 0))
                        .show(fragmentManager, "SelectPlaylistDialogFragment");
                return;
            }
            case 7: {
                ContentViewFragment item = (ContentViewFragment) target;
                if (item.playlist != null) {
                    item.onPlaylistClicked("thumbnail", item.playlist);
                }
                return;
            }
            case 8: {
                ShareFeedFragment item = (ShareFeedFragment) target;
                if (item.song != null) {
                    MixerBoxUtils.playPlaylistFrom(item.mainPage, null, item.song, true, null);
                }
                return;
            }
            case 14:
                // The song picker's cancel button closes it.
                ((SelectSongDialog2) target).dismiss();
                return;
            case 18: {
                // A page's "update" button loads the page again.
                PageFragment page = (PageFragment) target;
                page.updateButton.setVisibility(View.GONE);
                page.fetchPage(page.pageName);
                return;
            }
            case 19: {
                // The post editor's done button in edit mode: a curator's edit curates the post,
                // the author's edit sends the new text.
                WidgetUpdater editor = (WidgetUpdater) target;
                if (editor.post == null) return;
                if (editor.isCurator && !editor.post.canEdit) {
                    editor.curatePost();
                    return;
                }
                JSONObject body = new JSONObject();
                try {
                    body.put("message", editor.editText.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                editor.progressBar.setVisibility(View.VISIBLE);
                String url = String.format("%s&action=editPost&postId=%s", MixerBoxApi.buildUrl("SocialFeed", null), editor.post.getId());
                MixerBoxApi.postJsonObjectAsync(url, body, new CreatePostCallback(editor, editor.activity));
                return;
            }
            case 16: {
                // The edit-info page's save button: an invalid e-mail shows the warning and saves
                // nothing; else the e-mail is kept and the name goes to the server (ProfileSaveHandler ends the
                // save, or uploads a picked picture).
                EditInfoFragment info = (EditInfoFragment) target;
                MainPage page = (MainPage) info.getActivity();
                String email = info.emailField.getText().toString().trim();
                boolean invalid = !email.isEmpty() && !lanmevia.mb32.account.AccountHelper.isValidEmail(email);
                info.rootView.findViewById(R.id.invalid_email_warning).setVisibility(invalid ? View.VISIBLE : View.INVISIBLE);
                if (invalid) return;
                PreferenceCache.putString(page, "useremail", email);
                info.progressDialog.show();
                MixerBoxUtils.updateNickname(page, info.nameField.getText().toString().trim(), new ProfileSaveHandler(info, page));
                return;
            }
            case 17: {
                // The mailbox's announcement button: the setting IAA that DelegatingListener2 stored
                // shows in the second slot, an image ad from its saved fields (IaaSettings.save) or
                // a web page by its url and title.
                androidx.fragment.app.FragmentActivity activity = ((MailboxFragment) target).requireActivity();
                android.content.SharedPreferences prefs = activity.getSharedPreferences(activity.getString(StringKeys.lib_shared_pref_name), 0);
                AdLoader iaa;
                if (prefs.getBoolean(activity.getString(StringKeys.pref_key_IsImageIaa), false)) {
                    iaa = new TimerHolder(new IaaSettings(prefs.getString(activity.getString(StringKeys.pref_key_imageUrl), null),
                            prefs.getString(activity.getString(StringKeys.pref_key_acceptBtnText), null),
                            prefs.getString(activity.getString(StringKeys.pref_key_acceptBtnTextColor), null),
                            prefs.getString(activity.getString(StringKeys.pref_key_acceptBtnBgColor), null),
                            prefs.getString(activity.getString(StringKeys.pref_key_cancelBtnTextColor), null),
                            prefs.getString(activity.getString(StringKeys.pref_key_cancelBtnBgColor), null),
                            prefs.getString(activity.getString(StringKeys.pref_key_marketUrl), null),
                            prefs.getString(activity.getString(StringKeys.pref_key_acceptBtnTextStyle), null),
                            prefs.getInt(activity.getString(StringKeys.pref_key_acceptBtnTextSize), 0),
                            prefs.getInt(activity.getString(StringKeys.pref_key_iaa_minDisplayDuration), -1),
                            prefs.getBoolean(activity.getString(StringKeys.pref_key_iaa_autoRedirect), false),
                            new SettingsProvider(activity, prefs)));
                } else {
                    iaa = new IaaWebDialog(new UrlSettings(prefs.getString(activity.getString(StringKeys.pref_key_setting_iaa_url), null),
                            prefs.getString(activity.getString(StringKeys.pref_key_setting_iaa_title), null), null, null, null));
                }
                AdSlots.secondaryIaaHolder.iaa = iaa;
                iaa.showDialog(activity, new AdLoader.LoadOptions(null, true));
                return;
            }
            case 13: {
                // The log-in prompt's continue: an address the login does not take gets the
                // warning; else, as the forced e-mail dialog does, the verified dialog asks whether
                // this device's data goes to the account, then the code is sent to the address and
                // the prompt closes.
                LoginPromptDialog prompt = (LoginPromptDialog) target;
                String email = prompt.getEmailInput();
                androidx.fragment.app.FragmentActivity activity = prompt.requireActivity();
                prompt.logLoginPromptAction(true);
                if (!prompt.viewModel.isSupported(email)) {
                    String warning = prompt.getResources().getString(R.string.ems_email_not_support_warning_message);
                    MixerBoxUtils.showToastMessage(activity, String.format(warning, prompt.viewModel.unsupportedDomains), 1);
                    return;
                }
                android.app.Dialog verified = LoginPromptDialog.showEmailVerifiedDialog(activity, () -> {
                    prompt.viewModel.email = email;
                    lanmevia.mb32.account.AccountHelper.loginWithEmail(activity, email, prompt.entrySource);
                    prompt.dismissAllowingStateLoss();
                });
                verified.setCancelable(false);
                verified.show();
                return;
            }
            case 11: {
                // A sponsor card: its link opens on the main page (as a banner's does).
                SponsorCardHolder card = (SponsorCardHolder) target;
                JSONObject event = new JSONObject();
                try {
                    event.put("scheme", card.scheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(card.context, "ClickSponsorCard", event);
                if (!card.scheme.isEmpty() && card.context instanceof MainPage) {
                    DeepLinkHandler handler = new DeepLinkHandler((MainPage) card.context);
                    handler.shouldSetTab = false;
                    handler.handleDeepLink(card.scheme);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("PlaylistClickListener kind " + kind);
        }
    }
}
