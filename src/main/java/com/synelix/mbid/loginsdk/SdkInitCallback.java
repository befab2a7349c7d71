/*
 * Receives whether the sqlcipher library loaded and prepares encryption keys and the database.
 * False runs SdkCleanup. True configures CipherKeys with a key-store alias, a preferences store
 * and the Android key store, then creates or checks the keys. It opens the MbIdDatabase instance
 * only when both key strings are non-empty. An Exception there triggers one retry of the
 * missing-key path, and if that also throws, MbIdDatabase.initFailed is set.
 */
package com.synelix.mbid.loginsdk;

import android.content.Context;
import android.text.TextUtils;

import com.synelix.mbid.loginsdk.util.MbIdDatabase;

import java.security.KeyStore;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.CipherKeys;
import unnamed.SdkCleanup;
import unnamed.SharedPreferencesStore;

public final class SdkInitCallback extends Lambda<Object> implements Function1<Object, Object> {
  public final Context appContext;

  @Override
  public Object invoke(Object p1) {
    // A null argument throws NullPointerException on unboxing.
    boolean isSqlCipherReady = (Boolean) p1;
    Context context = appContext;
    if (!isSqlCipherReady) {
      try {
        // Only Errors from cleanup are swallowed; exceptions still propagate to the caller.
        SdkCleanup.cleanup(context);
      } catch (Error err) {
      }
    } else {
      try {
        // The alias is a fixed prefix plus the package name, so each app using the SDK gets its
        // own key entry.
        CipherKeys.INSTANCE.setKeyStoreAlias("com.mixerbox.security." + context.getPackageName());
        CipherKeys.INSTANCE.setSharedPreferences(new SharedPreferencesStore(context));
        // KeyStore.getInstance throws instead of returning null when the provider is absent. That
        // exception, and any from load, lands in the fallback below.
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        CipherKeys.INSTANCE.setKeyStore(ks);
        if (ks != null) {
          ks.load(null);
          // On a first run the alias is absent, so an RSA key pair and both database keys are
          // created. On later runs only the missing AES keys are generated.
          if (!ks.containsAlias(CipherKeys.INSTANCE.getKeyStoreAlias())) {
            CipherKeys.INSTANCE.createRsaKeyPair(context);
            String generatingMbidDbKeys = CipherKeys.INSTANCE.generateMbidDbKeys();
            String generatingNerthusDbKeys = CipherKeys.INSTANCE.generateContentDbKeys();
            if (!TextUtils.isEmpty(generatingMbidDbKeys) && !TextUtils.isEmpty(generatingNerthusDbKeys)) {
              MbIdDatabase.holder.getInstance();
            }
          } else {
            String generatingMbidDbKeys = CipherKeys.INSTANCE.generateMbidAesKeyIfMissing();
            String generatingNerthusDbKeys = CipherKeys.INSTANCE.generateContentAesKeyIfMissing();
            if (!TextUtils.isEmpty(generatingMbidDbKeys) && !TextUtils.isEmpty(generatingNerthusDbKeys)) {
              MbIdDatabase.holder.getInstance();
            }
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        Object outcome;
        try {
          String generatingMbidDbKeys = CipherKeys.INSTANCE.generateMbidAesKeyIfMissing();
          String generatingNerthusDbKeys = CipherKeys.INSTANCE.generateContentAesKeyIfMissing();
          if (!TextUtils.isEmpty(generatingMbidDbKeys) && !TextUtils.isEmpty(generatingNerthusDbKeys)) {
            MbIdDatabase.holder.getInstance();
          }
          outcome = Unit.INSTANCE;
        } catch (Throwable failure) {
          outcome = kotlin.ResultKt.createFailure(failure);
        }
        // outcome is a Result.Failure only when the retry threw; only then is initFailed set.
        Throwable t = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (t != null) {
          MbIdDatabase.initFailed = true;
        }
      }
    }
    return Unit.INSTANCE;
  }

  public SdkInitCallback(Context context) {
    super(1);
    appContext = context;
  }
}
