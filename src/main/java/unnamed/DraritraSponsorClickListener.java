/*
 * Click handler that opens a sponsor dialog by passing the stored sponsor id, name, URL and a
 * fixed tag to a static method on the owner's class.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;

public final class DraritraSponsorClickListener implements View.OnClickListener {
    public final DraritraManager2 owner;
    public final MainPage page;
    public final Context context;
    public final String sponsorId;
    public final String sponsorName;
    public final String sponsorUrl;
    public final String tag;

    /**
     * The first page argument becomes the dialog context and the last becomes page; callers may
     * pass the same object for both.
     */
    public DraritraSponsorClickListener(MainPage page, String sponsorId, String sponsorName, String sponsorUrl, MainPage page1, DraritraManager2 owner) {
        this.owner = owner;
        this.page = page1;
        this.context = page;
        this.sponsorId = sponsorId;
        this.sponsorName = sponsorName;
        this.sponsorUrl = sponsorUrl;
        this.tag = "DraritraProfileSponsorButton";
    }

    @Override
    public final void onClick(View view) {
        MainPage page = this.page;
        Context context = this.context;
        String sponsorId = this.sponsorId;
        String sponsorName = this.sponsorName;
        String sponsorUrl = this.sponsorUrl;
        String tag = this.tag;
        // Throws NullPointerException when owner is null, before any dialog is shown.
        owner.getClass();
        DraritraManager2.showSponsorDialog(context, sponsorId, sponsorName, sponsorUrl, tag, page);
    }
}
