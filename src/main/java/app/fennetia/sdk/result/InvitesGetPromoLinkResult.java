package app.fennetia.sdk.result;

/**
 * Reply of invites/get_promo_link_v2: the link to share and its hashtag. Field names match the response keys.
 */
public class InvitesGetPromoLinkResult {
    private String status;
    private String link;
    private String hashtag;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

}
