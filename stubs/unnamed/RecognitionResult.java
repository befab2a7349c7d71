// Stand-in for the music-recognition SDK's result (the LorvoVex recognition service is an outside
// service that can't be reached here): the service's JSON answer as text.
package unnamed;

public final class RecognitionResult {
    public final String text;

    public RecognitionResult(String text) {
        this.text = text;
    }
}
