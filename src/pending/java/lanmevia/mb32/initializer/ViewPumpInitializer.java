/*
 * Sets the app-wide default font through a Calligraphy interceptor chosen by device language, then
 * builds a ViewPump with it and stores it in ViewPump.e.
 */
package lanmevia.mb32.initializer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.startup.Initializer;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import unnamed.CollectionUtils;
import unnamed.ViewPump;
import unnamed.EmptyList;
import unnamed.UnitResult;

public final class ViewPumpInitializer implements Initializer<Object> {
    public ViewPumpInitializer() {
    }

    public Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getLanguage gives only the language code: any Russian locale maps to ru and gets
        // Roboto-Light, any Thai locale gets Thonburi, and en or any other code gets
        // Calibre-Medium.
        String lng = Locale.getDefault().getLanguage();
        String fontPath;
        if (Intrinsics.areEqual(lng, "ru")) {
            fontPath = "fonts/Roboto-Light.ttf";
        } else if (Intrinsics.areEqual(lng, "th")) {
            fontPath = "fonts/Thonburi.ttf";
        } else {
            fontPath = "fonts/Calibre-Medium.ttf";
        }
        ViewPump.Builder builder = new ViewPump.Builder();
        // setFontAttrId(R.attr.fontPath) lets a layout override the default per view through the
        // fontPath attribute.
        CalligraphyInterceptor it = new CalligraphyInterceptor((new CalligraphyConfig.Builder()).setDefaultFontPath(fontPath).setFontAttrId(R.attr.fontPath).build());
        ArrayList interceptors = builder.a;
        // The interceptor joins the builder's list before the ViewPump is made, so it is included
        // in the list passed on.
        interceptors.add(it);
        ViewPump.e = new ViewPump(CollectionUtils.toList(interceptors), builder.b, builder.c);
        return UnitResult.INSTANCE;
    }

    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means App Startup runs this without waiting on other initializers.
        return EmptyList.INSTANCE;
    }
}
