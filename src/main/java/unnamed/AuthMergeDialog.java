/*
 * Shows a confirmation dialog for merging two accounts. It displays the avatar, name, coin count
 * and playlist count of a source user and a target user, and sends analytics events for its
 * impression and for the merge result. newInstance fills the fields before display. onCreateView
 * then builds the binding, and onViewCreated copies those fields into it and wires the confirm and
 * cancel buttons. The outcome of a request comes back through loginCallback: success stores the
 * new login state in PreferenceCache and posts AuthMergeTask with selector 1, while failure posts
 * UI tasks chosen by the server's error code.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.model.AuthMergeResponse;
import lanmevia.mb32.model.OtherUserInfo;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class AuthMergeDialog extends DialogFragment {
    public static final int $stable = 0;
    /**
     * Set in onCreateView; onViewCreated throws an uninitialized-property exception if it is still
     * null.
     */
    public MergeDialogBinding binding;
    /**
     * Receives the outcome of a request; both handlers report the result through trackMergeResult
     * and hand their UI work to runOnUIThread.
     */
    public final RequestCallbackBase loginCallback;
    /**
     * AuthMergeTask with selector 0, bound to this dialog and built once in the constructor.
     */
    public final AuthMergeTask mainThreadTask;
    public String mergeEmail;
    public String mergeKey;
    /**
     * Fetched from the host activity's ViewModelProvider in onViewCreated, so the instance lives
     * in the activity's scope and is not owned by this dialog.
     */
    public EmailValidator viewModel;
    /**
     * Sent as the "from" value of the merge-result event; it stays ON_BOARDING unless newInstance
     * supplies another type.
     */
    public MbIdConnectActivity.ConnectionType origin = MbIdConnectActivity.ConnectionType.ON_BOARDING;
    public String sourceUserId;
    public OtherUserInfo sourceUserInfo;
    public String otherUserId;
    public OtherUserInfo targetUserInfo;

    public AuthMergeDialog() {
        Context context = getContext();
        // Both handlers call the base handler first and then parse the body with Gson into
        // AuthMergeResponse.
        this.loginCallback = new RequestCallbackBase( context, false ) {
            @Override
            public final void failure( String content, Response response, Throwable th ) {
                AuthMergeDialog authDialog = AuthMergeDialog.this;
                super.failure( content, response, th );
                try {
                    // Posted before parsing, so this UI task runs even when the body cannot be
                    // parsed and the catch below ends the handler.
                    runOnUIThread( new androidx.core.app.a( authDialog, 29 ) );
                    // A body that is not a valid AuthMergeResponse, or that lacks authMerge or its
                    // error, throws here or on the next line and ends in the catch; in that case
                    // no result is tracked and no code-specific task is posted.
                    AuthMergeResponse response1 = (AuthMergeResponse) new Gson().fromJson(content , AuthMergeResponse.class);
                    int code = response1.getAuthMerge().getError().getCode();
                    int stable = AuthMergeDialog.$stable;
                    // Reported before the dialog reacts, with success false so that the code is
                    // sent as errorCode.
                    authDialog.trackMergeResult( code, false );
                    int code1 = response1.getAuthMerge().getError().getCode();
                    // Codes 9200 and 9201 both post DispatchRunnable8 with selector 21 and the
                    // parsed response. Code 9209 posts ActivityUiRunnable with selector 25, and
                    // any other code posts DispatchRunnable8 with selector 13. Example: 9201 fails
                    // the first test, matches the second and takes the selector 21 branch.
                    if ( code1 != 9200 ) {
                        if ( code1 != 9201 ) {
                            if ( code1 != 9209 ) {
                                runOnUIThread( new DispatchRunnable8( 13, authDialog, response1 ) );
                            } else {
                                runOnUIThread( new ActivityUiRunnable( authDialog, 25 ) );
                            }
                        } else {
                            runOnUIThread( new DispatchRunnable8( 21, authDialog, response1 ) );
                        }
                    } else {
                        runOnUIThread( new DispatchRunnable8( 21, authDialog, response1 ) );
                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void success( String response, Response httpResponse, Request httpRequest ) {
                AuthMergeDialog authDialog = AuthMergeDialog.this;
                // Both are checked before the try, so a null response or request throws out of
                // success instead of being caught below.
                Intrinsics.checkNotNullParameter( httpResponse, "response" );
                Intrinsics.checkNotNullParameter( httpRequest, "request" );
                super.success( response, httpResponse, httpRequest );
                try {
                    AuthMergeResponse response1 = (AuthMergeResponse) new Gson().fromJson(response , AuthMergeResponse.class);
                    int stable = AuthMergeDialog.$stable;
                    // Code 0 is passed but ignored, because trackMergeResult adds errorCode only
                    // when success is false.
                    authDialog.trackMergeResult( 0, true );
                    // The keys are written in this order. If authMerge or mbIdAuth is missing, the
                    // getter chain throws partway through, the keys already written stay written,
                    // and the UI task at the end is skipped.
                    PreferenceCache.putString( authDialog.getContext(), "loginType", response1.getAuthMerge().getAuthType() );
                    PreferenceCache.putString( authDialog.getContext(), "mbidtoken", response1.getAuthMerge().getMbIdAuth().getAccessToken() );
                    PreferenceCache.putString( authDialog.getContext(), "useremail", response1.getAuthMerge().getEmail() );
                    // Marks the session as a logged-in email login; the three flags after the next
                    // line are reset to false.
                    PreferenceCache.putBoolean( authDialog.getContext(), "isemaillogin", true );
                    PreferenceCache.putBoolean( authDialog.getContext(), "islogin", true );
                    PreferenceCache.putBoolean( authDialog.getContext(), "servererror", false );
                    PreferenceCache.putBoolean( authDialog.getContext(), "keyisfacebooklogin", false );
                    PreferenceCache.putBoolean( authDialog.getContext(), "needbindingmbid", false );
                    // Reached only after every preference write above has succeeded.
                    runOnUIThread( new AuthMergeTask( authDialog, 1 ) );
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
            }
        };
        this.mainThreadTask = new AuthMergeTask( this, 0 );
    }

    /**
     * Stores every value directly in a field. from and mergeEmail must be non-null. The others are
     * not checked here, but onViewCreated throws if sourceUserId, otherUserId, sourceUserInfo or
     * targetUserInfo is null.
     */
    public static AuthMergeDialog newInstance( MbIdConnectActivity.ConnectionType from, String mergeEmail, String mergeKey, String sourceUserId, OtherUserInfo sourceUserInfo, String otherUserId, OtherUserInfo targetUserInfo ) {
        Intrinsics.checkNotNullParameter( from, "from" );
        Intrinsics.checkNotNullParameter( mergeEmail, "mergeEmail" );
        AuthMergeDialog fragment = new AuthMergeDialog();
        fragment.origin = from;
        fragment.mergeEmail = mergeEmail;
        fragment.mergeKey = mergeKey;
        fragment.sourceUserId = sourceUserId;
        fragment.sourceUserInfo = sourceUserInfo;
        fragment.otherUserId = otherUserId;
        fragment.targetUserInfo = targetUserInfo;
        return fragment;
    }

    /**
     * Sends an event named AuthMergeDialog with a single action key; any exception from building
     * or sending it is caught and not rethrown.
     */
    public final void trackAction( String action ) {
        JSONObject aJson = new JSONObject();
        try {
            aJson.put( "action", action );
            MixerBoxUtils.trackEvent( getContext(), "AuthMergeDialog", aJson );
            Unit unitResult = Unit.INSTANCE;
        } catch ( Throwable th ) {
            ResultKt.createFailure( th );
        }
    }

    /**
     * Builds the AuthMerge event from origin, mergeEmail and success, and adds errorCode only on
     * failure. Example: (9209, false) sends from, email, success=false and errorCode=9209, while
     * (0, true) sends no errorCode.
     */
    public final void trackMergeResult( int code, boolean success ) {
        JSONObject aJson = new JSONObject();
        try {
            aJson.put( "from", this.origin.getTypeStr() );
            String email = this.mergeEmail;
            // A null mergeEmail throws here, and the catch below swallows that throw, so no event
            // is sent at all.
            if ( email != null ) {
                aJson.put( "email", email );
                aJson.put( "success", success );
                if ( !success ) {
                    aJson.put( "errorCode", code );
                }
                MixerBoxUtils.trackEvent( getContext(), "AuthMerge", aJson );
                Unit unitResult = Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException( "mergeEmail" );
                throw null;
            }
        } catch ( Throwable th ) {
            ResultKt.createFailure( th );
        }
    }

    /**
     * Looks up each view of dialog_auth_merge in a fixed order and stops at the first one that is
     * missing. x always holds the ID being checked, so the NullPointerException at the end names
     * that view; for example, if auth_merge_hint is absent, the message ends with its resource
     * name. Several views are only checked for presence and are not kept in the binding.
     */
    @Override
    public final View onCreateView( LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle ) {
        int x;
        Intrinsics.checkNotNullParameter( layoutInflater, "inflater" );
        // The dialog window gets a transparent background, and touches outside the dialog no
        // longer dismiss it; both steps are skipped when there is no dialog.
        Dialog dialog = getDialog();
        if ( dialog != null ) {
            Window window = dialog.getWindow();
            if ( window != null ) {
                window.setBackgroundDrawableResource( android.R.color.transparent );
            }
            dialog.setCanceledOnTouchOutside( false );
        }
        View inflate = layoutInflater.inflate( R.layout.dialog_auth_merge, viewGroup, false );
        x = R.id.auth_info_logo;
        if ( ( (ImageView) ViewBindings.a( R.id.auth_info_logo, inflate ) ) != null ) {
            x = R.id.auth_merge_cancel;
            TextView textView = (TextView) ViewBindings.a( R.id.auth_merge_cancel, inflate );
            if ( textView != null ) {
                x = R.id.auth_merge_confirm;
                TextView textView2 = (TextView) ViewBindings.a( R.id.auth_merge_confirm, inflate );
                if ( textView2 != null ) {
                    x = R.id.auth_merge_hint;
                    if ( ( (TextView) ViewBindings.a( R.id.auth_merge_hint, inflate ) ) != null ) {
                        x = R.id.auth_merge_hint_info;
                        if ( ( (TextView) ViewBindings.a( R.id.auth_merge_hint_info, inflate ) ) != null ) {
                            x = R.id.auth_merge_logo;
                            if ( ( (ImageView) ViewBindings.a( R.id.auth_merge_logo, inflate ) ) != null ) {
                                x = R.id.auth_merge_progress;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.a( R.id.auth_merge_progress, inflate );
                                if ( progressBar != null ) {
                                    x = R.id.auth_merge_source_avatar;
                                    ImageView imageView = (ImageView) ViewBindings.a( R.id.auth_merge_source_avatar, inflate );
                                    if ( imageView != null ) {
                                        x = R.id.auth_merge_source_coin_count;
                                        TextView textView3 = (TextView) ViewBindings.a( R.id.auth_merge_source_coin_count, inflate );
                                        if ( textView3 != null ) {
                                            x = R.id.auth_merge_source_coin_title;
                                            if ( ( (TextView) ViewBindings.a( R.id.auth_merge_source_coin_title, inflate ) ) != null ) {
                                                x = R.id.auth_merge_source_email_logo;
                                                if ( ( (ImageView) ViewBindings.a( R.id.auth_merge_source_email_logo, inflate ) ) != null ) {
                                                    x = R.id.auth_merge_source_fb_logo;
                                                    if ( ( (ImageView) ViewBindings.a( R.id.auth_merge_source_fb_logo, inflate ) ) != null ) {
                                                        x = R.id.auth_merge_source_name;
                                                        TextView textView4 = (TextView) ViewBindings.a( R.id.auth_merge_source_name, inflate );
                                                        if ( textView4 != null ) {
                                                            x = R.id.auth_merge_source_playlist_count;
                                                            TextView textView5 = (TextView) ViewBindings.a( R.id.auth_merge_source_playlist_count, inflate );
                                                            if ( textView5 != null ) {
                                                                x = R.id.auth_merge_source_playlist_title;
                                                                if ( ( (TextView) ViewBindings.a( R.id.auth_merge_source_playlist_title, inflate ) ) != null ) {
                                                                    x = R.id.auth_merge_subtitle;
                                                                    if ( ( (TextView) ViewBindings.a( R.id.auth_merge_subtitle, inflate ) ) != null ) {
                                                                        x = R.id.auth_merge_target_avatar;
                                                                        ImageView imageView2 = (ImageView) ViewBindings.a( R.id.auth_merge_target_avatar, inflate );
                                                                        if ( imageView2 != null ) {
                                                                            x = R.id.auth_merge_target_coin_count;
                                                                            TextView textView6 = (TextView) ViewBindings.a( R.id.auth_merge_target_coin_count, inflate );
                                                                            if ( textView6 != null ) {
                                                                                x = R.id.auth_merge_target_coin_title;
                                                                                if ( ( (TextView) ViewBindings.a( R.id.auth_merge_target_coin_title, inflate ) ) != null ) {
                                                                                    x = R.id.auth_merge_target_name;
                                                                                    TextView textView7 = (TextView) ViewBindings.a( R.id.auth_merge_target_name, inflate );
                                                                                    if ( textView7 != null ) {
                                                                                        x = R.id.auth_merge_target_playlist_count;
                                                                                        TextView textView8 = (TextView) ViewBindings.a( R.id.auth_merge_target_playlist_count, inflate );
                                                                                        if ( textView8 != null ) {
                                                                                            x = R.id.auth_merge_target_playlist_title;
                                                                                            if ( ( (TextView) ViewBindings.a( R.id.auth_merge_target_playlist_title, inflate ) ) != null ) {
                                                                                                x = R.id.auth_merge_text;
                                                                                                if ( ( (TextView) ViewBindings.a( R.id.auth_merge_text, inflate ) ) != null ) {
                                                                                                    x = R.id.auth_merge_title;
                                                                                                    if ( ( (TextView) ViewBindings.a( R.id.auth_merge_title, inflate ) ) != null ) {
                                                                                                        // The guideline ID comes from a different R class
                                                                                                        // than the other IDs; it is stored in x so that a
                                                                                                        // failure message still names it.
                                                                                                        x = io.intercom.android.sdk.R.id.guideline;
                                                                                                        if ( ( (Guideline) ViewBindings.a( x, inflate ) ) != null ) {
                                                                                                            // The root is cast to LinearLayout, so the layout's
                                                                                                            // root element must be one; the binding keeps the
                                                                                                            // root plus eleven of the checked views.
                                                                                                            this.binding = new MergeDialogBinding( (LinearLayout) inflate, textView, textView2, progressBar, imageView, textView3, textView4, textView5, imageView2, textView6, textView7, textView8 );
                                                                                                            return inflate;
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
                        }
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat( inflate.getResources().getResourceName( x ) );
        throw new NullPointerException( concat );
    }

    /**
     * Requires onCreateView to have set binding. Each missing input throws an
     * uninitialized-property exception named after its field, and the screen is filled only when
     * every input is present.
     */
    @Override
    public final void onViewCreated( View view, Bundle bundle ) {
        Intrinsics.checkNotNullParameter( view, "view" );
        super.onViewCreated( view, bundle );
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue( activity, "requireActivity()" );
        // Scoped to the activity, so any other caller of that activity's provider gets the same
        // EmailValidator instance.
        this.viewModel = new ViewModelProvider( activity ).get( EmailValidator.class );
        MergeDialogBinding binding = this.binding;
        String missingProperty;
        if ( binding != null ) {
            // The two user IDs are only checked for null here; neither one is displayed.
            if ( this.sourceUserId == null ) {
                Intrinsics.throwUninitializedPropertyAccessException( "sourceUserId" );
                throw null;
            }
            OtherUserInfo sourceUserInfo = this.sourceUserInfo;
            if ( sourceUserInfo != null ) {
                Context context = getContext();
                if ( context != null ) {
                    // Avatar loading is skipped when getContext() returns null, but the name and
                    // the counts are still set.
                    com.bumptech.glide.Glide.with( context ).load( sourceUserInfo.getImageUrl() ).circleCrop().into( binding.sourceAvatar );
                }
                binding.sourceName.setText( sourceUserInfo.getName() );
                // Counts are converted with String.valueOf and shown without formatting; a deposit
                // of 1200 shows as "1200".
                binding.sourceCoinCount.setText( String.valueOf( sourceUserInfo.getDeposit() ) );
                binding.sourcePlaylistCount.setText( String.valueOf( sourceUserInfo.getPlaylistsCount() ) );
                MergeDialogBinding binding2 = this.binding;
                if ( binding2 != null ) {
                    if ( this.otherUserId == null ) {
                        Intrinsics.throwUninitializedPropertyAccessException( "otherUserId" );
                        throw null;
                    }
                    OtherUserInfo otherUserInfo = this.targetUserInfo;
                    if ( otherUserInfo != null ) {
                        Context context2 = getContext();
                        if ( context2 != null ) {
                            com.bumptech.glide.Glide.with( context2 ).load( otherUserInfo.getImageUrl() ).circleCrop().into( binding2.targetAvatar );
                        }
                        binding2.targetName.setText( otherUserInfo.getName() );
                        binding2.targetCoinCount.setText( String.valueOf( otherUserInfo.getDeposit() ) );
                        binding2.targetPlaylistCount.setText( String.valueOf( otherUserInfo.getPlaylistsCount() ) );
                        MergeDialogBinding binding3 = this.binding;
                        if ( binding3 != null ) {
                            // Listeners are attached only after both users are shown;
                            // RunnableClickListener with selector 7 and the binding handles
                            // confirm, and ClickHandler with selector 17 handles cancel.
                            binding3.confirmButton.setOnClickListener( new RunnableClickListener( 7, AuthMergeDialog.this, binding3 ) );
                            binding3.cancelButton.setOnClickListener( new ClickHandler( AuthMergeDialog.this, 17 ) );
                            // The impression event fires only when every check above has passed.
                            trackAction( "impression" );
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException( "mBinding" );
                            throw null;
                        }
                    } else {
                        // A null targetUserInfo falls through to the shared throw at the end of
                        // the method, which uses this name.
                        missingProperty = "targetUserInfo";
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException( "mBinding" );
                    throw null;
                }
            } else {
                missingProperty = "sourceUserInfo";
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException( "mBinding" );
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException( missingProperty );
        throw null;
    }
}
