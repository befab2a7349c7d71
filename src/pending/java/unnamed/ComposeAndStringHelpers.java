package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import org.json.JSONObject;

public final class ComposeAndStringHelpers {
    /**
     * Suspends until the next pointer event in the Main pass.
     */
    public static Object awaitMainPointerEvent(AwaitPointerEventScope scope, CoroutineContinuation continuation) {
        return scope.awaitPointerEvent(PointerEventPass.Main, continuation);
    }

    /**
     * The offset must be negative: -1 gives the last item, and 0 or less than -size throws
     * IndexOutOfBoundsException.
     */
    public static Object getElementFromEnd(List list, int offset) {
        return list.get(list.size() + offset);
    }

    public static String concatWithUri(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String concatThree(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(middle).append(suffix).toString();
    }

    /**
     * Appends the built URL, the separator and the suffix to the caller's builder, which keeps
     * them, and returns the builder's full text.
     */
    public static String appendJsonField(String path, JSONObject params, StringBuilder builder, String separator, String suffix) {
        builder.append(MixerBoxApi.buildUrl(path, params));
        builder.append(separator);
        builder.append(suffix);
        return builder.toString();
    }

    public static String formatArgs(Object[] args, int count, String format, String errorMessage) {
        // Only the first count args are used; a count larger than args.length pads with nulls.
        String formatted_string = String.format(format, Arrays.copyOf(args, count));
        KotlinIntrinsics.checkExpressionNotNull(formatted_string, errorMessage);
        return formatted_string;
    }

    public static void invokeWithFlags(int position, TwoArgFunction function, ComposerImpl composer, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        function.invoke(composer, Integer.valueOf(position));
        composer.U(firstFlag);
        composer.U(secondFlag);
        composer.U(thirdFlag);
    }

    public static void applyModifierArgs(Number value, Modifier modifier, String errorMessage, Composer composer, int key) {
        value.intValue();
        KotlinIntrinsics.checkParameterNotNull(modifier, errorMessage);
        composer.t(key);
    }

    /**
     * Always yields one DefaultServiceFactory; any failure in building it is rethrown as
     * ServiceConfigurationError.
     */
    public static Iterator loadServiceIterator() {
        try {
            return Arrays.asList(new ServiceFactory[]{new DefaultServiceFactory()}).iterator();
        } catch (Throwable exception) {
            throw new ServiceConfigurationError(exception.getMessage(), exception);
        }
    }
}
