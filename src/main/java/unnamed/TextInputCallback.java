/*
 * Handles text entered in a dialog. The index given at construction picks both the action and the
 * type the target is cast to. Index 0 trims the input, checks it as an email address and starts a
 * login request from an email verification page. Index 1 reads a number of minutes and schedules a
 * sleep timer as replacing one-shot work. Any other index refreshes the main page from a fragment
 * and submits any non-empty text. A target of the wrong type for its index fails with a
 * ClassCastException when cast.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.worker.SleepTimerWorker;

public final class TextInputCallback implements DialogFactory.TextInputListener {

    /**
     * Cast by index: MBEmailVerifyActivity for 0, an Activity for 1 that must also be a MainPage
     * once a valid time is entered, and a Fragment for any other value.
     */
    public final Object target;
    public final int index;

    public TextInputCallback(Object target, int index) {
        this.index = index;
        this.target = target;
    }


    @Override
    public final void onTextEntered(String user) {

        switch (index) {

            case 0 -> {
                MBEmailVerifyActivity page = (MBEmailVerifyActivity) target;

                final int ZERO = MBEmailVerifyActivity.ZERO;
                String user1 = user;
                int startIndex = 0;
                int endIndex = user1.length() - 1;
                int startFlag = 0;

                // Trims leading and trailing characters up to ' '
                while (true) {
                    if (startIndex > endIndex) {
                        break;
                    }
                    // Characters with code 32 or less count as blank; startFlag 0 looks at the
                    // front, 1 at the back. For " a@b " startIndex ends at 1 and endIndex at 3,
                    // giving "a@b"; all-blank or empty input leaves startIndex past endIndex and
                    // yields an empty string.
                    boolean blank = kotlin.jvm.internal.Intrinsics.compare(user1.charAt(startFlag == 0 ? startIndex : endIndex), 32)
                            <= 0;
                    if (startFlag == 0) {
                        if (!blank) {
                            startFlag = 1;
                        } else {
                            startIndex++;
                        }
                    } else if (!blank) {
                        break;
                    } else {
                        endIndex--;
                    }
                }

                user = user1.subSequence(startIndex, endIndex + 1).toString();

                boolean valid = AccountHelper.isValidEmail(user);
                if (!valid) {
                    MixerBoxUtils.showToastMessage(page, page.getResources().getString(R.string.enter_valid_email), Toast.LENGTH_LONG);
                } else {
                    page.userEmail = user;
                    // The feature flag picks the login request type; both kinds get the trimmed
                    // address that was just stored in page.userEmail.
                    if (AdConfig.getInstance().isMbIdEnable()) {
                        LoginRequests.requestMbIdCode(page, page.userEmail, "normalLogin", "mbid", null);
                    } else {
                        LoginRequests.requestEmailLogin(page, page.userEmail, "normalLogin", "email", null);
                    }

                }
            }

            case 1 -> {
                Activity activity = (Activity) target;

                int timeVal;
                // Input longer than four characters is replaced by the 1440 cap before parsing, so
                // "99999" becomes 1440, and so does any long non-numeric text.
                if (user.length() > 4) {
                    user = "1440";
                }
                try {
                    timeVal = Integer.valueOf(user);
                } catch (Exception e) {
                    MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT);
                    return;
                }
                // The text is saved before the range check, so a parsable value below 1 such as
                // "0" or "-5" is still stored; only a parse failure returns before saving.
                PreferenceCache.putString(activity, "keysleeptimertext", user);
                if (timeVal < 1) {
                    MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.sleep_timer_least), Toast.LENGTH_LONG);
                    // Reopens the sleep timer dialog so the user can enter the time again.
                    DialogFactory.showSleepTimerDialog(activity);
                } else {
                    // Four-digit values can still exceed the cap: "2000" is clamped to 1440
                    // minutes.
                    if (timeVal > 1440) {
                        timeVal = 1440;
                    }
                    MainPage mainPage = (MainPage) activity;
                    MixerBoxMusicPlayerService.PlayerBinder binder = mainPage.playerBinder;
                    if (binder == null) {
                        MixerBoxUtils.showToastMessage(mainPage, mainPage.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                    } else {
                        MixerBoxMusicPlayerService service = binder.getService();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.add(Calendar.MINUTE, timeVal);
                        // The delay is the chosen minutes in milliseconds minus the few
                        // milliseconds between the two clock reads; 30 minutes gives about
                        // 1,800,000 ms.
                        long delay = calendar.getTimeInMillis() - System.currentTimeMillis();
                        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SleepTimerWorker.class)
                                .setInitialDelay(delay, TimeUnit.MILLISECONDS).build();
                        WorkManagerImpl workManager = WorkManagerImpl.getInstance(service.getApplicationContext());
                        List<OneTimeWorkRequest> requests = Collections.singletonList(request);
                        // REPLACE under the service's unique work name cancels any sleep timer
                        // still pending under that name, so only the newest timer stays.
                        workManager.enqueueUniqueWork(service.sleepWorkTag, ExistingWorkPolicy.REPLACE, requests);

                        // The confirmation toast appears only if an added timer fragment or a
                        // timer controller was updated.
                        boolean sleepTimerActive = false;
                        if (mainPage.timerFragment != null && mainPage.timerFragment.isAdded()) {
                            sleepTimerActive = true;
                            mainPage.timerFragment.updateSleepTimer();
                        }
                        if (mainPage.timerController != null) {
                            sleepTimerActive = true;
                            mainPage.timerController.setSleepTimerActive(true);
                        }

                        if (sleepTimerActive) {
                            // The message is the first string, then the clamped minutes, then the
                            // second string.
                            MixerBoxUtils.showToastMessage(mainPage, mainPage.getResources().getString(R.string.sleep_timer_tv1) + timeVal + mainPage.getResources().getString(R.string.sleep_timer_tv2), Toast.LENGTH_LONG);
                        }
                    }
                }

            }
            default -> {
                Fragment page = (Fragment) target;

                final Fragment mainFgm = page;
                MixerBoxUtils.runMainPageUpdate(mainFgm.getActivity());


                // Empty or null text skips the submit, but the main page update above still runs.
                if (user != null && user.length() > 0) {
                    NetworkUtils.submitText(mainFgm.getActivity(), user);
                }

            }
        }


    }

}
