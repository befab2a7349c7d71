/*
 * When run, opens a normal vector page for mediaId tagged "dj" and shows it, or opens the media
 * directly, through the owner's handler's MainPage.
 */
package unnamed;

import lanmevia.mb32.utils.AppUtils;

public final class PlaylistSyncTask implements Runnable {
    public final PlaylistOwner owner;
    public final boolean isAddAction;
    public final String mediaId;

    public PlaylistSyncTask(PlaylistOwner owner, boolean isAddAction, String mediaId) {
        this.owner = owner;
        this.isAddAction = isAddAction;
        this.mediaId = mediaId;
    }

    @Override
    public final void run() {
        DeepLinkHandler deepLinkHandler = this.owner.handler;
        // true opens the vector page; false opens the media itself.
        if (this.isAddAction) {
            deepLinkHandler.mainPage.openVectorPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), this.mediaId, "dj", "").show();
        } else {
            deepLinkHandler.mainPage.openMedia(this.mediaId);
        }
    }
}
