/*
 * Singleton no-argument supplier whose invoke returns a new OkHttpClient with default settings on
 * every call.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory extends Lambda implements Supplier2 {
   
   public static final OkHttpClientFactory INSTANCE =
      new OkHttpClientFactory();
   
   public OkHttpClientFactory() {
      super(0);
   }
   
   @Override
   public final Object invoke() {
      return new OkHttpClient();
   }
   
}
