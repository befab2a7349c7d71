package app.fennetia.sdk.util;

import unnamed.ApiClientBuilder;

import android.content.Context;

import retrofit2.Retrofit;

/** The gift module's Retrofit client builder under the name some of its files use (see ApiClientBuilder). */
public class ApiWrapper extends ApiClientBuilder {
    public final Retrofit service;

    public ApiWrapper(Context context, String baseUrl) {
        super(context, baseUrl);
        service = client;
    }
}
