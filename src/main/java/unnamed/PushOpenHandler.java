/*
 * Handles a tapped OneSignal notification: when it carries additional data, that data plus body,
 * title, id and collapse id are packed into a PushNotificationBuilder and kept in openedPush.
 * MainPage is then opened with the builder's extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;

import org.json.JSONObject;

public final class PushOpenHandler implements com.onesignal.OneSignal.OSNotificationOpenedHandler {
	
	public PushNotificationBuilder openedPush;

	@Override
	public final void notificationOpened(com.onesignal.OSNotificationOpenedResult result) 
	{
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
		
        com.onesignal.OSNotification notification = result.getNotification();
		JSONObject additionalData = notification.getAdditionalData();
		
		// Without additional data nothing is stored or launched, so openedPush keeps its earlier
		// value.
		if (additionalData != null) {

			String message = notification.getBody();
			String title = notification.getTitle();
			String pushId = notification.getNotificationId();
			
			PushNotificationBuilder push = new PushNotificationBuilder(additionalData, MyApplication.instance);
			push.pushId = pushId;
			push.message = message;
			push.title = title;
			push.pushKey = notification.getCollapseId();
			
			this.openedPush = push;
			
			MyApplication app = MyApplication.instance;
			
			Intent it = new Intent(MyApplication.instance, MainPage.class);
			// NEW_TASK is required because the intent is started from the application context
			// rather than an activity.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			PushNotificationBuilder extras = this.openedPush;
			
			if (extras == null) {
				
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("openedPush");
				throw null;
			}
			
			Bundle b = extras.buildExtras();
			
			// buildExtras may return null, and MainPage then starts with no extras.
			if (b != null) {
				
				it.putExtras(b);
			}
			startActivity(app, it);
		}
	}
	/**
	 * Logs the call, then skips a null intent instead of passing it on.
	 */
	public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
