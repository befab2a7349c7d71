/*
 * Holds one channel id in a public field set by the constructor.
 */
package app.draritra.vlive.protocol.model.body;

public class BanRoomBody {
    public String channelId;

    public BanRoomBody(String channelId) {
        this.channelId = channelId;
    }
}
