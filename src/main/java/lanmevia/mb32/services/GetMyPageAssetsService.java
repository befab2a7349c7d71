/*
 * Downloads the my-page assets once per start and caches them. onStartCommand fires an
 * asynchronous GET through MixerBoxApi. On success the callback stores the body in PreferenceCache
 * under "mypageassets". Both callbacks stop the service, so it lives only as long as the request.
 */
package lanmevia.mb32.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import okhttp3.Request;
import okhttp3.Response;

import unnamed.MixerBoxApi;
import unnamed.PreferenceCache;
import unnamed.RequestCallbackBase;

public class GetMyPageAssetsService extends Service
{
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent stops the service without making any request.
		if (intent == null)
			stopSelf();
		else
			MixerBoxApi.get(MixerBoxApi.getMyPageAssetsUrl(this), new RequestCallbackBase(null)
			{
				@Override
				public void success(String response, Response res, Request req) {
					// The body is cached only when a Response object comes with it.
					if (res != null)PreferenceCache.putString(GetMyPageAssetsService.this, "mypageassets", response);
					GetMyPageAssetsService.this.stopSelf();
				}

				@Override
				public void failure(String response, Response res, Throwable throwable) {
					super.failure(response, res, throwable);
					GetMyPageAssetsService.this.stopSelf();
				}
			});
		// START_NOT_STICKY means the system does not recreate the service if the process dies
		// mid-request; the next explicit start retries.
		return Service.START_NOT_STICKY;
	}
}
