/*
 * Gson-mapped pair of title lists under the keys zh and en, with getLanguage choosing between them
 * by the device language.
 */
package lanmevia.mb32.model;

import java.util.ArrayList;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedTitles {
    @SerializedName("zh")
    private ArrayList<String> zh;
    @SerializedName("en")
    private ArrayList<String> en;

    public LocalizedTitles(ArrayList<String> zh, ArrayList<String> en) {
        Intrinsics.checkNotNullParameter(zh, "zh");
        Intrinsics.checkNotNullParameter(en, "en");
        this.zh = zh;
        this.en = en;
    }

    /**
     * Bit 1 of mask swaps zh for a new empty list and bit 2 does the same for en; mask 3 empties
     * both, while mask 2 keeps the given zh.
     */
    public LocalizedTitles(ArrayList zh, ArrayList en, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList<>() : zh, (mask & 2) != 0 ? new ArrayList<>() : en);
    }

    public LocalizedTitles() {
        this((ArrayList)null, (ArrayList)null, 3, (DefaultConstructorMarker)null);
    }

    public final ArrayList<String> getZh() {
        return zh;
    }

    public final void setZh(ArrayList<String> zh) {
        Intrinsics.checkNotNullParameter(zh, "<set-?>");
        this.zh = zh;
    }

    public final ArrayList<String> getEn() {
        return en;
    }

    public final void setEn(ArrayList<String> en) {
        Intrinsics.checkNotNullParameter(en, "<set-?>");
        this.en = en;
    }

    /**
     * getLanguage yields only the language code, so zh_CN and zh_TW both get zh, while fr or any
     * other language falls back to en.
     */
    public final ArrayList<String> getLanguage() {
        String language = Locale.getDefault().getLanguage();
        return Intrinsics.areEqual(language, "zh") ? zh : en;
    }
}
