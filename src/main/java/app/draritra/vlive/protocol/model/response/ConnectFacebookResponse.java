/*
 * Facebook link result; the payload holds the account's name parts, profile link, update field and
 * email, all as strings.
 */
package app.draritra.vlive.protocol.model.response;

public class ConnectFacebookResponse extends Response {
    public class ConnectFacebookInfo {
        public String name;
        public String firstName;
        public String lastName;
        public String link;
        public String updated;
        public String email;
    }

    public ConnectFacebookInfo data;
}
