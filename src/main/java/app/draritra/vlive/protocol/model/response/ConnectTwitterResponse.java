/*
 * Twitter link result; the payload holds the account id, display name, handle and profile link as
 * strings.
 */
package app.draritra.vlive.protocol.model.response;

public class ConnectTwitterResponse extends Response {
    public class ConnectTwitterInfo {
        public String id;
        public String name;
        public String handle;
        public String link;
    }

    public ConnectTwitterInfo data;
}
