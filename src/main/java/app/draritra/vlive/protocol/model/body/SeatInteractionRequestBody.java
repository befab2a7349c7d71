/*
 * Holds an integer no and type plus a long processId, all public and set by the constructor.
 */
package app.draritra.vlive.protocol.model.body;

public class SeatInteractionRequestBody {
    public int no;
    public int type;
    public long processId;

    public SeatInteractionRequestBody(int no, int type, long processId) {
        this.no = no;
        this.type = type;
        this.processId = processId;
    }
}
