package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;

import org.json.JSONObject;

public final class PushOpenHandler implements com.onesignal.e2.v {
	
	public PushNotificationBuilder openedPush;

	@Override
	public final void a(com.onesignal.k1 result) 
	{
		KotlinIntrinsics.checkNotNullParameter(result, "result");
		
        com.onesignal.e1 notification = result.c;
		JSONObject additionalData = notification.i;
		
		if (additionalData != null) {

			String message = notification.h;
			String title = notification.g;
			String pushId = notification.d;
			
			PushNotificationBuilder push = new PushNotificationBuilder(additionalData, MyApplication.instance);
			push.pushId = pushId;
			push.message = message;
			push.title = title;
			push.pushKey = notification.w;
			
			this.openedPush = push;
			
			MyApplication app = MyApplication.instance;
			
			Intent it = new Intent(MyApplication.instance, MainPage.class);
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			PushNotificationBuilder extras = this.openedPush;
			
			if (extras == null) {
				
				KotlinIntrinsics.throwUninitializedPropertyAccessException("openedPush");
				throw null;
			}
			
			Bundle b = extras.buildExtras();
			
			if (b != null) {
				
				it.putExtras(b);
			}
			startActivity(app, it);
		}
	}
	public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
