/*
 * Dialog click listener holding an activity and an announcement bean. On click it turns off the
 * dialog's auto-dismiss and, if a bean was given, passes the bean's image, accept text and button
 * colours to Utils.showAnnouncement.
 */
package app.fennetia.sdk;

import app.fennetia.sdk.result.AnnouncementGetResult;

import app.fennetia.sdk.util.Utils;
import unnamed.SimpleDialog;

public final class MainPageV4Activity$4
implements SimpleDialog.OnClickListener {
    final MainPageV4Activity activity;
    final AnnouncementGetResult.AnnouncementBean bean;

    public MainPageV4Activity$4(MainPageV4Activity mainPageV4Activity, AnnouncementGetResult.AnnouncementBean announcementBean) {
        this.activity = mainPageV4Activity;
        this.bean = announcementBean;
    }

    @Override
    public void onClick(SimpleDialog dialog) {
        // Auto-dismiss is switched off on every click, before the null check, so it changes even
        // when no announcement follows.
        dialog.setAutoDismiss(false);
        // With a null bean the click only changes the dismiss flag.
        if (this.bean != null) {
            Utils.showAnnouncement(this.activity, this.bean.getImage(), this.bean.getAccept_text(), this.bean.getAccept_text_color(), this.bean.getAccept_background_color(), this.bean.getCancel_text_color(), this.bean.getCancel_background_color());
        }
    }
}
