package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;
import com.elvovia.ad.FiveAdInterface;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers. The append methods mutate the builder passed in and return its whole content,
 * not just the appended part.
 */
public final class StringBuilderFactory {

    public static StringBuilder newStringBuilder(String prefix, int b, String suffix) {
        return new StringBuilder(prefix).append(b).append(suffix);
    }

    public static StringBuilder newStringBuilder(String string) {
        return new StringBuilder().append(string);
    }

    public static String appendBooleanString(StringBuilder str, boolean flag, String strs) {
        str.append(flag);
        str.append(strs);
        return str.toString();
    }

    public static String appendObjectChar(StringBuilder str, Object obj, char chart) {
        str.append(obj);
        str.append(chart);
        return str.toString();
    }

    public static String appendLongChar(StringBuilder str, long objs, char chart) {
        str.append(objs);
        str.append(chart);
        return str.toString();
    }

    public static String appendJsonField(String key, JSONObject AuthData, StringBuilder str, String strs) {
        str.append(ApiUrls.buildUrl(key, AuthData));
        str.append(strs);
        return str.toString();
    }

    public static String appendClassName(Object object, String strs) {
        // The class name goes after strs.
        return strs.concat(object.getClass().getName());
    }

    public static String appendAdInfo(MaxAdFormat adFormat, StringBuilder sb, String spacer, FiveAdInterface adInfo, String placementNull) {
        sb.append(adFormat.getLabel());
        sb.append(spacer);
        sb.append(adInfo.getSlotId());
        sb.append(placementNull);
        return sb.toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    /**
     * The duration is converted to milliseconds before being stored with the label.
     */
    public static com.applovin.impl.sdk.c.b createTimingEvent(TimeUnit unit, long s, String timeMillis) {
        return com.applovin.impl.sdk.c.b.a(timeMillis, Long.valueOf(unit.toMillis(s)));
    }

    /**
     * Applies the update before calling c() on impl, then wraps the second composer, which may
     * differ from the first.
     */
    public static SkippableUpdater createConfigurationUpdater(ComposerImpl impl, ViewConfiguration configuration, TriFunction configFunc, ComposerImpl impl1) {
        Updater.b(impl, configuration, configFunc);
        impl.c();
        return new SkippableUpdater(impl1);
    }

    /**
     * The four updates run in argument order before c() is called on impl1.
     */
    public static SkippableUpdater createLayoutUpdater(ComposerImpl impl1, MeasurePolicy policy, TriFunction policyFunc, ComposerImpl p1, Density density, TriFunction densityFunc, ComposerImpl p2, LayoutDirection ordinal, TriFunction nameFunc, ComposerImpl p4, ViewConfiguration configuration, TriFunction configFunc, ComposerImpl impl) {
        Updater.b(impl1, policy, policyFunc);
        Updater.b(p1, density, densityFunc);
        Updater.b(p2, ordinal, nameFunc);
        Updater.b(p4, configuration, configFunc);
        impl1.c();
        return new SkippableUpdater(impl);
    }

    public static void clipPath(Canvas path, Path path1) {
        ClipOp.a.getClass();
        path.h(path1, ClipOp.b);
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Otherwise the layout-param size minus padding is
     * used, falling back to the current view size minus padding. If neither is positive, null is
     * returned. Example: width 300 with padding 16 + 16 gives 268.
     */
    public static Constraints2 measureConstraints(final MeasurableView measurableView) {
        // Missing layout params count as -1, which leaves no positive inner size, so the current
        // width is used instead.
        final int width = measurableView.getView().getLayoutParams() == null ? -1 : measurableView.getView().getLayoutParams().width;
        final int layoutWidth = measurableView.getView().getWidth();
        int horizontalPadding;
        if (measurableView.includesPadding()) {
            horizontalPadding = measurableView.getView().getPaddingLeft() + measurableView.getView().getPaddingRight();
        }
        else {
            horizontalPadding = 0;
        }
        Size3 widthSize;
        if (width == -2) {
            widthSize = Size3.WrapContentSize.INSTANCE;
        }
        else {
            final int innerWidth = width - horizontalPadding;
            if (innerWidth > 0) {
                widthSize = new Size3.FixedSize(innerWidth);
            }
            else if (layoutWidth - horizontalPadding > 0) {
                widthSize = new Size3.FixedSize(layoutWidth - horizontalPadding);
            }
            else {
                widthSize = null;
            }
        }
        // Height is not examined at all when width cannot be resolved.
        if (widthSize == null) {
            return null;
        }
        final int height = measurableView.getView().getLayoutParams() == null ? -1 : measurableView.getView().getLayoutParams().height;
        final int viewHeight = measurableView.getView().getHeight();
        int verticalPadding;
        if (measurableView.includesPadding()) {
            verticalPadding = measurableView.getView().getPaddingTop() + measurableView.getView().getPaddingBottom();
        }
        else {
            verticalPadding = 0;
        }
        Size3 heightSize;
        if (height == -2) {
            heightSize = Size3.WrapContentSize.INSTANCE;
        }
        else {
            final int innerHeight = height - verticalPadding;
            if (innerHeight > 0) {
                heightSize = new Size3.FixedSize(innerHeight);
            }
            else if (viewHeight - verticalPadding > 0) {
                heightSize = new Size3.FixedSize(viewHeight - verticalPadding);
            }
            else {
                heightSize = null;
            }
        }
        if (heightSize == null) {
            return null;
        }
        return new Constraints2(widthSize, heightSize);
    }

    /**
     * Plain int arithmetic, so overflow wraps silently.
     */
    public static int multiplyAdd(int q, int i, int scopes, int movables) {
        return q * i + scopes + movables;
    }

    /**
     * Multiplies before dividing, then truncates. Example: 7 * 3 / 2 + 1 = 11. A zero divisor
     * throws ArithmeticException.
     */
    public static int scaleAndOffsetInt(int i, int i1, int expects, int resets) {
        return i * i1 / expects + resets;
    }

    /**
     * Example: (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffsetFloat(float callback2, float zero, float saveResult, float call) {
        return (callback2 - zero) * saveResult + call;
    }

    public static void dispatchEvent(final int od, final org.greenrobot.eventbus.EventBus eventBus) {
        eventBus.post(new ProductSchedule2(od));
    }

    public static void endComposerGroups(final Composer composer) {
        composer.I();
        composer.I();
        composer.o();
        composer.I();
        composer.I();
    }

    public static void noOp() {
    }

    public static AnimationVector animateValue(final VectorizedAnimationSpec spec, final AnimationVector callback2, final AnimationVector callback3, final AnimationVector callback4) {
        return spec.e(spec.f(callback2, callback3, callback4), callback2, callback3, callback4);
    }

    public static JSONArray getJsonArray(final JSONObject tracker, final String parent) {
        // A new empty JSONArray is the fallback passed for a missing key.
        return JsonUtils.getJSONArray(tracker, parent, new JSONArray());
    }
}
