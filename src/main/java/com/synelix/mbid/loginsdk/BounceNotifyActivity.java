/*
 * Shows a one-button alert naming the email passed in Intent.EXTRA_EMAIL, over an inflated layout,
 * and a touch outside does not finish the activity. An empty or absent email finishes at once; if
 * the intent carries no extras at all, neither the dialog nor finish runs.
 */
package com.synelix.mbid.loginsdk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.CloseDialogListener;
import mb32r.musica.gratis.music.player.free.download.R;

public final class BounceNotifyActivity extends AppCompatActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.activity_bounce_notify, null, false);
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    setContentView((ConstraintLayout) view);
    setFinishOnTouchOutside(false);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      {
        String email = extras.getString(Intent.EXTRA_EMAIL);
        String bounceEmailRaw = email;
        // TextUtils.isEmpty treats null and "" alike, so both end in finish().
        if (!TextUtils.isEmpty(email)) {
          // The message string is formatted with the email, and the button's handler is given this
          // activity.
          new AlertDialog.Builder(BounceNotifyActivity.this).setTitle(getString(R.string.notify_title)).setMessage(getString(R.string.notify_msg, bounceEmailRaw)).setPositiveButton(getString(R.string.notify_btn_ok), new CloseDialogListener(this)).create().show();
        } else {
          finish();
        }
      }
    }
  }

  public static final int defaultExtraValue = 0;
}
