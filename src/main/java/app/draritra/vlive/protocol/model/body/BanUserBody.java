/*
 * Holds an account and a type string, both public and set by the constructor.
 */
package app.draritra.vlive.protocol.model.body;

public class BanUserBody {
    public String account;
    public String type;

    public BanUserBody(String account, String type) {
        this.account = account;
        this.type = type;
    }
}
