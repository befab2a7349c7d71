/*
 * Carries the outcome of one HTTP request back to a thread blocked on a CountDownLatch, using
 * one-element arrays that the caller supplies and then reads. Both callbacks first run the base
 * handling. Each then records whether the request succeeded, and on success also the response
 * body. Only after that does it count the latch down, so a thread waiting in await sees the stored
 * values.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

public final class PodcastFetchCallback extends RequestCallbackBase {
    public final boolean[] zArr;
    public final CountDownLatch countDownLatch;
    public final String[] strArr;

    public PodcastFetchCallback(MainPage mainPage, boolean[] zArr, CountDownLatch countDownLatch, String[] strArr) {
        super(mainPage);
        this.zArr = zArr;
        this.countDownLatch = countDownLatch;
        this.strArr = strArr;
    }

    @Override // unnamed.RequestCallbackBase
    public final void failure(String str, Response response, Throwable throwable) {
        super.failure(str, response, throwable);
        this.zArr[0] = false;
        this.countDownLatch.countDown();
    }

    @Override // unnamed.RequestCallbackBase
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        this.zArr[0] = true;
        this.strArr[0] = str;
        this.countDownLatch.countDown();
    }
}
