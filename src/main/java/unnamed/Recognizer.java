/*
 * Declares a recognizer lifecycle: prepare, which may throw LorvoVexException, recognize PCM data,
 * read results, then release.
 */
package unnamed;

import com.lorvovex.rec.sdk.utils.LorvoVexException;

import java.util.HashMap;

public interface Recognizer {
    void prepare() throws LorvoVexException;

    RecognitionResult recognize(byte[] pcmData, int pcmLength, HashMap requestParams, int sampleRate);

    RecognitionResult getResult();

    void release();
}
