/*
 * Holds the state of a suspended readObject call on a JsonTreeReader. The fields keep its locals
 * across suspension, and each resume goes back into readObject with this continuation.
 */
package unnamed;

import java.util.LinkedHashMap;

@CoroutineMetadata(c = "kotlinx.serialization.json.internal.JsonTreeReader", f = "JsonTreeReader.kt", l = 23, m = "readObject")
public final class ReadObjectContinuation extends InterceptedContinuation {
    public Object currentValue;
    public String currentKey;
    public LinkedHashMap resultMap;
    public ReaderScope scope;
    public JsonTreeReader readerOwner;
    public int resumeState;
    public final JsonTreeReader outer;

    public ReadObjectContinuation(JsonTreeReader jsonTreeReader, Continuation2<? super ReadObjectContinuation> completion) {
        super((Continuation2) completion);
        this.outer = jsonTreeReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.currentValue = obj;
        // The top bit of resumeState is set on every resume, just before readObject is entered
        // again with a null second argument and this object.
        resumeState |= 0x80000000;
        return JsonTreeReader.readObject(outer, null, this);
    }
}
