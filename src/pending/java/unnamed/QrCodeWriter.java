/*
 * Encodes a string with a format and hint map into a BitMatrixResult, possibly throwing
 * WriterException.
 */
package unnamed;

import com.google.zxing.WriterException;

import java.util.EnumMap;

public interface QrCodeWriter {
    BitMatrixResult encode(String contents, no format, EnumMap hints) throws WriterException;
}
