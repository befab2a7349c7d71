package lanmevia.mb32.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import okhttp3.Request;

import unnamed.ApiResponse;
import unnamed.JsonResponseCallback;
import unnamed.NetworkChecker;
import unnamed.PrefsHelper;

public class GetMyPageAssetsService extends Service
{
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent means the system restarted the service; it stops without fetching.
		if (intent == null)
			stopSelf();
		else
			NetworkChecker.request(NetworkChecker.getMyPageAssetsUrl(this), new JsonResponseCallback(null)
			{
				@Override
				public void onSuccess(String response, ApiResponse res, Request req) {
					// The raw response is stored only when it was parsed; a null result leaves the
					// old value.
					if (res != null)PrefsHelper.putString(GetMyPageAssetsService.this, "mypageassets", response);
					GetMyPageAssetsService.this.stopSelf();
				}

				@Override
				public void onFailure(String response, ApiResponse res, Throwable throwable) {
					super.onFailure(response, res, throwable);
					GetMyPageAssetsService.this.stopSelf();
				}
			});
		// The service is not restarted if it is killed, so a lost fetch waits until the next
		// start.
		return Service.START_NOT_STICKY;
	}
}
