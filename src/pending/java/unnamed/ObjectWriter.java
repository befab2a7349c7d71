/*
 * Stream writer that encodes each object by converting it to an encodable and having it encode
 * itself into this writer, with its tag. The array methods do this in array order, and elements
 * are encoded through their getResult value; an empty array writes nothing. toObjectWriter returns
 * this same instance.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ObjectWriter extends CodedOutput {
    public ObjectWriter(OutputStream stream) {
        super(stream);
    }

    @Override
    public void writeField(FieldType field) throws IOException {
        field.toEncodable().encode(this, true);
    }

    @Override
    public void writeFields(FieldType[] fields) throws IOException {
        int count = fields.length;

        for(int i = 0; i < count; ++i) {
            FieldType field = fields[i];
            field.toEncodable().encode(this, true);
        }
    }

    @Override
    public void writeElements(Element[] elements) throws IOException {
        int count = elements.length;

        for(int i = 0; i < count; ++i) {
            Element element = elements[i];
            element.getResult().toEncodable().encode(this, true);
        }
    }

    @Override
    public final ObjectWriter toObjectWriter() {
        return this;
    }
}
