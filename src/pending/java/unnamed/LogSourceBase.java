/*
 * Abstract base that combines three jobs. It renders one-dimensional barcodes: encode gets module
 * colours from the subclass through toBarcodeRuns and scales them into a fixed-height
 * BitMatrixResult. It implements the structured write methods by checking the descriptor, calling
 * beginElement for the element index, then calling the matching primitive encode method, all
 * supplied by subclasses. It also offers static big- and little-endian int and long helpers and a
 * formatter for tag class labels.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.zxing.WriterException;

import java.io.IOException;
import java.util.EnumMap;

public abstract class LogSourceBase implements QrCodeWriter, Encoder2, FieldWriter {
    /**
     * Shared static slot, neither read nor written in this class.
     */
    public static SharedHolder.Entry sharedEntry;

    /**
     * No label by default; subclasses may override.
     */
    @Nullable
    public String getLabel() {
        return null;
    }

    /**
     * Margin in modules that encode adds to the code width when the hints set none.
     */
    public int getDefaultMargin() {
        return 10;
    }
    /**
     * Writes each run as that many equal booleans from pos, switching colour after every run, and
     * returns the total written. Runs {2, 1} from pos 0 with true fill true, true, false and
     * return 3; the array needs room for pos plus the sum.
     */
    public static int fillRuns(boolean[] array, int pos, int[] runs, boolean initialColor) {
        int current = 0;
        boolean color = initialColor;
        for (int run : runs) {
            for (int i = 0; i < run; i++) {
                array[pos++] = color;
            }
            current += run;
            color = !color;
        }
        return current;
    }

    /**
     * One boolean per module; encode fills a column for each true value.
     */
    public abstract boolean[] toBarcodeRuns(String msg);

    @Override
    public abstract void encodeString(String value);

    @Override
    public abstract void encodeInt(int value);

    @Override
    public abstract void encodeLong(long value);

    @Override
    public abstract void encodeShort(short value);

    @Override
    public abstract void encodeByte(byte value);

    @Override
    public abstract void encodeDouble(double value);

    @Override
    public abstract void encodeBoolean(boolean value);

    @Override
    public abstract void encodeChar(char value);

    @Override
    public abstract void encodeFloat(float value);

    /**
     * Writes a value through a serializer; writeMessage calls it after beginElement.
     */
    public abstract void encodeSerializableValue(Schema serializer, Object value);

    @Override
    public abstract Encoder2 encodeInline(DataSource3 inlineDescriptor);

    /**
     * Called first by every write method with the element's descriptor and index, before the value
     * is encoded.
     */
    public abstract void beginElement(DataSource3 descriptor, int index);

    public abstract void writeBytes(int scaleFactor, int width, byte[] buffer) throws IOException;

    @Override
    public BitMatrixResult encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException {
        // Empty contents are rejected before any work.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        int margin = getDefaultMargin();
        if (hints.containsKey(EncodeHintType.MARGIN)) {
            // A MARGIN hint replaces the default; its toString must parse as an int, or
            // NumberFormatException is thrown.
            margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }
        boolean[] code = toBarcodeRuns(contents);
        int inputWidth = code.length;
        int codeWidth = inputWidth + margin;
        // Width is at least 200 pixels and height is always 200. With 95 modules and margin 10,
        // codeWidth is 105, outputWidth 200, multiple 1 and leftPadding (200 - 95) / 2 = 52.
        int outputWidth = Math.max(200, codeWidth);
        int outputHeight = Math.max(1, 200);
        // Integer scale, so every module is the same number of pixels wide; a codeWidth above 200
        // makes the output exactly codeWidth wide with multiple 1.
        int multiple = outputWidth / codeWidth;
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;

        BitMatrixResult output = new BitMatrixResult(outputWidth, outputHeight);
        // Each true module fills a full-height column multiple pixels wide; false modules stay
        // clear.
        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
        }
        return output;
    }

    /**
     * Each write method follows the same order: check the descriptor, call beginElement, then
     * encode the value.
     */
    @Override
    public void writeInt16(DataSource3 descriptor, int index, short value) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        beginElement(descriptor, index);
        encodeShort(value);
    }

    @Override
    public void writeFloat(DataSource3 descriptor, int index, float value) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        beginElement(descriptor, index);
        encodeFloat(value);
    }

    @Override
    public void writeDouble(DataSource3 descriptor, int index, double value) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        beginElement(descriptor, index);
        encodeDouble(value);
    }

    @Override
    public void writeRawBytes(int scaleFactor, int width, DataSource3 descriptor) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        // scaleFactor is used as the element index and width as the int value written.
        beginElement(descriptor, scaleFactor);
        encodeInt(width);
    }

    @Override
    public Encoder2 createFieldReader(MessageInfo descriptor, int index) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        beginElement(descriptor, index);
        // The returned encoder writes the inline value described by the element's own descriptor.
        return encodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public void writeByte(DataSource3 descriptor, int index, byte value) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        beginElement(descriptor, index);
        encodeByte(value);
    }

    @Override
    public FieldWriter beginStructure(DataSource3 descriptor) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Structure handling is delegated to openStructure after the null check.
        return openStructure(descriptor);
    }

    @Override
    public void writeMessage(DataSource3 descriptor, int index, Schema serializer, Object value) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        KotlinIntrinsics.checkNotNullParameter(serializer, "serializer");
        beginElement(descriptor, index);
        encodeSerializableValue(serializer, value);
    }

    @Override
    public void writeString(DataSource3 descriptor, int index, String value) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        // writeString is the only write method that also checks its value for null.
        KotlinIntrinsics.checkNotNullParameter(value, "value");
        beginElement(descriptor, index);
        encodeString(value);
    }

    @Override
    public void writeInt64(DataSource3 descriptor, int index, long value) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        beginElement(descriptor, index);
        encodeLong(value);
    }

    @Override
    public void writeChar(DataSource3 descriptor, int index, char value) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        beginElement(descriptor, index);
        encodeChar(value);
    }

    @Override
    public void writeBool(DataSource3 descriptor, int index, boolean value) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        beginElement(descriptor, index);
        encodeBoolean(value);
    }

    public static int readIntBigEndian(int off, byte[] bs) {
        // The first byte needs no mask because shifting by 24 drops its sign bits; bytes 01 02 03
        // 04 give 0x01020304.
        return (bs[off] << 24) | ((bs[off + 1] & 0xff) << 16) | ((bs[off + 2] & 0xff) << 8) | (bs[off + 3] & 0xff);
    }
    public static void writeIntBigEndian(int i, int off, byte[] bs) {
        // Unsigned shifts take the bytes from the top down; each cast keeps the low eight bits.
        bs[off] = (byte) (i >>> 24);
        bs[off + 1] = (byte) (i >>> 16);
        bs[off + 2] = (byte) (i >>> 8);
        bs[off + 3] = (byte) i;
    }
    public static int readIntLittleEndian(int off, byte[] bs) {
        // Same bytes in reverse order: 01 02 03 04 read as 0x04030201.
        return (bs[off] & 0xff) | ((bs[off + 1] & 0xff) << 8) | ((bs[off + 2] & 0xff) << 16) | (bs[off + 3] << 24);
    }

    public static long readLongLittleEndian(int off, byte[] bs) {
        long lo = readIntLittleEndian(off, bs);
        long hi = readIntLittleEndian(off + 4, bs);
        // Masking lo keeps its sign from filling the upper 32 bits; unmasked, a lo of -1 would
        // turn the whole result into -1.
        return (hi << 32) | (lo & 0xffffffffL);
    }
    public static void writeLongBigEndian(long n, int off, byte[] bs) {
        writeIntBigEndian((int) (n >>> 32), off, bs);
        // Writes eight bytes, high word first.
        writeIntBigEndian((int) (n & 0xffffffffL), off + 4, bs);
    }

    /**
     * Null by default, like the label and suffix.
     */
    @Nullable
    public String getPrefix() {
        return null;
    }

    @Nullable
    public String getSuffix() {
        return null;
    }

    /**
     * Maps class values 128, 64 and 192 to CONTEXT, APPLICATION and PRIVATE; any other value,
     * including 0, is labelled UNIVERSAL. The tag number and a closing bracket are then passed to
     * appendIntAndString with the label.
     */
    public static String tagClassName(int tagClass, int tag) {
        String name;
        if (tagClass == 128) {
            name = "[CONTEXT ";
        } else if (tagClass == 64) {
            name = "[APPLICATION ";
        } else if (tagClass != 192) {
            name = "[UNIVERSAL ";
        } else {
            name = "[PRIVATE ";
        }
        return DensityUtilsKt.appendIntAndString(new StringBuilder(name), tag, "]");
    }
}
