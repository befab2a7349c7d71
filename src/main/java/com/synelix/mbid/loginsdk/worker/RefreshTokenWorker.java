/*
 * Background job that asks the server to refresh the login token when a refresh token is stored.
 * It builds the refresh URL from ApiClient's base URL, serializes the stored token into a JSON
 * body and posts it. RefreshTokenCallback handles the response.
 */
package com.synelix.mbid.loginsdk.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.SimpleRefreshToken;

import unnamed.ApiClient;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RefreshTokenCallback;
import unnamed.MbidConfig;
import unnamed.TokenStore2;

public final class RefreshTokenWorker extends Worker {
    public RefreshTokenWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Intrinsics.checkNotNullParameter(Dispatchers.getDefault(), "defaultDispatcher");
        // No stored refresh token means no request. The job still reports success below.
        if (!TextUtils.isEmpty(TokenStore2.getRefreshToken())) {
            ApiClient apiClient = ApiClient.instance;
            String str = ApiClient.baseUrl;
            MbidConfig.getConfig().getMBID_MSG_ID();
            String url = str + "/api/token/refresh";
            String json = new Gson().toJson(new SimpleRefreshToken(TokenStore2.getRefreshToken()));
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(SimpleRefr\u2026ken(currentRefreshToken))");
            // The request's outcome is left to RefreshTokenCallback. Nothing from it reaches the
            // Result returned here.
            apiClient.postJson(url, json, new RefreshTokenCallback());
        }
        // Success is returned on both branches, so WorkManager never retries this job based on the
        // refresh result.
        return new ListenableWorker.Result.Success();
    }
}
