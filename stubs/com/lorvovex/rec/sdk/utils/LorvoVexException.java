// Stand-in for the music-recognition SDK's exception (the LorvoVex recognition service is an
// outside service that can't be reached here): an error code and its message.
package com.lorvovex.rec.sdk.utils;

public class LorvoVexException extends Exception {
    public final int code;

    public LorvoVexException(int code, String message) {
        super(message);
        this.code = code;
    }
}
