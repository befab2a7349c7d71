package com.synelix.mbid.loginsdk;

import android.content.Context;
import android.text.TextUtils;

import com.synelix.mbid.loginsdk.util.MbIdDatabase;

import java.security.KeyStore;

import unnamed.CipherKeys;
import unnamed.DrawableCallback;
import unnamed.KotlinRuntime;
import unnamed.Lambda;
import unnamed.ResultHelper;
import unnamed.SdkCleanup;
import unnamed.SharedPreferencesStore;
import unnamed.UnitResult;

/**
 * Called with whether the sqlcipher library loaded; it prepares the database keys or clears SDK
 * state.
 */
public final class SdkInitCallback extends Lambda implements DrawableCallback {
  public final Context appContext;

  @Override
  public Object invoke(Object p1) {
    boolean isSqlCipherReady = (Boolean) p1;
    Context context = appContext;
    // Without the native library, state is cleared; an Error thrown during cleanup is swallowed so
    // start-up goes on.
    if (!isSqlCipherReady) {
      try {
        SdkCleanup.cleanup(context);
      } catch (Error err) {
      }
    } else {
      try {
        // The keystore alias is tied to the package, so every app that bundles the SDK has its own
        // keys.
        CipherKeys.keyStoreAlias = "com.mixerbox.security." + context.getPackageName();
        CipherKeys.sharedPreferences = new SharedPreferencesStore(context);
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        CipherKeys.keyStore = ks;
        if (ks != null) {
          ks.load(null);
          // A missing alias means first run: a new RSA pair is made before both database keys, and
          // the database opens only when both keys are non-empty.
          if (!ks.containsAlias(CipherKeys.keyStoreAlias)) {
            CipherKeys.createRsaKeyPair(context);
            String generatingMbidDbKeys = CipherKeys.generateMbidDbKeys();
            String generatingNerthusDbKeys = CipherKeys.generateContentDbKeys();
            if (!TextUtils.isEmpty(generatingMbidDbKeys) && !TextUtils.isEmpty(generatingNerthusDbKeys)) {
              MbIdDatabase.holder.getInstance();
            }
          } else {
            String generatingMbidDbKeys = CipherKeys.generateMbidAesKeyIfMissing();
            String generatingNerthusDbKeys = CipherKeys.generateContentAesKeyIfMissing();
            if (!TextUtils.isEmpty(generatingMbidDbKeys) && !TextUtils.isEmpty(generatingNerthusDbKeys)) {
              MbIdDatabase.holder.getInstance();
            }
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        Object outcome;
        try {
          String generatingMbidDbKeys = CipherKeys.generateMbidAesKeyIfMissing();
          String generatingNerthusDbKeys = CipherKeys.generateContentAesKeyIfMissing();
          if (!TextUtils.isEmpty(generatingMbidDbKeys) && !TextUtils.isEmpty(generatingNerthusDbKeys)) {
            MbIdDatabase.holder.getInstance();
          }
          outcome = UnitResult.INSTANCE;
        } catch (Throwable failure) {
          outcome = KotlinRuntime.createFailure(failure);
        }
        Throwable t = ResultHelper.exceptionOrNull(outcome);
        if (t != null) {
          MbIdDatabase.initFailed = true;
        }
      }
    }
    return UnitResult.INSTANCE;
  }

  public SdkInitCallback(Context context) {
    super(1);
    appContext = context;
  }
}
