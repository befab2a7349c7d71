/*
 * Rebuilds data by applying a binary patch to a source. applyPatch checks the patch header. It
 * then reads one-byte operations that either copy literal bytes from the patch or copy a range of
 * the source, writing each run to the output until a zero byte ends the patch. copyFromPatch and
 * copyFromSource share one 16 KB scratch buffer and reject any run longer than the room left in
 * the output. The class also posts a multipart form over HTTP and holds small factory and
 * delegating members.
 */
package unnamed;

import com.lorvovex.rec.sdk.utils.LorvoVexException;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.play.core.internal.zzck;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;

@KeepForSdk
public final class PatchApplier implements fe4, JsonValueParser {
    public static final PatchApplier INSTANCE = new PatchApplier();
    /**
     * Named state markers; the two EmptyValue holders wrap the locked and the unlocked states.
     */
    public static final PatchState unlockFailState = new PatchState("UNLOCK_FAIL");
    public static final PatchState lockedState = new PatchState("LOCKED");
    public static final PatchState unlockedState = new PatchState("UNLOCKED");
    public static final EmptyValue lockedObserver = new EmptyValue(lockedState);
    public static final EmptyValue unlockedObserver = new EmptyValue(unlockedState);
    public static final PatchApplier defaultInstance = new PatchApplier();
    
    /**
     * outputSize bounds the total written, and an operation that would pass it fails with an
     * overrun before writing anything.
     */
    public static void applyPatch(PatchSource source, InputStream patch, PatchOutput output, long outputSize) throws IOException {
        byte[] scratch = new byte[16384];
        DataInputStream dis = new DataInputStream(new BufferedInputStream(patch, 4096));
        // The header is a fixed four-byte magic followed by a version byte that must be 4.
        int magic = dis.readInt();
        if (magic != -771763713) {
            String valueOf = String.valueOf(String.format("%x", magic));
            throw new zzck(valueOf.length() != 0 ? "Unexpected magic=".concat(valueOf) : new String("Unexpected magic="));
        }
        int version = dis.read();
        if (version != 4) {
            StringBuilder sb = new StringBuilder(30);
            sb.append("Unexpected version=");
            sb.append(version);
            throw new zzck(sb.toString());
        }
        long offset = 0L;
        try {
            while (true) {
                // Room left in the output; for example, with outputSize 100 and 90 bytes written,
                // a 20-byte run is rejected.
                long bytesRemaining = outputSize - offset;
                int controlByte = dis.read();
                // read returns -1 at end of stream, so a patch that stops without its zero
                // terminator fails here.
                if (controlByte == -1) {
                    throw new IOException("Patch file overrun");
                }
                
                // Zero ends the patch; it is tested before the switch, so it never reaches the
                // literal-copy default.
                if (controlByte == 0) {
                    break;
                }

                int copyLength;
                long sourceOffsetLong;
                switch (controlByte) {
                    // 247 and 248 are literal runs whose length follows as an unsigned 16-bit or a
                    // signed 32-bit value; the copy helper rejects a negative 32-bit length.
                    case 247:
                        copyLength = dis.readUnsignedShort();
                        copyFromPatch(scratch, dis, output, copyLength, bytesRemaining);
                        break;
                    case 248:
                        copyLength = dis.readInt();
                        copyFromPatch(scratch, dis, output, copyLength, bytesRemaining);
                        break;
                    // 249 to 255 copy from the source and differ only in the widths of the offset
                    // and length fields; for example, 250 followed by the bytes 01 00 00 10 copies
                    // 16 bytes from source offset 256.
                    case 249:
                        sourceOffsetLong = dis.readUnsignedShort();
                        copyLength = dis.read();
                        if (copyLength == -1) {
                            throw new IOException("Unexpected end of patch");
                        }
                        copyFromSource(scratch, source, output, sourceOffsetLong, copyLength, bytesRemaining);
                        break;
                    case 250:
                        sourceOffsetLong = dis.readUnsignedShort();
                        copyLength = dis.readUnsignedShort();
                        copyFromSource(scratch, source, output, sourceOffsetLong, copyLength, bytesRemaining);
                        break;
                    case 251:
                        sourceOffsetLong = dis.readUnsignedShort();
                        copyLength = dis.readInt();
                        copyFromSource(scratch, source, output, sourceOffsetLong, copyLength, bytesRemaining);
                        break;
                    case 252:
                        // Offsets read with readInt or readLong are signed, so a value with the
                        // top bit set arrives negative and copyFromSource rejects it.
                        sourceOffsetLong = dis.readInt();
                        copyLength = dis.read();
                        if (copyLength == -1) {
                            throw new IOException("Unexpected end of patch");
                        }
                        copyFromSource(scratch, source, output, sourceOffsetLong, copyLength, bytesRemaining);
                        break;
                    case 253:
                        sourceOffsetLong = dis.readInt();
                        copyLength = dis.readUnsignedShort();
                        copyFromSource(scratch, source, output, sourceOffsetLong, copyLength, bytesRemaining);
                        break;
                    case 254:
                        sourceOffsetLong = dis.readInt();
                        copyLength = dis.readInt();
                        copyFromSource(scratch, source, output, sourceOffsetLong, copyLength, bytesRemaining);
                        break;
                    case 255:
                        sourceOffsetLong = dis.readLong();
                        copyLength = dis.readInt();
                        copyFromSource(scratch, source, output, sourceOffsetLong, copyLength, bytesRemaining);
                        break;
                    default:
                        // Control bytes 1 to 246 are themselves the length of the literal run that
                        // follows.
                        copyLength = controlByte;
                        copyFromPatch(scratch, dis, output, copyLength, bytesRemaining);
                        break;
                }
                offset += (long) copyLength;
            }
        } finally {
            // Bytes written before a failure are still flushed.
            output.flush();
        }
    }

