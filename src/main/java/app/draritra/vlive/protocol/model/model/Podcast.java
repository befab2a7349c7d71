/*
 * Describes a podcast by ids, text, image and two counts.
 */
package app.draritra.vlive.protocol.model.model;

public class Podcast {
    public String type;
    public String mbId;
    public String title;
    public String image_url;
    public String description;
    public String membershipUrl;
    public int subscriberCount;
    public int downloadedCount;
    
    public boolean hasMembership() {
        // Null and empty strings both count as no membership.
        return membershipUrl != null && !membershipUrl.isEmpty();
    }
}
