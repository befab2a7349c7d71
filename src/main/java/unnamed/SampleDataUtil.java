/*
 * Two static shortcuts that pass sample bytes to an ExoPlayer TrackOutput. Both always use sample
 * data part 0.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class SampleDataUtil {
    /**
     * isEnd is passed as allowEndOfInput. The result is the number of bytes TrackOutput actually
     * consumed.
     */
    public static int readSampleData(TrackOutput trackOutput, DataReader dataReader, int length, boolean isEnd) throws IOException {
        return trackOutput.sampleData(dataReader, length, isEnd, 0);
    }

    public static void writeSampleData(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int length) {
        trackOutput.sampleData(parsableByteArray, length, 0);
    }
}
