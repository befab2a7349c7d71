/*
 * Runnable that sends an empty JSON object through ApiClient.postJson, passing key as the first
 * argument. The reply is handled by an ItemTask built from the owner, the owner's main page read
 * at run time, the flag and the value.
 */
package unnamed;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

public final class PostInfoTask implements Runnable {
    public final PostItem owner;
    public final String key;
    public final boolean flag;
    public final String value;

    public PostInfoTask(PostItem postItem, String str, boolean z, String str2) {
        this.owner = postItem;
        this.key = str;
        this.flag = z;
        this.value = str2;
    }

    @Override
    public final void run() {
        PostItem owner = this.owner;
        JSONObject jsonObject = new JSONObject();
        boolean z = this.flag;
        MainPage mainPage = owner.mainPage;
        ItemTask asyncHttpResponseHandler = new ItemTask(owner, mainPage, z, this.value);
        ApiClient.postJson(this.key, jsonObject, asyncHttpResponseHandler);
    }
}
