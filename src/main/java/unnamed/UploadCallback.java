package unnamed;

import android.content.Context;

import java.io.IOException;

import lanmevia.mb32.MainPage;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Result of uploading the live-room profile picture (DraritraUserInfo): a failure is logged; a
 * success needs nothing more, the server now has the picture.
 */
public final class UploadCallback implements Callback {
    public final Context context;
    public final MainPage page;

    public UploadCallback(Context context, MainPage page) {
        this.context = context;
        this.page = page;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
