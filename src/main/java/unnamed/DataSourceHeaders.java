package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

/** Returns an empty map of response headers. */
public final class DataSourceHeaders {

  public static Map getResponseHeaders(DataSource source) {
     return Collections.emptyMap();
  }
}
