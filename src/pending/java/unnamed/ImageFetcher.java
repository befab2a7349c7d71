/*
 * Fetches image data asynchronously; FetcherFactory builds one fetcher per data and options.
 */
package unnamed;

public interface ImageFetcher {
    Object loadState(Continuation<? super FetchResult> continuation);

    interface FetcherFactory<T> {
        ImageFetcher create(Object data, ImageOptions options);
    }
}
