/*
 * Holds an answer and a token in package-private fields set by its constructor.
 */
package app.draritra.vlive.protocol.model.body;

public class AdminLoginRequestBody {
    String answer;
    String token;

    public AdminLoginRequestBody(String answer, String token) {
        this.answer = answer;
        this.token = token;
    }


}
