package unnamed;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the podcast lookup of PodcasterSection.openSponsorPage back to the waiting thread: a
 * successful response stores its body in body[0] and sets ok[0]; either way the latch is counted
 * down so the caller stops waiting.
 */
public final class SponsorFetchCallback implements Callback {
    public final MainPage page;
    public final boolean[] ok;
    public final CountDownLatch latch;
    public final String[] body;

    public SponsorFetchCallback(MainPage page, boolean[] ok, CountDownLatch latch, String[] body) {
        this.page = page;
        this.ok = ok;
        this.latch = latch;
        this.body = body;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                body[0] = response.body().string();
                ok[0] = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            latch.countDown();
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        latch.countDown();
    }
}
