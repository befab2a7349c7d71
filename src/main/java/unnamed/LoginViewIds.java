/*
 * Re-exports view IDs from the app's generated R class as public static int constants, so code in
 * this package can refer to the login and account-picker views without importing R. Each constant
 * is read from R.id when the class initialises.
 */
package unnamed;

import mb32r.musica.gratis.music.player.free.download.R;

public final class LoginViewIds {
    public static final int guideline = R.id.guideline;
    public static final int mb_account_avatar = R.id.mb_account_avatar;
    public static final int mb_account_container = R.id.mb_account_container;
    public static final int mb_account_continue = R.id.mb_account_continue;
    public static final int mb_account_email = R.id.mb_account_email;
    public static final int mb_account_skip = R.id.mb_account_skip;
    public static final int mb_account_user_name = R.id.mb_account_user_name;
    public static final int mb_branding_logo = R.id.mb_branding_logo;
    public static final int mb_picker_title = R.id.mb_picker_title;
    public static final int mbid_bg = R.id.mbid_bg;
    public static final int progress = R.id.progress;
}
