// Stand-in for the music-recognition SDK's recognizer (the LorvoVex recognition service is an
// outside service that can't be reached here): it recognises nothing and answers "no result"
// (status 1001) in the service's JSON form, so the app runs on to its result screen.
package com.lorvovex.rec.sdk;

import java.util.HashMap;

import unnamed.RecognitionResult;
import unnamed.Recognizer;

public final class LorvoVexRecognizer implements Recognizer {
    private RecognitionResult last;

    @Override
    public void prepare() {
    }

    @Override
    public RecognitionResult recognize(byte[] pcmData, int pcmLength, HashMap requestParams, int sampleRate) {
        last = new RecognitionResult("{\"status\":{\"code\":1001,\"msg\":\"No result\",\"version\":\"1.0\"}}");
        return last;
    }

    @Override
    public RecognitionResult getResult() {
        return last;
    }

    @Override
    public void release() {
        last = null;
    }
}
