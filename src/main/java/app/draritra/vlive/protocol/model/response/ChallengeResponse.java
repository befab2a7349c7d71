/*
 * Challenge response whose payload pairs a nonce string with a token string.
 */
package app.draritra.vlive.protocol.model.response;

public class ChallengeResponse extends Response {
    public class ChallengeInfo {
        public String nonce;
        public String token;
    }

    public ChallengeInfo data;
}
