/*
 * Pairs an edit type with a result string; both are set once in the constructor and then only
 * read.
 */
package app.draritra.vlive.events;

public class EditUserProfileFinishEvent {

    private int mType;
    private String mResult;

    public EditUserProfileFinishEvent (int type, String result) {
        mType = type;
        mResult = result;
    }

    public String getResult () {
        return mResult;
    }

    public int getType() {return mType;}
}
