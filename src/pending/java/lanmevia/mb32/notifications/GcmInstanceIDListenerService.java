/*
 * Reacts to a GCM Instance ID token refresh by starting GcmRegistrationService with a plain
 * intent.
 */
package lanmevia.mb32.notifications;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class GcmInstanceIDListenerService extends InstanceIDListenerService
{
	@Override
	public void onTokenRefresh()
	{
		Intent intent = new Intent(this, GcmRegistrationService.class);
		startService(intent);
	}
}
