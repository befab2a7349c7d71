/*
 * Feeds JSON arrays through each lenient adapter and compares the values read with expected lists,
 * then parses a sysinfo document with Gson. readAll calls adapter.read once per element, so each
 * adapter must consume exactly one value, null included, or the next element is read from the
 * wrong position. The sysinfo test covers a string, an int, a nested object, an array and keys
 * left out.
 */
package lanmevia.mb32.utils.gsontypeadapter;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanmevia.mb32.model.SysInfoModel;
import lanmevia.mb32.model.Sysinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lenient adapters turn bad or odd values into defaults instead of failing the whole read. */
@RunWith(RobolectricTestRunner.class)
public class TypeAdaptersTest {

    /**
     * endArray throws if an adapter consumed too little or too much, so a bad read fails here
     * rather than giving a quietly shifted list.
     */
    private static <T> List<T> readAll(TypeAdapter<T> adapter, String jsonArray) throws IOException {
        JsonReader reader = new JsonReader(new StringReader(jsonArray));
        List<T> out = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            out.add(adapter.read(reader));
        }
        reader.endArray();
        return out;
    }

    @Test
    public void booleanIsTrueOnlyForOne() throws IOException {
        // Only 1, "1" and "1.0" give true; 2, "true", "abc" and null all give false.
        assertEquals(Arrays.asList(true, false, false, true, true, false, false, false),
                readAll(new BooleanTypeAdapter(), "[1, 0, 2, \"1\", \"1.0\", \"true\", \"abc\", null]"));
    }

    @Test
    public void numbersFallBackToZero() throws IOException {
        // "-5" gives 0, as do the empty string, null and true, so negative text falls back like
        // text that does not parse; 7 passes through.
        assertEquals(Arrays.asList(12, 0, 0, 7, 0, 0),
                readAll(new IntegerTypeAdapter(), "[\"12\", \"-5\", \"\", 7, null, true]"));
        // 99999999999 lies beyond the int range and is still read whole by the long adapter; "-1"
        // falls back to 0.
        assertEquals(Arrays.asList(99999999999L, 0L, 5L),
                readAll(new LongTypeAdapter(), "[\"99999999999\", \"-1\", 5]"));
        // "1.2.3" is not a number and gives 0.0, like "abc" and null; the bare 2 becomes 2.0.
        assertEquals(Arrays.asList(1.5, 0.0, 0.0, 2.0, 0.0),
                readAll(new DoubleTypeAdapter(), "[\"1.5\", \"abc\", \"1.2.3\", 2, null]"));
        assertEquals(Arrays.asList(-2.5f, 12f, 0f),
                readAll(new FloatTypeAdapter(), "[\"-2.5\", 12, \"x\"]"));
    }

    @Test
    public void stringNeverNull() throws IOException {
        // null becomes the empty string, and the number 5 is read as the text "5".
        assertEquals(Arrays.asList("", "", "x", "5"),
                readAll(new StringTypeAdapter(), "[null, \"\", \"x\", 5]"));
    }

    @Test
    public void sysinfoReadsConfigKeysAndKeepsRawJson() {
        SysInfoModel model = new Gson().fromJson("{\"sysinfo\":{\"share_text\":\"hi\",\"hourInterval\":3,"
                + "\"emsEmbeddedImage\":{\"url\":\"u\"},\"playerPodcastMembershipPromoteInfo\":[1,2]}}", SysInfoModel.class);
        Sysinfo sysinfo = model.getSysinfo();
        assertEquals("hi", sysinfo.getShareText());
        assertEquals(3, sysinfo.getHourInterval());
        // The nested object and the array come back as compact JSON text, with no spaces, rather
        // than as parsed values.
        assertEquals("{\"url\":\"u\"}", sysinfo.getEmsEmbeddedImage());
        assertEquals("[1,2]", sysinfo.getPlayerPodcastMembershipPromoteInfo());
        // keys left out keep the model's defaults
        assertEquals(true, sysinfo.getEnableAdInit());
        assertEquals(5, sysinfo.getUnloginAdPosition());
        assertEquals(new Sysinfo(), new Gson().fromJson("{}", Sysinfo.class));
    }
}
