package androidx.core.view.inputmethod;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;

import androidx.core.util.Pair;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import lanmevia.mb32.LoginBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callback;
import unnamed.ConfigCache;
import unnamed.ConfigFetchResult;
import unnamed.MessageStore;
import unnamed.RefreshHost;
import unnamed.HideProgressTask;
import unnamed.ExperimentListener;
import unnamed.RemoteConfigHandler;
import unnamed.ContextHolder;
import unnamed.Listener;
import unnamed.ContextOwner;
import unnamed.Logger;
import unnamed.BaseFeedFragment;
import unnamed.StringKeys;
import unnamed.BackgroundExecutors;
import unnamed.MessageQueue;
import unnamed.MessageType;

/**
 * One shared listener class for many unrelated callbacks; c selects the behaviour and d holds the
 * target, whose runtime type must match what that c expects or the cast fails. (The R8-merged
 * cases of androidx's content commit and AppLovin's ExoPlayer extractor, which only those
 * libraries created, are not kept.)
 */
public final class a implements MessageStore.MessageStoreListener, Continuation, Response.Listener, Callback, Listener, SwipeRefreshLayout.OnRefreshListener {
    public final Object d;
    public final int c;

    public a(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void accept(Object obj) {
        ((MessageQueue) this.d).messages.addAll(new ArrayList());
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ContextOwner contextOwner = (ContextOwner) this.d;
        JSONObject jSONObject = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(contextOwner, "this$0");
        Context context = (Context) ((ContextHolder) contextOwner.contextHolder).context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // Registration is recorded only when the response explicitly reports success; a null or
        // failed response leaves the stored flag as it was.
        if (jSONObject != null && jSONObject.optBoolean("success")) {
            context.getSharedPreferences(context.getString(StringKeys.lib_shared_pref_name), 0).edit().putBoolean(context.getString(StringKeys.pref_key_IsSuccessRegister), true).apply();
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.c) {
            case 3:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.d;
                ExecutorService executorService = BackgroundExecutors.executor;
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                    return null;
                } else if (task.getException() == null) {
                    return null;
                } else {
                    taskCompletionSource.setException(task.getException());
                    return null;
                }
            default:
                RemoteConfigHandler remoteConfigHandler = (RemoteConfigHandler) this.d;
                // A failed fetch yields false and leaves the cached task and stored values
                // untouched.
                if (!task.isSuccessful()) {
                    return false;
                }
                ConfigCache configCache = remoteConfigHandler.configCache;
                // Replacing the cached task is done under the cache lock so concurrent readers
                // never see a half-updated task; storage is cleared afterwards.
                synchronized (configCache) {
                    configCache.cachedTask = Tasks.forResult(null);
                }
                configCache.storage.clear();
                if (task.getResult() != null) {
                    JSONArray jSONArray = ((ConfigFetchResult) task.getResult()).experiments;
                    ExperimentListener experimentListener = remoteConfigHandler.experimentListener;
                    if (experimentListener != null) {
                        // Parse and experiment-listener errors are swallowed so a bad experiments
                        // array still lets the call report true.
                        try {
                            experimentListener.replaceExperiments(RemoteConfigHandler.parseExperiments(jSONArray));
                        } catch (JSONException | AbtException e) {
                        }
                    }
                }
                return true;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.c) {
            case 2:
                MessageStore messageStore = (MessageStore) this.d;
                Cursor cursor = (Cursor) obj;
                Logger logger = MessageStore.LOGGER;
                // Each row is read as id in column 0 and a string in column 1, and every row is
                // recorded as dropped for being too old.
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(0);
                    String string = cursor.getString(1);
                    messageStore.recordDropped(i, MessageType.DropReason.MESSAGE_TOO_OLD, string);
                }
                return null;
            default:
                int status = LoginBridge.status;
                // Pairs the stored Integer with the incoming Boolean; both casts fail if the
                // runtime types differ.
                return new Pair((Integer) this.d, (Boolean) obj);
        }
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
                ((BaseFeedFragment) this.d).refresh();
                return;
        }
    }
}
