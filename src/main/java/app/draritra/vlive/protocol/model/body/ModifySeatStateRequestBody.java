/*
 * Pairs an integer no with an integer state, both public and set by the constructor.
 */
package app.draritra.vlive.protocol.model.body;

public class ModifySeatStateRequestBody {
    public int no;
    public int state;

    public ModifySeatStateRequestBody(int no, int state) {
        this.no = no;
        this.state = state;
    }
}
