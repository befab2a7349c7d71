/*
 * Rejects every value it is given by throwing an EncodingException that names the value's class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

public final class UnknownTypeEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object obj2) {
        ValueWriter valueWriter = (ValueWriter) obj2;
        // obj must be non-null, because getClass is called on it.
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
