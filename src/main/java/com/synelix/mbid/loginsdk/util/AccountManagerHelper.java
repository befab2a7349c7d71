/*
 * Bridges MbId records and the Android AccountManager for the SDK's account type. addAccount
 * creates the system account with JSON user data and an auth token, or hands an existing account
 * to updateAccount. addLocalAccount, on an IO coroutine, turns recovery on, registers the account,
 * then persists the record to shared preferences and the database that the receivers later restore
 * from. fetchAccountData reads the first account of the type into an AccountUserData and reports
 * it, or nulls, to an AccountCallback. An account is identified by the MbId's email plus the type
 * from a string resource, and every entry point takes its context from MbidConfig.
 */
package com.synelix.mbid.loginsdk.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.synelix.mbid.loginsdk.data.model.MbId;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.CipherKeys;
import kotlin.coroutines.Continuation;
import unnamed.MbidConfig;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MbIdDao;
import kotlinx.coroutines.CoroutineScopeKt;
import mb32r.musica.gratis.music.player.free.download.R;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class AccountManagerHelper {

    /**
     * Receives the account and its user data, or null for both when no account of the SDK type
     * exists.
     */
    public interface AccountCallback {
        void onAccountLoaded(Account account, AccountUserData data);
    }


    public static final void addAccount(MbId mbId) {
        Intrinsics.checkNotNullParameter(mbId, "mbId");
        try {
            Context context = MbidConfig.getApplicationContext();
            AccountManager accountManager = AccountManager.get(context);
            Intrinsics.checkNotNullExpressionValue(accountManager, "get(this)");
            // The account name is the MbId email; an empty email makes the Account constructor
            // throw, and the outer catch swallows that.
            Account account = new Account(mbId.getEmail(), context.getResources().getString(R.string.mixerbox_account_type));
            // addAccountExplicitly returns false when an account with this name and type already
            // exists, and that case goes to updateAccount, which merges into the existing user
            // data.
            if (accountManager.addAccountExplicitly(account, "", null)) {
                AccountUserData accountUserData = new AccountUserData();
                String packageName = context.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "this.packageName");
                // createBy records the package that created the account; updateAccount later fills
                // in a username only for accounts this package created.
                accountUserData.setCreateBy(packageName);
                accountUserData.setUsername(mbId.getUsername());
                accountUserData.setMbid(mbId.getUuid());
                accountManager.setUserData(account, "com.mixerbox.mbid.userdata", new Gson().toJson(accountUserData));
                // The plain token is set first; when an encryptToken is present, its decrypted
                // value is set under the same key afterwards and replaces it. Records saved by
                // addLocalAccount carry only the encrypted form.
                if (!TextUtils.isEmpty(mbId.getToken())) {
                    accountManager.setAuthToken(account, "com.mixerbox.mbid.authToken", mbId.getToken());
                }
                if (!TextUtils.isEmpty(mbId.getEncryptToken())) {
                    accountManager.setAuthToken(account, "com.mixerbox.mbid.authToken", CipherKeys.INSTANCE.decrypt(mbId.getEncryptToken()));
                }
            } else {
                updateAccount(mbId);
            }
        } catch (Exception e) {
            // Any exception from AccountManager, Gson or decryption is dropped without reaching
            // the caller.
            e.getMessage();
        }
    }

    /**
     * Returns immediately and the work runs later on an IO-dispatcher coroutine, so callers can't
     * assume the account or the stored copies exist when this returns.
     */
    public static final void addLocalAccount(final MbId mbId) {
        @DebugMetadata(c = "com.synelix.mbid.loginsdk.util.AccountMangerHelper$addLocalAccount$1", f = "AccountMangerHelper.kt", l = {}, m = "invokeSuspend")
        final class AddLocalAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            AddLocalAccountCoroutine(Continuation<? super AddLocalAccountCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new AddLocalAccountCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((AddLocalAccountCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    // The recovery flag is set first so the receivers restore the account from now
                    // on; binding the authenticator service clears it again.
                    MbidConfig.getApplicationContext().getSharedPreferences("shouldRecoverAccount", 0).edit().putBoolean("shouldRecoverAccount", true).apply();
                    // addAccount runs before the token is rewritten, so it still sees the plain
                    // token.
                    addAccount(mbId);
                    // The plain token is kept only in encrypted form
                    if (!TextUtils.isEmpty(mbId.getToken())) {
                        String str = "";
                        // Example: an MbId with token "abc" leaves here with token "" and
                        // encryptToken holding the encrypt result; a null encrypt result is stored
                        // as "".
                        String encrypted = !TextUtils.isEmpty(mbId.getToken()) ? CipherKeys.INSTANCE.encrypt(mbId.getToken()) : null;
                        mbId.setEncryptToken(encrypted != null ? encrypted : str);
                        mbId.setToken(str);
                    }
                    // The receivers parse this JSON when the database lookup throws, so it must
                    // stay readable as an MbId.
                    String json = new Gson().toJson(mbId);
                    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(mbId)");
                    MbidConfig.getApplicationContext().getSharedPreferences("accountData", 0).edit().putString("accountData", json).apply();


                    // The record is also inserted into the database, whose newest row (getLast)
                    // the receivers try first; a null database skips this step quietly.
                    MbIdDatabase.DatabaseHolder holder = MbIdDatabase.holder;
                    MbIdDatabase database = MbIdDatabase.DatabaseHolder.getInstance();
                    MbIdDao dao = database != null ? database.mbIdDao() : null;
                    if (dao != null) {
                        dao.insertAll(mbId);
                    }
                } catch (Exception e) {
                    // A failure stops the remaining steps; whatever was already written stays as
                    // it is.
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddLocalAccountCoroutine(null));
    }


    /**
     * Runs synchronously on the caller's thread and calls the callback exactly once unless an
     * AccountManager or Gson call throws.
     */
    public static final void fetchAccountData(AccountCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = MbidConfig.getApplicationContext();
        AccountManager instance = AccountManager.get(context);
        Intrinsics.checkNotNullExpressionValue(instance, "get(ctx)");
        Account[] accountsByType = instance.getAccountsByType(context.getResources().getString(R.string.mixerbox_account_type));
        Intrinsics.checkNotNullExpressionValue(accountsByType, "mAccountManager.getAccou…g.mixerbox_account_type))");
        // With no accounts of the type, the callback gets (null, null), which
        // RecoverAccountCallback treats as the signal to restore.
        if ((accountsByType.length == 0 ? 1 : 0) != 0) {
            callback.onAccountLoaded(null, null);
            return;
        }
        // Only the first account is used; the Account rebuilt from its name and type addresses the
        // same entry for the user-data and token lookups.
        Account account = new Account(accountsByType[0].name, context.getResources().getString(R.string.mixerbox_account_type));
        String userData = instance.getUserData(account, "com.mixerbox.mbid.userdata");
        AccountUserData accountUserData = new AccountUserData();
        // Stored user data keeps its fields and only gains the email from the account name;
        // without it, a fresh object marks this package as creator and leaves username and mbid
        // unset.
        if (!TextUtils.isEmpty(userData)) {
            Object parsed = new Gson().fromJson(instance.getUserData(account, "com.mixerbox.mbid.userdata"), AccountUserData.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(mAccount…ountUserData::class.java)");
            accountUserData = (AccountUserData) parsed;
            String str = accountsByType[0].name;
            Intrinsics.checkNotNullExpressionValue(str, "availableAccounts[0].name");
            accountUserData.setEmail(str);
        } else {
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "ctx.packageName");
            accountUserData.setCreateBy(packageName);
            String str2 = accountsByType[0].name;
            Intrinsics.checkNotNullExpressionValue(str2, "availableAccounts[0].name");
            accountUserData.setEmail(str2);
        }
        // peekAuthToken returns only a cached token and never prompts; a missing token becomes the
        // empty string.
        String peekAuthToken = instance.peekAuthToken(account, "com.mixerbox.mbid.authToken");
        if (peekAuthToken == null) {
            peekAuthToken = "";
        }
        accountUserData.setToken(peekAuthToken);
        callback.onAccountLoaded(accountsByType[0], accountUserData);
    }

    /**
     * Reached when addAccountExplicitly reports that the account exists; it merges the MbId into
     * that account's user data rather than replacing it.
     */
    public static void updateAccount(MbId mbId) {
        Context context = MbidConfig.getApplicationContext();
        AccountManager instance = AccountManager.get(context);
        Intrinsics.checkNotNullExpressionValue(instance, "get(ctx)");
        Account account = new Account(mbId.getEmail(), context.getResources().getString(R.string.mixerbox_account_type));
        String userData = instance.getUserData(account, "com.mixerbox.mbid.userdata");
        AccountUserData accountUserData = new AccountUserData();
        Object obj = accountUserData;
        // Example: user data with this package as createBy and an empty username gets the MbId
        // username and uuid; data created by another package, or with a username already set, is
        // written back unchanged.
        if (!TextUtils.isEmpty(userData)) {
            obj = new Gson().fromJson(instance.getUserData(account, "com.mixerbox.mbid.userdata"), AccountUserData.class);
            Intrinsics.checkNotNullExpressionValue(obj, "Gson().fromJson(mAccount…ountUserData::class.java)");
            accountUserData = (AccountUserData) obj;
            // Only fill in accounts this app created and that have no user yet
            if (Intrinsics.areEqual(accountUserData.getCreateBy(), context.getPackageName()) && TextUtils.isEmpty(accountUserData.getUsername())) {
                accountUserData.setUsername(mbId.getUsername());
                accountUserData.setMbid(mbId.getUuid());
            }
        } else {
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "ctx.packageName");
            accountUserData.setCreateBy(packageName);
            accountUserData.setUsername(mbId.getUsername());
            accountUserData.setMbid(mbId.getUuid());
        }
        // obj and accountUserData refer to the same object in both branches, so the updated fields
        // are what gets serialized.
        instance.setUserData(account, "com.mixerbox.mbid.userdata", new Gson().toJson(obj));
        // Only the plain token is set here; an MbId holding just an encryptToken leaves the
        // existing auth token untouched.
        if (!TextUtils.isEmpty(mbId.getToken())) {
            instance.setAuthToken(account, "com.mixerbox.mbid.authToken", mbId.getToken());
        }
    }
}
