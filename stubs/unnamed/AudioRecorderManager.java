// Stand-in for the music-recognition SDK's microphone recorder (the LorvoVex recognition service
// is an outside service that can't be reached here). It records nothing: there is no session and
// no AudioRecord until the real SDK is there; the fields are the ones the app's client clears.
package unnamed;

import android.media.AudioRecord;

import java.util.ArrayList;
import java.util.List;

public final class AudioRecorderManager {
    public static final AudioRecorderManager instance = new AudioRecorderManager();

    public static final class RecordingSession {
        public volatile boolean running;
    }

    public RecordingSession session;
    public final List<byte[]> buffers = new ArrayList<>();
    public AudioRecord audioRecord;
    public Object listener;

    public void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }
}
