package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import java.util.regex.Pattern;

import unnamed.br1;
import unnamed.hq1;
import unnamed.oq1;
import unnamed.xm1;

public final class DoubleTypeAdapter extends TypeAdapter<Double> {
    @Override
    public final void write(br1 out, Double value) {
        xm1.f(out, "out");
        try {
            if (value == null) {
                value = 0D;
            }
            out.p(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Double read(hq1 input) {
        xm1.f(input, "input");
        // Default returned when any branch throws, for example when parsing fails.
        Double d = 0D;
        try {
            if (input.D() == oq1.NULL) {
                input.x();
                d = 0D;
            } else if (input.D() == oq1.BOOLEAN) {
                input.r();
                d = 0D;
            } else if (input.D() == oq1.STRING) {
                String str = input.z();
                xm1.e(str, "input.nextString()");
                // Optional sign then digits and dots: "1.5" gives 1.5 and "abc" gives 0. "" and
                // "1.2.3" match but parseDouble throws, so d stays 0.
                Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
                xm1.e(pattern, "compile(\"^[-\\\\+]?[.\\\\d]*$\")");
                d = pattern.matcher(str).matches() ? Double.parseDouble(str) : 0D;
            } else {
                // Numbers and any other token type go through s(); a failure there also leaves 0.
                d = input.s();
            }
        } catch (Exception e) {
        }
        return d;
    }
}
