package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import java.util.regex.Pattern;

import unnamed.br1;
import unnamed.hq1;
import unnamed.oq1;
import unnamed.xm1;

public final class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public final Float read(hq1 input) {
        xm1.f(input, "input");
        // Default returned when any branch throws.
        Float f = 0f;
        try {
            if (input.D() == oq1.NULL) {
                input.x();
                f = 0f;
            } else if (input.D() == oq1.BOOLEAN) {
                input.r();
                f = 0f;
            } else if (input.D() == oq1.STRING) {
                String str = input.z();
                xm1.e(str, "input.nextString()");
                // Same filter as the double adapter: "-2.5" gives -2.5f and "x" gives 0f. A
                // matching but unparsable string like "." throws and leaves 0f.
                Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
                xm1.e(pattern, "compile(\"^[-\\\\+]?[.\\\\d]*$\")");
                f = pattern.matcher(str).matches() ? Float.parseFloat(str) : 0f;
            } else {
                // Non-string tokens are read as text and parsed, so a number 12 becomes 12f. A
                // token that cannot be read as text ends in the catch with 0f.
                String str = input.z();
                xm1.e(str, "input.nextString()");
                Float parsed = Float.valueOf(str);
                xm1.e(parsed, "{\n                val st…alueOf(str)\n            }");
                Float value = parsed.floatValue();
                f = value;
            }
        } catch (Exception e) {
        }
        return f;
    }

    @Override
    public final void write(br1 out, Float value) {
        xm1.f(out, "out");
        try {
            if (value == null) {
                value = 0f;
            }
            // Writes the Float.toString form, so 1.5f is written as "1.5" and null is written as
            // "0.0".
            out.u(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
