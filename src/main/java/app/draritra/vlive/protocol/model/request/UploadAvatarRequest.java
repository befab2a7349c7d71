/*
 * Carries a token and the path of the file to upload as the avatar.
 */
package app.draritra.vlive.protocol.model.request;

public class UploadAvatarRequest {
    public String token;
    public String filePath;

    public UploadAvatarRequest(String token, String filePath) {
        this.token = token;
        this.filePath = filePath;
    }
}
