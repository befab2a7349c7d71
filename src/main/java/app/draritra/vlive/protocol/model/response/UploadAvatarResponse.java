/*
 * Avatar upload response whose payload holds the avatar string.
 */
package app.draritra.vlive.protocol.model.response;

public class UploadAvatarResponse extends Response {
    public class UploadAvatarInfo {
        public String avatar;
    }

    public UploadAvatarInfo data;

}
