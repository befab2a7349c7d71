/*
 * Callback for AccountManagerHelper.fetchAccountData that restores the SDK account when none of
 * its type exists on the device. It re-adds the newest MbId row from the database through
 * AccountManagerHelper.addAccount, falling back to the JSON copy in the accountData preferences
 * only if the database lookup throws; when user data is reported, it does nothing.
 */
package com.synelix.mbid.loginsdk.receiver;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.synelix.mbid.loginsdk.data.model.MbId;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;
import com.synelix.mbid.loginsdk.util.MbIdDatabase;

import kotlin.jvm.internal.Intrinsics;
import unnamed.MbIdDao;

public final class RecoverAccountCallback implements AccountManagerHelper.AccountCallback {
    /**
     * Used only to read the preferences fallback; the database and AccountManager calls take the
     * application context from MbidConfig.
     */
    public final Context $context;

    public RecoverAccountCallback(Context context) {
        this.$context = context;
    }

    @Override
    public final void onAccountLoaded(Account account, AccountUserData accountUserData) {
        // No account on the device: restore it from the locally stored data
        if (accountUserData == null) {
            Context context = this.$context;
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("accountData", 0);
            // The empty default for a missing key keeps the catch block from parsing anything.
            String string = sharedPreferences.getString("accountData", "");
            if (string == null) {
                string = "";
            }
            try {
                MbIdDatabase.DatabaseHolder holder = MbIdDatabase.holder;
                MbIdDatabase database = MbIdDatabase.DatabaseHolder.getInstance();
                MbIdDao dao = database != null ? database.mbIdDao() : null;
                if (dao != null) {
                    MbId last = dao.getLast();
                    if (last != null) {
                        AccountManagerHelper.addAccount(last);
                    }
                }
            } catch (Exception e) {
                // This JSON was written by addLocalAccount after it moved the token into
                // encryptToken, so addAccount sets the token by decrypting that field.
                if (!TextUtils.isEmpty(string)) {
                    MbId mbIdInfo = (MbId) new Gson().fromJson(string, MbId.class);
                    Intrinsics.checkNotNullExpressionValue(mbIdInfo, "mbIdInfo");
                    AccountManagerHelper.addAccount(mbIdInfo);
                }
            }
        }
    }
}
