/*
 * Message model for one owner: user ids, audio and video flags held as ints, and a numeric uid.
 */
package app.draritra.vlive.agora.rtm.model;

public class OwnerStateMessage extends AbsRtmMessage {

    public static class OwnerState {
        public String userId;
        public String userName;


        public int enableAudio;  // owner mic state
        public int enableVideo;

        public int uid;
    }

    public OwnerState data;


}