    /**
     * Checks length, offset and room first, so a bad operation writes nothing. It then opens the
     * source slice at offset for copyLen bytes and streams it out in chunks of at most 16384;
     * 40000 bytes go out as 16384, 16384 and 7232.
     */
    public static void copyFromSource(byte[] readBuf, PatchSource sourceDataSource, PatchOutput output, long offset, int copyLen, long outputRemaining) throws IOException {
        if (copyLen < 0) {
            throw new IOException("copyLength negative");
        } else if (offset < 0) {
            throw new IOException("inputOffset negative");
        } else if (((long) copyLen) > outputRemaining) {
            throw new IOException("Output length overrun");
        } else {
            try {
                SlicedDataSource source = new SlicedDataSource(sourceDataSource, offset, (long) copyLen);
                InputStream sourceStream;
                synchronized (source) {
                    sourceStream = source.openStream(0L, source.end - source.start);
                }
                while (copyLen > 0) {
                    try {
                        int read, i = 0;
                        int chunkLen = Math.min(copyLen, 16384);
                        // read may return fewer bytes than asked, so the loop keeps filling the
                        // chunk until it is full or the stream ends.
                        while (i < chunkLen && (read = sourceStream.read(readBuf, i, chunkLen - i)) != -1) {
                            i += read;
                        }
                        if (i == chunkLen) {
                            output.write(readBuf, 0, chunkLen);
                            copyLen -= chunkLen;
                        } else {
                            throw new IOException("truncated input stream");
                        }
                    } catch (Throwable th) {
                        // Any failure closes the stream before rethrowing, and errors from close
                        // itself are dropped so the first error is kept.
                        try {
                            sourceStream.close();
                        } catch (Throwable closeError) {
                        }
                        throw th;
                    }
                }
                sourceStream.close();
            } catch (EOFException e) {
                // An end-of-file error from the source is reported as a patch underrun, keeping
                // the cause.
                throw new IOException("patch underrun", e);
            }
        }
    }

    /**
     * Reads literal bytes straight from the patch stream after the same length and room checks;
     * readFully reaching the end becomes a patch underrun.
     */
    public static void copyFromPatch(byte[] readBuf, DataInputStream inputStream, PatchOutput output, int copyLen, long outputRemaining) throws IOException {
        if (copyLen < 0) {
            throw new IOException("copyLength negative");
        } else if (((long) copyLen) <= outputRemaining) {
            while (copyLen > 0) {
                try {
                    int chunkLen = Math.min(copyLen, 16384);
                    inputStream.readFully(readBuf, 0, chunkLen);
                    output.write(readBuf, 0, chunkLen);
                    copyLen -= chunkLen;
                } catch (EOFException e) {
                    throw new IOException("patch underrun");
                }
            }
        } else {
            throw new IOException("Output length overrun");
        }
    }
    
