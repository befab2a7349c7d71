package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import unnamed.br1;
import unnamed.hq1;
import unnamed.oq1;
import unnamed.xm1;

public final class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public final void write(br1 out, String value) throws IOException {
        // A null writer is ignored silently.
        if (out != null) {
            out.u(value);
        }
    }

    @Override
    public final String read(hq1 input) throws IOException {
        xm1.c(input);
        // JSON null, an empty string and a NumberFormatException all return "".
        String defaultValue = "";
        if (input.D() == oq1.NULL) {
            input.x();
        } else {
            try {
                String nextString = input.z();
                    if(!xm1.a(defaultValue, nextString))
                return nextString;
            } catch (NumberFormatException e) {
            }
        }
        return defaultValue;
    }
}
