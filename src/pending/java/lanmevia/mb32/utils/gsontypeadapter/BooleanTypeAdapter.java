package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import unnamed.br1;
import unnamed.hq1;
import unnamed.oq1;
import unnamed.xh3;
import unnamed.xm1;

/**
 * Gson adapter that never fails a read: null, missing or unreadable values become false, and only
 * a value equal to 1 reads as true.
 */
public final class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public final void write(br1 out, Boolean value) {
        xm1.f(out, "out");
        try {
            if (value == null) {
                value = Boolean.FALSE;
            }
            out.v(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Boolean read(hq1 input) {
        xm1.f(input, "input");
        try {
            if (input.D() == oq1.NULL) {
                input.x();
                return Boolean.FALSE;
            }

            if (input.D() == oq1.NUMBER) {
                // Only a number equal to 1 is true; 0, 2 or -1 all read as false.
                return !(input.s() != 1);
            }

            if (input.D() == oq1.STRING) {
                String text = input.z();
                xm1.e(text, "input.nextString()");

                Double intValue;
                try {
                    // only parse text that has a valid number format
                    if(xh3.a.b(text)) intValue = Double.parseDouble(text);
					else intValue = null;
                } catch (NumberFormatException e) {
                    intValue = null;
                }
				
                // A string is true only if it passes the format check and parses to 1, so "1" or
                // "1.0" give true while "true", "yes" or "abc" give false.
                if (intValue == null || intValue != 1)
                    return Boolean.FALSE;
                return true;
            }else{
                return Boolean.FALSE;
            }
        } catch (Exception e) {
            // Any read failure yields false instead of propagating, so one bad field does not
            // abort the whole object.
            return Boolean.FALSE;
        }
    }
}
