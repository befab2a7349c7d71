package com.synelix.mbid.loginsdk;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.login.c;

import unnamed.DialogDismissListener;
import unnamed.IntentExtrasHelper;
import unnamed.LayoutIds;
import unnamed.ReLoginClickListener;
import unnamed.StringIds;

/**
 * Reuses the bounce layout to ask the user to log in again; OK passes on the PendingIntent from
 * the extras.
 */
public final class ReLoginNotifyActivity extends AppCompatActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(LayoutIds.activity_bounce_notify, null, false);
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    setContentView((ConstraintLayout) view);
    setFinishOnTouchOutside(false);
    PendingIntent pendingIntent = null;
    // API 33 and later read the parcelable through a helper; older levels use the untyped getter.
    if (Build.VERSION.SDK_INT >= 33) {
      pendingIntent = (PendingIntent) IntentExtrasHelper.getPendingIntent(getIntent());
    } else {
      pendingIntent = (PendingIntent) getIntent().getParcelableExtra("pendingIntent");
    }
    // The PendingIntent may be null when the extra is missing; the click listener gets it as is.
    AlertDialog dialog = new AlertDialog.Builder(ReLoginNotifyActivity.this).setMessage(getString(StringIds.notify_msg_relogin)).setPositiveButton(StringIds.notify_btn_ok, new ReLoginClickListener(pendingIntent, this)).setNegativeButton(StringIds.notify_btn_cancel, new c(this, 1)).setOnDismissListener(new DialogDismissListener()).create();
    dialog.show();
  }

  public static final int defaultExtraValue = 0;
}
