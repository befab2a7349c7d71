/*
 * Base type for the message models below, each carrying an integer cmd.
 */
package app.draritra.vlive.agora.rtm.model;

public abstract class AbsRtmMessage {

    public int cmd;

}
