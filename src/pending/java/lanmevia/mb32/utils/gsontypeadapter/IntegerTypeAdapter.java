package lanmevia.mb32.utils.gsontypeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;

import unnamed.br1;
import unnamed.hq1;
import unnamed.oq1;
import unnamed.xm1;

public final class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public final void write(br1 out, Integer value) {
        xm1.f(out, "out");
        try {
            if (value == null) {
                value = 0;
            }
            out.t(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Integer read(hq1 input) {
        xm1.f(input, "input");
        // Default returned when any branch throws.
        Integer num = 0;
        try {
            if (input.D() == oq1.NULL) {
                input.x();
                num = 0;
            } else if (input.D() == oq1.BOOLEAN) {
                input.r();
                num = 0;
            } else if (input.D() == oq1.STRING) {
                String str = input.z();
                xm1.e(str, "input.nextString()");
                // isDigitsOnly rejects signs, so "-5" gives 0. It accepts "", and it accepts
                // values beyond int range such as "99999999999"; parseInt then throws and the
                // result stays 0.
                num = TextUtils.isDigitsOnly(str) ? new Integer(Integer.parseInt(str)) : 0;
            } else {
                num = Integer.valueOf(input.t());
            }
        } catch (Exception e) {
        }
        return num;
    }
}
