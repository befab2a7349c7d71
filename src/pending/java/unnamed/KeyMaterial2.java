/*
 * Holds key material (parameters, channel mode, a 16-byte key and an IV) and converts it to and
 * from a binary form. The form is the parameters id as an int, the mode id as an int, the 16 key
 * bytes, then parameters.size IV bytes. parse reads that layout and getEncoded writes it in the
 * same order, so the two round-trip. equals and hashCode compare the two ids' objects and the byte
 * arrays by content.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class KeyMaterial2 extends AbstractBooleanTask {
    public final KeyParameters parameters;
    public final ChannelConfig mode;
    public final byte[] key;
    public final byte[] iv;

    /**
     * The constructor takes the IV before the key, while the encoded form stores the key first.
     */
    public KeyMaterial2(KeyParameters parameters, ChannelConfig mode, byte[] iv, byte[] key) {
        super(false);
        this.parameters = parameters;
        this.mode = mode;
        this.key = HashUtil.copy(key);
        this.iv = HashUtil.copy(iv);
    }

    /**
     * parse accepts an existing instance (returned as is), a DataInputStream, a byte array or any
     * other InputStream. Any other type throws IllegalArgumentException.
     */
    public static KeyMaterial2 parse(Object o) throws IOException {
        if (o instanceof KeyMaterial2) {
            return (KeyMaterial2) o;
        } else if (o instanceof DataInputStream) {
            DataInputStream dataInputStream = (DataInputStream) o;
            int keyParamId = dataInputStream.readInt();
            KeyParameters parameters = KeyParameters.BY_ID.get(keyParamId);
            int channelConfigId = dataInputStream.readInt();
            ChannelConfig mode = ChannelConfig.BY_ID.get(channelConfigId);
            // The key length is fixed at 16 bytes, while the IV length comes from the parameters
            // read just before. A stream that ends early makes readFully throw EOFException.
            byte[] key = new byte[16];
            dataInputStream.readFully(key);
            byte[] iv = new byte[parameters.size];
            dataInputStream.readFully(iv);
            return new KeyMaterial2(parameters, mode, iv, key);
        } else if (o instanceof byte[]) {
            DataInputStream dataInputStream = null;
            try {
                // A byte array is read through a DataInputStream that the finally block closes
                // whether parsing succeeds or throws.
                dataInputStream = new DataInputStream(new ByteArrayInputStream((byte[]) o));
                return parse(dataInputStream);
            } finally {
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
            }
        } else if (o instanceof InputStream) {
            // Any other stream is wrapped and run through parse again, which then takes one of the
            // branches above.
            return parse(CoroutineUtils.wrapStream((InputStream) o));
        } else {
            throw new IllegalArgumentException(TextColorHelper.concat("cannot parse ", o));
        }
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        DataHolder buffer = DataHolder.createBuffer();
        buffer.writeInt(this.parameters.id);
        buffer.writeInt(this.mode.id);
        buffer.writeBytes(this.key);
        buffer.writeBytes(this.iv);
        // The fields are written in exactly the order parse reads them.
        return buffer.toByteArray2();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matching requires the exact same class, and both arrays are compared by content with
        // Arrays.equals, not by reference.
        if (obj == null || KeyMaterial2.class != obj.getClass()) {
            return false;
        }
        KeyMaterial2 keyMaterial2 = (KeyMaterial2) obj;
        if (!this.parameters.equals(keyMaterial2.parameters)) {
            return false;
        }
        if (!this.mode.equals(keyMaterial2.mode)) {
            return false;
        }
        if (!Arrays.equals(this.key, keyMaterial2.key)) {
            return false;
        }
        return Arrays.equals(this.iv, keyMaterial2.iv);
    }

    @Override
    public final int hashCode() {
        // The hash folds in this order: parameters, mode, key hash, IV hash. For example, with
        // hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
        return ((HashUtil.hash(this.key) + (((this.parameters.hashCode() * 31) + this.mode.hashCode()) * 31)) * 31) + HashUtil.hash(this.iv);
    }
}
