package unnamed;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The answer to a user link's lookup (vector "dj" of the user's id, DeepLinkHandler.handleUser):
 * when the server knows the user, the user's page opens while the page is still shown.
 */
public final class DeepLinkUserCallback extends RequestCallbackBase {
    public final DeepLinkHandler handler;
    public final MainPage mainPage;
    public final String mbId;

    public DeepLinkUserCallback(DeepLinkHandler handler, MainPage mainPage, String mbId) {
        super(mainPage);
        this.handler = handler;
        this.mainPage = mainPage;
        this.mbId = mbId;
    }

    @Override
    public void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        try {
            // A body that is no JSON object means there is no such user: nothing opens.
            new JSONObject(responseBody);
        } catch (Exception e) {
            return;
        }
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mainPage.isActive()) {
                    mainPage.openDjPage(mbId);
                }
            }
        });
    }
}
