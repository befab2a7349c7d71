/*
 * Shows a two-button dialog asking the user to log in again, over the same layout the bounce
 * notice uses, and a touch outside does not finish the activity. The PendingIntent from the
 * "pendingIntent" extra goes to the positive button's listener and null goes to the negative one.
 * Both buttons use ReLoginDialogClickListener and differ only in that argument.
 */
package com.synelix.mbid.loginsdk;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ReLoginDismissListener;
import mb32r.musica.gratis.music.player.free.download.R;
import unnamed.ReLoginDialogClickListener;

public final class ReLoginNotifyActivity extends AppCompatActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.activity_bounce_notify, null, false);
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    setContentView((ConstraintLayout) view);
    setFinishOnTouchOutside(false);
    PendingIntent pendingIntent = null;
    // API 33 added the typed getParcelableExtra; older releases use the untyped call and a cast. A
    // missing extra leaves null on either path.
    if (Build.VERSION.SDK_INT >= 33) {
      pendingIntent = getIntent().getParcelableExtra("pendingIntent", PendingIntent.class);
    } else {
      pendingIntent = (PendingIntent) getIntent().getParcelableExtra("pendingIntent");
    }
    AlertDialog dialog = new AlertDialog.Builder(ReLoginNotifyActivity.this).setMessage(getString(R.string.notify_msg_relogin)).setPositiveButton(R.string.notify_btn_ok, new ReLoginDialogClickListener(pendingIntent, this)).setNegativeButton(R.string.notify_btn_cancel, new ReLoginDialogClickListener(null, this)).setOnDismissListener(new ReLoginDismissListener()).create();
    dialog.show();
  }

  public static final int defaultExtraValue = 0;
}
