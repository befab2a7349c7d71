/*
 * Instagram link result whose payload carries the linked username and an update string.
 */
package app.draritra.vlive.protocol.model.response;

public class ConnectInstagramResponse extends Response {
    public class ConnectInstagramInfo {
        public String username;
        public String updated;
    }

    public ConnectInstagramInfo data;
}
