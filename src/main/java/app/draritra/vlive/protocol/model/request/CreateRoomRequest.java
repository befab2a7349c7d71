/*
 * Carries the fields for creating a room, including tags and a list of CreateRoomOption. It has no
 * constructor, so callers assign each field after new.
 */
package app.draritra.vlive.protocol.model.request;

import app.draritra.vlive.protocol.model.model.CreateRoomOption;

import java.util.List;

public class CreateRoomRequest extends Request {
    public String token;
    public String roomName;
    public int type;
    public String[] tags;
    public boolean unlimited;
    public List<CreateRoomOption> createRoomOptions;
    public String avatar;
}
