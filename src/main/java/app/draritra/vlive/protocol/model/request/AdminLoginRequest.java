/*
 * Carries a token, an answer and a challenge token for an admin login; Request adds only static
 * codes, no instance fields.
 */
package app.draritra.vlive.protocol.model.request;

public class AdminLoginRequest extends Request {
    public String token;
    public String answer;
    public String challengeToken;
    
    public AdminLoginRequest(String token, String answer, String challengeToken) {
        this.token = token;
        this.answer = answer;
        this.challengeToken = challengeToken;
    }
}
