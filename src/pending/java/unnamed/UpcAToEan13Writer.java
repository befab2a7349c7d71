/*
 * Encodes UPC-A barcodes by prefixing a 0 to the text and handing it to MultiFormatWriter2 as
 * EAN-13, so "12345" becomes "012345". Any other format throws IllegalArgumentException naming
 * that format.
 */
package unnamed;

import com.google.zxing.WriterException;

import java.util.EnumMap;

public final class UpcAToEan13Writer implements QrCodeWriter
{
    public final MultiFormatWriter2 subWriter;
    
    public UpcAToEan13Writer() {
        this.subWriter = new MultiFormatWriter2();
    }
    
    @Override
    public final BitMatrixResult encode(final String s, final BarcodeFormat format, final EnumMap enumMap) throws WriterException {
        // A null format also fails, and its message ends in "null".
        if (format == BarcodeFormat.UPC_A) {
            final MultiFormatWriter2 subWriter = this.subWriter;
            // A UPC-A code is an EAN-13 code with a leading zero.
            return subWriter.encode("0".concat(String.valueOf(s)), BarcodeFormat.EAN_13, enumMap);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
    }
}
