package lanmevia.mb32.utils.gsontypeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;

import unnamed.br1;
import unnamed.hq1;
import unnamed.oq1;
import unnamed.xm1;

public final class LongTypeAdapter extends TypeAdapter<Long> {
    @Override
    public final void write(br1 out, Long value) {
        xm1.f(out, "out");
        try {
            if (value == null) {
                value = 0L;
            }
            out.r(value.longValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Long read(hq1 input) {

        xm1.f(input, "input");
        // Default returned when any branch throws.
        Long valueOf = 0L;
        try {
            if (input.D() == oq1.NULL) {
                input.x();
                valueOf = 0L;
            } else if (input.D() == oq1.BOOLEAN) {
                input.r();
                valueOf = 0L;
            } else if (input.D() == oq1.STRING) {
                String str = input.z();
                xm1.e(str, "input.nextString()");
                // Signs are rejected, so "-5" gives 0L. "" or a value beyond long range passes the
                // check, then parseLong throws and the result stays 0L.
                valueOf = TextUtils.isDigitsOnly(str) ? new Long(Long.parseLong(str)) : 0L;
            }else {
                valueOf = Long.valueOf(input.u());
            }
        } catch (Exception e) {
        }
        return valueOf;
    }
}
