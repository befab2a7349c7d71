/*
 * Static checks that decide whether the app may draw windows over other apps and whether to ask
 * for that permission. They combine the API level, a debug flag, the floating-player setting and a
 * remote PiP configuration read from AdConfig. When isPipDeviceUnsupported is true,
 * canDrawOverlays and canDrawOverlayWindow report false and neither prompt helper shows anything.
 * Prompts go through PopupDialogManager.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.model.PipSupport;
import lanmevia.mb32.utils.AppUtils;

public final class OverlayPermissionHelper {
	/**
	 * Queues the no-overlay dialog, and returns true, only on release builds below API 23 with the
	 * floating player allowed and the PiP rule not matching this device.
	 */
	public static boolean maybeShowOverlayDialog(Context ctx) {
		if (Build.VERSION.SDK_INT >= 23 || MyApplication.debugMode || !AppUtils.isFloatingPlayerAllowed(ctx) || isPipDeviceUnsupported())
			return false;
		
		PopupDialogManager.showRequest(ctx,
				new PopupDialogManager.PopupRequest(PopupDialogManager.DialogType.DIALOG_NO_OVERLAY, 4, null));
		
		return true;
	}
	
	/**
	 * If the permission check fails, it probes directly: it adds and at once removes a zero-size,
	 * unfocusable, untouchable overlay view. Success means the window manager accepted the
	 * overlay, and any exception means false. For manufacturers matched by the hard-coded name
	 * check, the probe is skipped and the result is false.
	 */
	public static boolean canDrawOverlayWindow(Context ctx) {
		if (canDrawOverlays(ctx)) {
			return true;
		} else {
			if (isPipDeviceUnsupported()) {
				return false;
			} else if (!Build.MANUFACTURER.toLowerCase().contains("oppo")) {
				try {
					WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
					
					if (wm == null)
						return false;
					
					View view = new View(ctx);
					
					// API 26 and later need TYPE_APPLICATION_OVERLAY for overlays from ordinary
					// apps; older levels use TYPE_SYSTEM_ALERT.
					WindowManager.LayoutParams params = new WindowManager.LayoutParams(
							0, 0,
							Build.VERSION.SDK_INT >= 26
									? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
									: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
							WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
							PixelFormat.TRANSPARENT
					);
					view.setLayoutParams(params);
					wm.addView(view, params);
					wm.removeView(view);
	
					return true;
				} catch (Exception e) {
					return false;
				}
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Release builds get a panel type attached to an app window; only debug builds use a system
	 * overlay type.
	 */
	public static int getOverlayType() {
		if (!MyApplication.debugMode)
			return WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
		else if (Build.VERSION.SDK_INT >= 26)
			return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		else
			return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
	}
	
	/**
	 * Differs from getOverlayType only below API 26 in debug builds, where it returns
	 * TYPE_SYSTEM_ERROR.
	 */
	public static int getLegacyOverlayType() {
		if (!MyApplication.debugMode)
			return WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
		else if (Build.VERSION.SDK_INT >= 26)
			return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		else
			return WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
	}
	
	/**
	 * API 23 and later read the runtime overlay setting; earlier levels check the manifest
	 * SYSTEM_ALERT_WINDOW grant.
	 */
	public static boolean canDrawOverlays(Context ctx) {
		if (isPipDeviceUnsupported())
			return false;
		else if (Build.VERSION.SDK_INT >= 23)
			return Settings.canDrawOverlays(ctx);
		else
			return ctx.checkCallingOrSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED;
	}
	
	public static void showOverlayPermissionHint(int playMode, Context ctx) {
		if (
				Build.VERSION.SDK_INT < 23
						|| isPipDeviceUnsupported()
						|| canDrawOverlays(ctx)
						|| !AppUtils.isFloatingPlayerAllowed(ctx)
		) {
			// don't show hint
		} else {
			// playMode 4 shows the hint at once through showRequest. Other modes enqueue it and
			// then ask PopupDialogManager to show the next dialog queued for that mode.
			if (playMode == 4) {
				PopupDialogManager.showRequest(ctx, new PopupDialogManager.PopupRequest(PopupDialogManager.DialogType.DIALOG_NO_OVERLAY_HINT, 4, null));
			} else {
				PopupDialogManager.enqueue(ctx, PopupDialogManager.DialogType.DIALOG_NO_OVERLAY_HINT, playMode, null);
				PopupDialogManager.showNext(ctx, playMode, false);
			}
		}
	}
	
	/**
	 * True on API 23 and later release builds, or whenever the floating player is not allowed.
	 */
	public static boolean isOverlayPermissionNeeded(Context ctx) {
		return (Build.VERSION.SDK_INT >= 23 && !MyApplication.debugMode) || !AppUtils.isFloatingPlayerAllowed(ctx);
	}
	
	/**
	 * True only when a PipSupport config exists, is enabled and has a support SDK of at least 26,
	 * the device SDK reaches it, and its manufacturer list contains "all" or this device's
	 * lowercased manufacturer. For example, supportSdk 28 on an API 27 device gives false.
	 */
	public static boolean isPipDeviceUnsupported() {
		String device = Build.MANUFACTURER.toLowerCase();
		
		PipSupport pip = AdConfig.getInstance().getPipSupport();
		
		if (pip == null)
			return false;
		else if (AdConfig.getInstance().getPipSupport().getSupportSdk() < 26)// PIP MODE STARTS FROM API26
			return false;
		else if (!AdConfig.getInstance().getPipSupport().getEnable())
			return false;
		else if (AdConfig.getInstance().getPipSupport().getDeviceManufacturer().contains("all") && Build.VERSION.SDK_INT >= AdConfig.getInstance().getPipSupport().getSupportSdk())
			return true;
		else return AdConfig.getInstance().getPipSupport().getDeviceManufacturer().contains(device) && Build.VERSION.SDK_INT >= AdConfig.getInstance().getPipSupport().getSupportSdk();
	}
}
