/*
 * Handles a tap on a follow control. It builds a FollowRequest from the row's JSON id, name and
 * thumbnail, follows or unfollows depending on the captured state, then passes the opposite of
 * that state to the callback. following is final, so every click on one instance takes the same
 * branch.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class FollowClickListener implements View.OnClickListener {
    public final Context context;
    public final JSONObject data;
    public final Function1 followCallback;
    public final boolean following;
    public final RecyclerView.ViewHolder holder;

    public FollowClickListener(RecyclerView.ViewHolder profileViewHolder, Context context, JSONObject jSONObject, boolean z, Function1 listener) {
        this.holder = profileViewHolder;
        this.context = context;
        this.data = jSONObject;
        this.following = z;
        this.followCallback = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each check throws on a null value before any request is built.
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        Intrinsics.checkNotNullParameter(this.data, "$data");
        Function1 function1 = this.followCallback;
        Intrinsics.checkNotNullParameter(function1, "$followCallBack");
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // optString gives a default instead of throwing when a key is missing.
        FollowRequest feedAuthor = new FollowRequest(this.data.optString("id"), this.data.optString("name"), this.data.optString("thumbnail"), 0);
        boolean z = this.following;
        // Toggle: unfollow when already following, otherwise follow.
        if (z) {
            MixerBoxUtils.unfollow(context, feedAuthor, true, () -> { });
        } else {
            MixerBoxUtils.follow(context, feedAuthor, true, () -> { });
        }
        // Runs right after the request starts, with empty completion lambdas, so the callback
        // receives the intended state rather than the request's result.
        function1.invoke(Boolean.valueOf(!z));
    }
}
