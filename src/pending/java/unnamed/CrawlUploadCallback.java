package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.HttpException;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.HttpsURLConnection;

import lanmevia.mb32.MyApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Each instance handles one page and counts the uploader's latch down exactly once on every path.
 */
public final class CrawlUploadCallback implements Callback
{
	public final CrawlerUploader uploader; public final String siteId; public final String pageUrl, crawlId;

	public CrawlUploadCallback(CrawlerUploader uploader, String siteId, String pageUrl, String crawlId)
	{
		this.uploader = uploader; this.siteId = siteId; this.pageUrl = pageUrl; this.crawlId = crawlId;
	}

	@Override public final void onFailure(@NonNull Call call, @NonNull IOException e)
	{
		int status = 0;

    	try
	    {
		    // A cancelled call keeps status 0. A timeout maps to 408. Any other exception that is
		    // not an HttpException fails the cast, lands in the catch and also keeps 0.
		    if (!call.isCanceled()) status = e instanceof SocketTimeoutException ? HttpsURLConnection.HTTP_CLIENT_TIMEOUT : ((HttpException) e).statusCode;
	    }
	    catch (Exception ex)
	    {
		    ex.printStackTrace();
	    }

    	uploader.reportCrawlFailure(siteId, pageUrl, crawlId, "", "CRAWL_ERROR", status, false);
		uploader.latch.countDown();
	}

	@Override public final void onResponse(@NonNull final Call call, @NonNull final Response response)
	{
		// A non-200 or bodiless crawl response is dropped without reporting a failure.
		if (response.code() != HttpsURLConnection.HTTP_OK || response.body() == null) { uploader.latch.countDown(); return; }

		String responseBody = ""; byte[] gzipBytes = null;

		try { gzipBytes = uploader.gzip(responseBody = response.body().string()); } catch (Exception e) { e.printStackTrace(); }

		// An empty page or a failed gzip skips the upload, so nothing is sent.
		if (responseBody.isEmpty() || gzipBytes == null) { uploader.latch.countDown(); return; }

		RequestCallbackBase responseCallback = new RequestCallbackBase(MyApplication.instance)
		{
			@Override public final void failure(String errorMessage, Response errorResponse, Throwable t)
			{
				super.failure(errorMessage, errorResponse, t);
				// A failure with no response, such as a network error, is not reported.
				if (errorResponse != null) uploader.reportCrawlFailure(siteId, pageUrl, crawlId, "crawlerResult", "API_ERROR", errorResponse.code(), false);
				uploader.latch.countDown();
			}

			@Override public final void success(String jsonString, Response response, Request request)
			{
				super.success(jsonString, response, request);
				try
				{
					JSONObject jo = new JSONObject(jsonString); if (!jo.isNull("crawlerResult") && !jo.getJSONObject("crawlerResult").optBoolean("success"))
						uploader.reportCrawlFailure(siteId, pageUrl, crawlId, "crawlerResult", "PARSE_ERROR", response.code(), false);
				}
				catch (Exception ignored) {}
				// The count rises even when crawlerResult reports failure. Callbacks may run on
				// several threads, so the increment is locked on the uploader.
				synchronized (uploader) { uploader.completedCount++; }
				uploader.latch.countDown();
			}
		};

		RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), gzipBytes);
		// The Content-Encoding header matches the gzip bytes in the body.
		final Request request = new Request.Builder().url(ApiClient.crawlerResultUrl(pageUrl, siteId)).post(body).header("User-Agent", "android").header("Content-Encoding", "gzip").build();
		FirebasePerfOkHttpClient.enqueue(ApiClient.client.newCall(request), responseCallback);
	}
}
