/*
 * Encoder that always fails, raising EncodingException with the canonical class name of the object
 * it was asked to encode.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

public final class MissingEncoder implements ObjectEncoder
{
    @Override
    public final void encode(Object obj, Object output)
    {
        ValueWriter writer = (ValueWriter)output;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
