/*
 * Static wrappers around newer Android APIs: a typed Bundle parcelable read, a ResolveInfoFlags
 * value and the StaticLayout line-break configuration.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;

public final class CompatHelper {

	public static Object getPreviewArgs(final Bundle bundle) {
		// Uses the class-typed getParcelable overload and returns the stored preview arguments as
		// a plain Object.
		return bundle.getParcelable("INTERCOM_PREVIEW_ARGS", IntercomPreviewArgs.class);
	}

	public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
		PackageManager.ResolveInfoFlags flags = PackageManager.ResolveInfoFlags.of(64L);
		return flags;
	}

	/** applies {@link android.text.StaticLayout.Builder#setLineBreakConfig(LineBreakConfig)} to the builder */
	public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
		builder.setLineBreakConfig(lineBreakConfig);
	}
}
