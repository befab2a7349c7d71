package app.draritra.vlive.protocol.model.request;

/**
 * Sets a user's state in a room: audio, video and chat, each 1 (on) or 0 (off).
 */
public class ModifyUserStateRequest extends RoomRequest {
    public int enableAudio;
    public int enableVideo;
    public int enableChat;

    public ModifyUserStateRequest(String token, String roomId, String userId, int enableAudio, int enableVideo, int enableChat) {
        super(token, roomId);
        this.userId = userId;
        this.enableAudio = enableAudio;
        this.enableVideo = enableVideo;
        this.enableChat = enableChat;
    }
}
