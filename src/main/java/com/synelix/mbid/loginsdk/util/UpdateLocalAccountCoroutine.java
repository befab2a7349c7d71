/*
 * Rebuilds the system account entry under a new username in a background coroutine, taking the
 * other account fields from the best local source. It reads cached JSON from the "accountData"
 * preferences, then tries the newest database row. It chooses one source, sets the captured
 * username on it and passes it to AccountManagerHelper.addLocalAccount. Only the database path
 * also writes the changed row back.
 */
package com.synelix.mbid.loginsdk.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.MbId;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.MbIdDao;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.MbidConfig;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.synelix.mbid.loginsdk.util.AccountMangerHelper$updateLocalAccount$1", f = "AccountMangerHelper.kt", l = {}, m = "invokeSuspend")
public final class UpdateLocalAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $username;
    public final String $email;
    public final String $oldDisplayName;

    public UpdateLocalAccountCoroutine(String str, String str2, String str3, Continuation<? super UpdateLocalAccountCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$username = str;
        this.$email = str2;
        this.$oldDisplayName = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Goes through create so that the captured username, email and display name carry over to
        // the instance that runs.
        return ((UpdateLocalAccountCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str2 = this.$username;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Read before the try block so the catch branch can still use the cached copy. A missing
        // value becomes "", so the emptiness checks stand for both "absent" and "blank".
        String string = MbidConfig.getApplicationContext().getSharedPreferences("accountData", 0).getString("accountData", "");
        String str3 = string == null ? "" : string;
        try {
            MbIdDatabase companion = MbIdDatabase.DatabaseHolder.getInstance();
            MbId mbId = null;
            if (companion != null) {
                MbIdDao mbIdDao = companion.mbIdDao();
                if (mbIdDao != null) {
                    mbId = mbIdDao.getLast();
                }
            }
            // Source order: newest database row, then cached JSON, then a fresh MbId built from
            // the captured username and email.
            if (mbId != null) {
                mbId.setUsername(str2);
                AccountManagerHelper.addLocalAccount(mbId);
                MbIdDatabase companion2 = MbIdDatabase.DatabaseHolder.getInstance();
                MbIdDao mbIdDao2 = companion2 == null ? null : companion2.mbIdDao();
                if (mbIdDao2 != null) {
                    // Only the database source is written back. The JSON and fresh-object paths
                    // change nothing in storage besides the system account.
                    mbIdDao2.updateAll(mbId);
                }
            } else if (!TextUtils.isEmpty(str3)) {
                // Parsing inside the try means malformed JSON here lands in the catch. That branch
                // parses the same text again, so a second failure propagates out of the coroutine.
                MbId fromJson = new Gson().fromJson(str3, MbId.class);
                fromJson.setUsername(str2);
                AccountManagerHelper.addLocalAccount(fromJson);
            } else {
                // Last resort when there is no database row and no cached JSON. Id 0 and empty
                // strings fill the fields this coroutine doesn't know.
                AccountManagerHelper.addLocalAccount(
                        new MbId(0, "", this.$username, this.$email, "", ""));
            }
        } catch (Exception unused) {
            // Fall back to the cached JSON copy when the database is unusable
            if (!TextUtils.isEmpty(str3)) {
                // The catch has no fresh-MbId fallback. If the cache is empty here, no account is
                // added at all.
                MbId fromJson2 = new Gson().fromJson(str3, MbId.class);
                fromJson2.setUsername(str2);
                AccountManagerHelper.addLocalAccount(fromJson2);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateLocalAccountCoroutine(this.$username, this.$email, this.$oldDisplayName, (Continuation) continuation);
    }
}
