/*
 * Holds the settings for a new room: a name, an integer type, a virtual avatar, an unlimited flag,
 * tags and a list of CreateRoomOption entries, all stored by the one constructor in
 * package-private fields.
 */
package app.draritra.vlive.protocol.model.body;

import app.draritra.vlive.protocol.model.model.CreateRoomOption;

import java.util.List;

public class CreateRoomRequestBody {
    String roomName;
    int type;
    String virtualAvatar;
    boolean unlimited;
    String[] tags;
    List<CreateRoomOption> createRoomOptions;

    public CreateRoomRequestBody(String roomName, int type, String virtualAvatar, boolean unlimited, String[] tags, List<CreateRoomOption> createRoomOptions) {
        this.roomName = roomName;
        this.type = type;
        this.virtualAvatar = virtualAvatar;
        this.unlimited = unlimited;
        this.tags = tags;
        this.createRoomOptions = createRoomOptions;
    }


}