    /**
     * Sends the map as multipart/form-data and returns the response body. Setup and most I/O
     * failures raise code 3000, and a socket timeout while sending raises 2005. The same timeout
     * value is used for connecting and for reading.
     */
    public static String postMultipart(String url, HashMap<String, Object> mp, int timeout) throws LorvoVexException {
        HttpURLConnection conn = null;
        BufferedOutputStream bos = null;
        try {
            URL urlObj = new URL(url);
            // The connection is wrapped by Firebase Performance's instrument call before it is
            // configured.
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObj.openConnection());
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Accept-Charset", "utf-8");
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Content-type", "multipart/form-data;boundary=" + "*****2015.03.30.acrcloud.rec.copyright*****");
        } catch (Exception ex) { throw new LorvoVexException(3000, ex.getMessage()); }

        try {
            conn.connect();
            bos = new BufferedOutputStream(conn.getOutputStream());
            StringBuilder sb = new StringBuilder();
            for (String key : mp.keySet()) {
                Object obj = mp.get(key);
                sb.setLength(0);
                // String and Integer values become plain text fields, and byte arrays become a
                // file part with a fixed file name and octet-stream type. Values of any other type
                // are skipped.
                if (obj instanceof String || obj instanceof Integer) {
                    sb.append("--" + "*****2015.03.30.acrcloud.rec.copyright*****" + "\r\n");
                    sb.append("Content-Disposition:form-data;");
                    sb.append("name=\"" + key + "\"" + "\r\n\r\n");
                    sb.append(obj);
                    sb.append("\r\n");
                    bos.write(sb.toString().getBytes());
                } else if (obj instanceof byte[]) {
                    sb.append("--" + "*****2015.03.30.acrcloud.rec.copyright*****" + "\r\n");
                    sb.append("Content-Disposition:form-data;");
                    sb.append("name=\"" + key + "\";");
                    sb.append("filename=\"" + "janet.sig" + "\"\r\n");
                    sb.append("Content-Type:application/octet-stream");
                    sb.append("\r\n\r\n");
                    bos.write(sb.toString().getBytes());
                    bos.write((byte[]) obj);
                    bos.write("\r\n".getBytes());
                }
            }
            // The boundary followed by two dashes closes the multipart body.
            bos.write(("--" + "*****2015.03.30.acrcloud.rec.copyright*****" + "--" + "\r\n" + "\r\n").getBytes());
        } catch(SocketTimeoutException e) { throw new LorvoVexException(2005, e.getMessage()); } catch(IOException e) { throw new LorvoVexException(3000, e.getMessage()); } finally {
            if (bos != null) try { bos.flush(); bos.close(); } catch(IOException ex) { throw new LorvoVexException(3000, ex.getMessage()); }
        }
        BufferedReader br = null;
        try {
            int respCode = conn.getResponseCode();
            // A status other than 200 fails; the catch below rewraps it with the same code 3000
            // and message.
            if (respCode != 200) throw new LorvoVexException(3000, "server response code error, code=" + respCode);
            br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String str, srtlines = "";
            // Lines are joined with no separator and empty lines are dropped, so a body of a, a
            // blank line and b returns ab.
            while((str = br.readLine()) != null) { if (str.length() > 0) srtlines += str; }
            return srtlines;
        } catch(Exception e) { throw new LorvoVexException(3000, e.getMessage()); } finally {
            if (br != null) try { br.close(); } catch (IOException ex) { throw new LorvoVexException(3000, ex.getMessage()); }
        }
    }
    
    /**
     * Builds a descriptor with the given name, wrapping the builder block in an adapter.
     */
    public static final SerialDescriptorImpl2 newRequest(String name, ElementSerializer builderBlock) {
        return new SerialDescriptorImpl2(name, new ElementSerializerAdapter(builderBlock));
    }

    public static ConfigurableSession createDefaultSession() {
        return new ConfigurableSession(false);
    }

    /**
     * Delegates to ValueReaders.parse with the same reader and scale.
     */
    @Override
    public Object parseValue(ValueReader reader, float scale) throws IOException {
        return ValueReaders.parse(reader, scale);
    }

    /**
     * Delegates component creation to the analytics connector registrar's factory.
     */
    @Override
    public Object a(yc3 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
