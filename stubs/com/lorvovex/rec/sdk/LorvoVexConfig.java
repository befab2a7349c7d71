// Stand-in for the music-recognition SDK's configuration (the LorvoVex recognition service is an
// outside service that can't be reached here). The app's client reads it by its shrunk field
// names: h the listener (the main page), i the context, e the access key.
package com.lorvovex.rec.sdk;

import android.content.ContextWrapper;

import unnamed.MainPageRef;

public final class LorvoVexConfig {
    public String e;
    public MainPageRef h;
    public ContextWrapper i;

    public LorvoVexConfig(ContextWrapper context, MainPageRef listener, String accessKey) {
        this.i = context;
        this.h = listener;
        this.e = accessKey;
    }
}
