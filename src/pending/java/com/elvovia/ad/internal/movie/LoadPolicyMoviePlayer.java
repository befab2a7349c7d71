/*
 * Builds the ExoMoviePlayer with a DefaultMediaSourceFactory over the given data source factory,
 * so loads of the video go through that factory and use the shared error policy below. All
 * playback and state handling is inherited unchanged.
 */
package com.elvovia.ad.internal.movie;

import android.content.Context;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvovia.ad.AdLogger2;
import com.elvovia.ad.internal.ad.VideoAdInfo;
import com.elvovia.ad.internal.view.AdVideoOverlayController;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/**
 * 動画のダウンロード時のエラーで、リトライするような実装。
 */
public final class LoadPolicyMoviePlayer extends ExoMoviePlayer {
    /**
     * The constructor argument is the minimum retry count for a loadable, here 1000 × 1000 =
     * 1,000,000. Retryable download failures therefore keep retrying instead of becoming player
     * errors, leaving any armed loading timeout as the limit. One static instance serves every
     * player.
     */
    public static final DefaultLoadErrorHandlingPolicy loadErrorPolicy =
            new DefaultLoadErrorHandlingPolicy(1000 * 1000);

    public LoadPolicyMoviePlayer(
            @NonNull final Context context,
            @NonNull final MovieDataSource.DataSourceFactory dataSourceFactory,
            @NonNull final TextureView textureView,
            @NonNull final AdVideoOverlayController view,
            @NonNull final MoviePlayer.PlayerCallback listener,
            @NonNull final String videoUri,
            @Nullable final VideoAdInfo adInfo,
            @NonNull final AdLogger2 logger) {
        super(
                context,
                new DefaultMediaSourceFactory(dataSourceFactory).
                        setLoadErrorHandlingPolicy(loadErrorPolicy),
                textureView,
                view,
                listener,
                videoUri,
                adInfo,
                logger);
    }
}
