package androidx.core.view.inputmethod;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.core.util.Pair;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import io.reactivex.rxjava3.functions.Function;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;


import lanmevia.mb32.LoginBridge;

import org.json.JSONObject;

import unnamed.RefreshHost;
import unnamed.HideProgressTask;
import unnamed.ContextHolder3;
import unnamed.ContextOwner;
import unnamed.BaseFeedFragment;
import unnamed.StringKeys;

/**
 * One shared listener class for many unrelated callbacks; c selects the behaviour and d holds the
 * target, whose runtime type must match what that c expects or the cast fails. (The R8-merged
 * cases of androidx's content commit and AppLovin's ExoPlayer extractor, which only those
 * libraries created, are not kept; nor are Firebase's: the message store's accept and dropped-rows
 * apply, and Remote Config's activate continuation.)
 */
public final class a implements Function, Continuation, Response.Listener, SwipeRefreshLayout.OnRefreshListener {
    public final Object d;
    public final int c;

    public a(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ContextOwner contextOwner = (ContextOwner) this.d;
        JSONObject jSONObject = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(contextOwner, "this$0");
        Context context = (Context) ((ContextHolder3) contextOwner.contextHolder).context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // Registration is recorded only when the response explicitly reports success; a null or
        // failed response leaves the stored flag as it was.
        if (jSONObject != null && jSONObject.optBoolean("success")) {
            context.getSharedPreferences(context.getString(StringKeys.lib_shared_pref_name), 0).edit().putBoolean(context.getString(StringKeys.pref_key_IsSuccessRegister), true).apply();
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.d;
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            taskCompletionSource.setException(task.getException());
            return null;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        int requestCode = LoginBridge.REQUEST_CODE;
        // Pairs the stored Integer with the incoming Boolean; both casts fail if the
        // runtime types differ.
        return new Pair((Integer) this.d, (Boolean) obj);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (this.c) {
            case 8:
                RefreshHost refreshHost = (RefreshHost) this.d;
                // The hide step is posted to the handler rather than run inline, so it executes on
                // that handler's thread after the current refresh callback returns.
                refreshHost.handler.post(new HideProgressTask(refreshHost, 17));
                return;
            default:
                ((BaseFeedFragment) this.d).onRefresh();
                return;
        }
    }
}
