/*
 * Coroutine body that AccountChangeReceiver runs for each broadcast, re-adding the SDK account to
 * AccountManager only while the shouldRecoverAccount preference is true. On an account-removed
 * action it restores the newest database row, or the JSON copy in the accountData preferences if
 * the database lookup throws. On a login-accounts-changed action it asks
 * AccountManagerHelper.fetchAccountData for the current account and lets RecoverAccountCallback
 * restore it when none is found.
 */
package com.synelix.mbid.loginsdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.MbId;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;
import com.synelix.mbid.loginsdk.util.MbIdDatabase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MbIdDao;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.synelix.mbid.loginsdk.receiver.AccountChangeReceiver$onReceive$1", f = "AccountChangeReceiver.kt", l = {}, m = "invokeSuspend")
/* compiled from: AccountChangeReceiver.kt */
public final class AccountChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The broadcast intent and receiver context are captured so create can copy them into a fresh
    // instance for each run.
    public final Intent $intent;
    public final Context $context;

    public AccountChangeCoroutine(Intent intent, Context context, Continuation<? super AccountChangeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$intent = intent;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AccountChangeCoroutine(this.$intent, this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance bound to the given continuation and runs its body at once;
        // the body never suspends, so the result is always Unit.
        return ((AccountChangeCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Removal is acted on only while the recovery flag is true; an absent flag reads as false
        // and the broadcast is ignored.
        if (Intrinsics.areEqual("android.accounts.action.ACCOUNT_REMOVED", this.$intent.getAction()) && shouldRecoverAccount(this.$context)) {
            Context context = this.$context;
            SharedPreferences sharedPreferences = context.getSharedPreferences("accountData", 0);
            // The fallback JSON is read before the database attempt so the catch block has it; a
            // missing key gives the empty default, which skips the fallback.
            String string = sharedPreferences.getString("accountData", "");
            if (string == null) {
                string = "";
            }
            try {
                MbIdDatabase.DatabaseHolder holder = MbIdDatabase.holder;
                MbIdDatabase database = MbIdDatabase.DatabaseHolder.getInstance();
                MbIdDao dao = database != null ? database.mbIdDao() : null;
                // A null database or DAO skips the restore here; the preference copy is consulted
                // only when the lookup throws.
                if (dao != null) {
                    MbId last = dao.getLast();
                    if (last != null) {
                        AccountManagerHelper.addAccount(last);
                    }
                }
            } catch (Exception e) {
                // Fall back to the copy kept in shared preferences
                if (!TextUtils.isEmpty(string)) {
                    MbId mbIdInfo = (MbId) new Gson().fromJson(string, MbId.class);
                    Intrinsics.checkNotNullExpressionValue(mbIdInfo, "mbIdInfo");
                    AccountManagerHelper.addAccount(mbIdInfo);
                }
            }
        } else if (Intrinsics.areEqual("android.accounts.LOGIN_ACCOUNTS_CHANGED", this.$intent.getAction())) {
            Context context2 = this.$context;
            // Unlike the removal branch, the flag is checked after the action matches, and the
            // restore decision is left to RecoverAccountCallback.
            if (shouldRecoverAccount(context2)) {
                AccountManagerHelper.fetchAccountData(new RecoverAccountCallback(this.$context));
            }
        }
        return Unit.INSTANCE;
    }

    // The flag lives in its own preferences file of the same name and defaults to false, so
    // recovery stays off until addLocalAccount sets it.
    private static boolean shouldRecoverAccount(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("shouldRecoverAccount", 0).getBoolean("shouldRecoverAccount", false);
    }
}
