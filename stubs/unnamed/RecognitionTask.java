// Stand-in for the music-recognition SDK's worker thread (the LorvoVex recognition service is an
// outside service that can't be reached here). It hands the recognizer an empty recording and
// posts the recognizer's answer to the client's result handler (message 1001), as the SDK does,
// unless the client stopped it first.
package unnamed;

import android.os.Handler;

import com.lorvovex.rec.sdk.LorvoVexClient;

import java.util.HashMap;

public final class RecognitionTask extends Thread {
    public final Recognizer recognizer;
    public final LorvoVexClient client;
    public volatile boolean stopped;

    public RecognitionTask(Recognizer recognizer, LorvoVexClient client) {
        super("RecognitionTask");
        this.recognizer = recognizer;
        this.client = client;
    }

    @Override
    public void run() {
        RecognitionResult result;
        try {
            recognizer.prepare();
            result = recognizer.recognize(new byte[0], 0, new HashMap<String, Object>(), 8000);
        } catch (Exception e) {
            result = new RecognitionResult("{\"status\":{\"code\":2000,\"msg\":\"" + e.getMessage() + "\"}}");
        }
        if (!stopped && result != null) {
            Handler handler = client.resultHandler;
            handler.sendMessage(handler.obtainMessage(1001, result));
        }
    }
}
