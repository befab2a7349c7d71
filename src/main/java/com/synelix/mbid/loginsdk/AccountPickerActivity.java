/*
 * Shows the account found by AccountManagerHelper so the user can continue with it or skip.
 * onCreate inflates the layout and checks that each required child view exists. It then builds the
 * binding and asks AccountManagerHelper for the account; the callback fills in the email and
 * username, or returns a result and finishes when no user data arrives. Optional intent extras
 * pick the logo, then the background, then a ThemeStyle, so the theme wins where they overlap. The
 * continue and skip buttons get the two listener fields as click handlers.
 */
package com.synelix.mbid.loginsdk;

import android.accounts.Account;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;

import unnamed.ActivityAccountPickerBinding;
import unnamed.ClickDispatcher;
import unnamed.PlaylistClickListener;
import kotlin.jvm.internal.Intrinsics;
import mb32r.musica.gratis.music.player.free.download.R;

public final class AccountPickerActivity extends AppCompatActivity {
  /**
   * Set only in onCreate after every view is found. Each read is null-checked and throws an
   * uninitialized-property exception, so code that runs before that assignment, or after a missing
   * view aborted onCreate, fails there.
   */
  public ActivityAccountPickerBinding binding;

  /**
   * Holds whatever the account callback last delivered, which is null before it fires and also
   * when it reports no user data.
   */
  public AccountUserData accountUserData;

  /**
   * Both handlers are built at construction and receive this activity; onCreate attaches them only
   * at the end of its setup.
   */
  public final PlaylistClickListener continueClickListener = new PlaylistClickListener(this, 1);

  public final ClickDispatcher skipClickListener = new ClickDispatcher(this, 7);

