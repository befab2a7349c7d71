/*
 * Status result that adds a code, a time and a text to the status and message held by the base.
 * The constructor takes time first and code after status.
 */
package unnamed;

public final class StatusDetail extends StatusResult {
    public final int code;
    public final long time;
    public final String text;

    public StatusDetail(long time, String message, int status, int code, String text) {
        super(status, message);
        this.code = code;
        this.time = time;
        this.text = text;
    }
}
