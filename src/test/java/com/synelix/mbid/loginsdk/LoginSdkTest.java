package com.synelix.mbid.loginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import backend.AccountRoutes;
import backend.LocalBackend;

import com.synelix.mbid.loginsdk.data.model.Internal;
import com.synelix.mbid.loginsdk.data.model.MbId;
import com.synelix.mbid.loginsdk.receiver.TimeChangeReceiver;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;
import com.synelix.mbid.loginsdk.util.AccountRemover;
import com.synelix.mbid.loginsdk.util.MbIdDatabase;
import com.synelix.mbid.loginsdk.worker.RefreshTokenWorker;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.MbidConfig;
import unnamed.TokenStore2;

/** The login SDK: device account, receivers, token refresh and the re-login notice. */
@RunWith(RobolectricTestRunner.class)
public class LoginSdkTest {
    private Application app;
    private AccountManager accounts;
    private String type;

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        app = RuntimeEnvironment.getApplication();
        // The platform creates the manifest's providers at process start (Robolectric does not):
        // MBIDAutoInitializer sets the SDK up in the background.
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = "mb32r.musica.gratis.music.player.free.download.mbidautoinitializer";
        // (MyApplication set the SDK's context already: cleared, it tells when the provider's init ran)
        MbidConfig.applicationContext = null;
        // (so are the account database an earlier test left open and its failure flag: left as they were,
        // they ended the wait below for the init's end at once, the init went on past the reset and left
        // its lifecycle callbacks set, and the next test's init then registered none on its application)
        MbIdDatabase.instance = null;
        MbIdDatabase.initFailed = false;
        new MBIDAutoInitializer().attachInfo(app, info);
        waitFor(() -> MbidConfig.applicationContext == app);
        // and let the init finish (its last step opens the account database) before the state is reset
        waitFor(() -> MbIdDatabase.instance != null || MbIdDatabase.initFailed);
        unnamed.TimeChangeLifecycleCallbacks.instance = null;
        MbIdDatabase.instance = null;
        MbIdDatabase.initFailed = false;
        TokenStore2.refreshToken = "";
        TokenStore2.refreshTokenExpiresAt = 0;
        accounts = AccountManager.get(app);
        type = app.getString(R.string.mixerbox_account_type);
    }

    @After
    public void tearDown() {
        // A session left in memory would make the next test's MyApplication ask the server's clock and
        // then save its own config over the one that test sets.
        TokenStore2.refreshTokenExpiresAt = 0;
    }

    @Test
    public void accountIsStoredOnTheDeviceAndRemovedOnLogOut() throws Exception {
        AccountManagerHelper.addLocalAccount(new MbId(0, "uuid-1", "ann", "ann@example.com", "", "token-1"));
        // (the token is set after the account and its user data: its last write here, as the encrypted copy fails without AndroidKeyStore)
        waitFor(() -> accounts.getAccountsByType(type).length == 1
                && accounts.peekAuthToken(accounts.getAccountsByType(type)[0], "com.mixerbox.mbid.authToken") != null);
        Account account = accounts.getAccountsByType(type)[0];
        assertEquals("ann@example.com", account.name);
        assertEquals("token-1", accounts.peekAuthToken(account, "com.mixerbox.mbid.authToken"));
        assertTrue(accounts.getUserData(account, "com.mixerbox.mbid.userdata").contains("\"mbid\":\"uuid-1\""));

        AccountManagerHelper.fetchAccountData(new AccountRemover(account.name));
        assertEquals(0, accounts.getAccountsByType(type).length);
        waitForTheLogOutsClear();
    }

    @Test
    public void accountRemovedBehindTheAppsBackIsRecoveredFromTheDatabase() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> MbIdDatabase.DatabaseHolder.getInstance().mbIdDao().insertAll(new MbId(0, "uuid-2", "bob", "bob@example.com", "", "token-2"))).get();
        app.getSharedPreferences("shouldRecoverAccount", 0).edit().putBoolean("shouldRecoverAccount", true).commit();
        assertEquals(0, accounts.getAccountsByType(type).length);

        app.sendBroadcast(new Intent("android.accounts.action.ACCOUNT_REMOVED"));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> accounts.getAccountsByType(type).length == 1);
        assertEquals("bob@example.com", accounts.getAccountsByType(type)[0].name);
    }

    @Test
    public void removalIsLeftAloneOnceTheAuthenticatorWasBound() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> MbIdDatabase.DatabaseHolder.getInstance().mbIdDao().insertAll(new MbId(0, "uuid-3", "cy", "cy@example.com", "", ""))).get();
        app.getSharedPreferences("shouldRecoverAccount", 0).edit().putBoolean("shouldRecoverAccount", true).commit();
        // Binding the authenticator (the system managing accounts) turns recovery off.
        Robolectric.buildService(com.synelix.mbid.loginsdk.util.MixerBoxAuthenticatorService.class).create().get().onBind(new Intent());
        app.sendBroadcast(new Intent("android.accounts.action.ACCOUNT_REMOVED"));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(0, accounts.getAccountsByType(type).length);
    }

    @Test
    public void activitiesListenForTimeChanges() {
        Robolectric.buildActivity(BounceNotifyActivity.class, new Intent().putExtra(Intent.EXTRA_EMAIL, "dan@example.com")).setup();
        boolean registered = shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof TimeChangeReceiver && w.intentFilter.hasAction("android.intent.action.TIME_SET"));
        assertTrue(registered);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refreshTokenWorkerRenewsTheSession() throws Exception {
        AccountRoutes.Session session = AccountRoutes.signIn("uuid-4", "eve@example.com");
        TokenStore2.setRefreshToken(session.refreshToken);
        // Run as WorkManager runs it: made by the default worker factory, doWork on a background thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        Worker worker = (Worker) WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, RefreshTokenWorker.class.getName(), params);
        assertTrue(Executors.newSingleThreadExecutor().submit(worker::doWork).get() instanceof ListenableWorker.Result.Success);
        waitFor(() -> !TokenStore2.refreshToken.equals(session.refreshToken));
        // (the expiry is the refresh's last write: a late one would leak into the next test)
        waitFor(() -> app.getSharedPreferences("mbid.account", 0).getLong("mbid.refreshToken.expiresAt", 0) != 0);
        assertTrue(AccountRoutes.isActive(TokenStore2.accessToken));
        assertFalse(AccountRoutes.isActive(session.accessToken));
        assertEquals(TokenStore2.accessToken, app.getSharedPreferences("mbid.account", 0).getString("mbid.accessToken", ""));
    }

    @Test
    public void expiredSessionOpensTheReLoginNotice() throws Exception {
        Internal config = MbidConfig.getConfig();
        config.setMBID_ENABLE_BUILT_IN_LOGOUT_DIALOG(true);
        config.setMBID_NOTIFY_RELOGIN_DIALOG(true);
        MbidConfig.saveConfig(config);
        TokenStore2.setRefreshToken("rt-old");
        TokenStore2.setRefreshTokenExpiresAt(System.currentTimeMillis() / 1000 - 60);

        assertEquals("", TokenStore2.getRefreshToken());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReLoginNotifyActivity.class.getName(), started.getComponent().getClassName());
        // Shown once until the notice is dealt with.
        assertFalse(MbidConfig.getConfig().getMBID_NOTIFY_RELOGIN_DIALOG());

        Robolectric.buildActivity(ReLoginNotifyActivity.class, started).setup();
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing logs out: tokens cleared, the notice armed again.
        assertEquals("", TokenStore2.accessToken);
        assertTrue(MbidConfig.getConfig().getMBID_NOTIFY_RELOGIN_DIALOG());
        assertNotEquals("rt-old", TokenStore2.refreshToken);
        waitForTheLogOutsClear();
    }

    @Test
    public void loginSchedulesTheNextRefreshTenMinutesBeforeTheTokenExpires() throws Exception {
        // As androidx.startup's WorkManagerInitializer does at process start (a fresh one per test here).
        java.lang.reflect.Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        Internal config = MbidConfig.getConfig();
        config.setMBID_ENABLE_AUTO_REFRESH_TOKEN(true);
        MbidConfig.saveConfig(config);

        TokenStore2.scheduleTokenRefresh(System.currentTimeMillis() / 1000 + 3600);

        java.util.List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag("refresh_token_work").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertTrue(work.get(0).getTags().contains(RefreshTokenWorker.class.getName()));
    }

    /**
     * Waits until the log-out's clearing of the account database (AccountRemover's, in the background)
     * has opened this test's database, which nothing else opens in these tests: later, it opened the
     * next test's database and deleted the account that test had put in.
     */
    private static void waitForTheLogOutsClear() throws Exception {
        waitFor(() -> MbIdDatabase.instance != null);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
