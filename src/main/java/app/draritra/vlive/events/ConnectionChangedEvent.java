/*
 * Carries a connection state; getIsConnected returns the flag given to the constructor.
 */
package app.draritra.vlive.events;

public class ConnectionChangedEvent {
    boolean mIsConnected;

    public ConnectionChangedEvent(boolean isConnected) {
        mIsConnected = isConnected;
    }

    public boolean getIsConnected() {
        return mIsConnected;
    }
}