  /**
   * Receives the result of fetchAccountData and writes into the binding, so it must not fire
   * before onCreate has assigned it.
   */
  public final AccountManagerHelper.AccountCallback accountSelectionCallback = new AccountManagerHelper.AccountCallback() {
    @Override
    public void onAccountLoaded(Account account, AccountUserData userData) {
      // With no data the activity reports RESULT_OK with keyExtraAction -1 rather than a cancel,
      // shows a long toast and finishes. finish() does not leave this method, so control still
      // reaches the assignment below, which stores null, and the view update is skipped.
      if (userData == null) {
        Intent intent = new Intent();
        intent.putExtra("keyExtraAction", -1);
        setResult(RESULT_OK, intent);
        Toast.makeText(AccountPickerActivity.this, "no user data, finish activity", Toast.LENGTH_LONG).show();
        finish();
      }
      accountUserData = userData;
      if (userData != null) {
        ActivityAccountPickerBinding b1 = binding;
        if (b1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        b1.mbAccountEmail.setText(userData.getEmail());
        ActivityAccountPickerBinding b2 = binding;
        if (b2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        b2.mbAccountUserName.setVisibility(View.GONE);
        ActivityAccountPickerBinding b3 = binding;
        if (b3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The header string resource is formatted with the username as its argument.
        String t = getString(R.string.cross_app_username_header, userData.getUsername());
        b3.mbAccountUserName.setText(t);
      }
    }
  };

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated with no parent and attachToRoot false, so the root reaches the screen only through
    // setContentView below.
    View view = getLayoutInflater().inflate(R.layout.activity_account_picker, null, false);
    // Each required child view is looked up in turn; a missing one ends in the exception below.
    int id = R.id.guideline;
    // id always holds the view being checked, so a null lookup falls out of the nesting with that
    // id still set. The guideline and the avatar are only checked for presence and are not kept.
    if ((Guideline) ViewBindings.findChildViewById(id, view) != null) {
      id = R.id.mb_account_avatar;
      if ((ImageView) ViewBindings.findChildViewById(id, view) != null) {
        id = R.id.mb_account_container;
        ConstraintLayout accountContainer = (ConstraintLayout) ViewBindings.findChildViewById(id, view);
        if (accountContainer != null) {
          id = R.id.mb_account_continue;
          TextView accountContinue = (TextView) ViewBindings.findChildViewById(id, view);
          if (accountContinue != null) {
            id = R.id.mb_account_email;
            TextView accountEmail = (TextView) ViewBindings.findChildViewById(id, view);
            if (accountEmail != null) {
              id = R.id.mb_account_skip;
              TextView accountSkip = (TextView) ViewBindings.findChildViewById(id, view);
              if (accountSkip != null) {
                id = R.id.mb_account_user_name;
                TextView accountUserName = (TextView) ViewBindings.findChildViewById(id, view);
                if (accountUserName != null) {
                  id = R.id.mb_branding_logo;
                  ImageView brandingLogo = (ImageView) ViewBindings.findChildViewById(id, view);
                  if (brandingLogo != null) {
                    id = R.id.mb_picker_title;
                    TextView pickerTitle = (TextView) ViewBindings.findChildViewById(id, view);
                    if (pickerTitle != null) {
                      // The root is cast rather than looked up, and it is passed to the binding
                      // twice: first as the root and again as the ninth argument.
                      ConstraintLayout rootLayout = (ConstraintLayout) view;
                      id = R.id.progress;
                      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(id, view);
                      if (progress != null) {
                        binding = new ActivityAccountPickerBinding(rootLayout, accountContainer, accountContinue,
                            accountEmail, accountSkip, accountUserName, brandingLogo, pickerTitle, rootLayout, progress);
                        setContentView(rootLayout);
                        // Called only after the binding and the content view are set, so the
                        // callback finds views to fill whenever it is delivered.
                        AccountManagerHelper.fetchAccountData(accountSelectionCallback);
                        Bundle extras = getIntent().getExtras();
                        // Bundle.getInt returns 0 for a missing key, so 0 means "not supplied" in
                        // each check below, and a resource id or colour of 0 cannot be requested.
                        if (extras != null) {
                          {
                            // A nonzero logo resource id from the extras is used; otherwise the
                            // bundled default logo drawable is used.
                            if (extras.getInt("keyExtraResLogo") != 0) {
                              ActivityAccountPickerBinding b1 = binding;
                              if (b1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                              }
                              b1.mbBrandingLogo.setImageDrawable(ContextCompat.getDrawable(AccountPickerActivity.this, extras.getInt("keyExtraResLogo")));
                            } else {
                              ActivityAccountPickerBinding b1 = binding;
                              if (b1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                              }
                              b1.mbBrandingLogo.setImageDrawable(ContextCompat.getDrawable(AccountPickerActivity.this, R.drawable.image_mixerbox_logo_blue));
                            }
                            // A background drawable takes precedence, and the colour extra is read
                            // only when no drawable id was given. Example: keyExtraResBackground 0
                            // with keyExtraResBackgroundColor 0xff000000 gives a black background,
                            // while any nonzero drawable id ignores the colour.
                            if (extras.getInt("keyExtraResBackground") != 0) {
                              ActivityAccountPickerBinding b1 = binding;
                              if (b1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                              }
                              b1.parentLayout.setBackground(ContextCompat.getDrawable(AccountPickerActivity.this, extras.getInt("keyExtraResBackground")));
                            } else {
                              if (extras.getInt("keyExtraResBackgroundColor") != 0) {
                                ActivityAccountPickerBinding b1 = binding;
                                if (b1 == null) {
                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                  throw null;
                                }
                                b1.parentLayout.setBackgroundColor(extras.getInt("keyExtraResBackgroundColor"));
                              }
                            }
                            // The theme is read only when extras exist, and it is applied after
                            // the background step, so DEFAULT's white background replaces any
                            // drawable or colour set just above. BLUE and BLACK change the title
                            // and the container or logo but leave the background alone. REMOTE and
                            // a missing theme reach the empty default branch and change nothing.
                            AccountPickerActivity.ThemeStyle t = ((AccountPickerActivity.ThemeStyle) getIntent().getSerializableExtra("keyExtraResThemeStyle"));
                            if (t != null) {
                              switch (t) {
                                case DEFAULT:
                                {
                                  ActivityAccountPickerBinding b1 = binding;
                                  if (b1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                  }
                                  b1.parentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                                  break;
                                }
                                case BLUE:
                                {
                                  ActivityAccountPickerBinding b1 = binding;
                                  if (b1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                  }
                                  b1.mbPickerTitle.setTextColor(getResources().getColor(R.color.black));
                                  ActivityAccountPickerBinding b2 = binding;
                                  if (b2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                  }
                                  b2.mbAccountContainer.setBackground(ContextCompat.getDrawable(AccountPickerActivity.this, R.drawable.bg_account_picker_container_white));
                                  break;
                                }
                                case BLACK:
                                {
                                  ActivityAccountPickerBinding b1 = binding;
                                  if (b1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                  }
                                  // SRC_ATOP with opaque white keeps the logo's transparency but
                                  // paints every visible pixel white.
                                  b1.mbBrandingLogo.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP);
                                  ActivityAccountPickerBinding b2 = binding;
                                  if (b2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                  }
                                  b2.mbPickerTitle.setTextColor(getResources().getColor(R.color.white));
                                  break;
                                }
                                default:
                              }
                            }
                          }
                        }
                        // The listeners are attached whether or not extras were present.
                        ActivityAccountPickerBinding b2 = binding;
                        if (b2 == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                        }
                        b2.mbAccountContinue.setOnClickListener(continueClickListener);
                        ActivityAccountPickerBinding b3 = binding;
                        if (b3 == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                        }
                        b3.mbAccountSkip.setOnClickListener(skipClickListener);
                        return;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and id names that view. For example, a layout
    // lacking mb_account_email passes the guideline, avatar, container and continue checks, then
    // stops at the fifth.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Passed in the serializable extra keyExtraResThemeStyle. onCreate has cases for DEFAULT, BLUE
   * and BLACK only.
   */
  public static enum ThemeStyle {
    BLACK,
    BLUE,
    REMOTE,
    DEFAULT;
  }

  public static final int defaultValue = 0;
}
