/*
 * Checks a network request metric and returns false at the first check that fails, logging a debug
 * message for it. The URL must be non-blank and parse as a URI. If the app defines an allowlist
 * array resource, the host must contain one of its entries. The host must be non-blank and at most
 * 255 characters, the scheme http or https, with no user info and a valid port. The metric must
 * then have a known HTTP method, non-negative optional sizes and times, positive client start and
 * response-completed times, and a response code.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.net.URI;
import java.util.Objects;

public final class UrlValidator extends MetricValidator {
   /**
    * One logger shared by all instances; every failed check logs through it.
    */
   public static final PerfLogger logger = PerfLogger.getInstance();
   public final Context context;
   public final RequestMetric metric;

   public UrlValidator(RequestMetric metric, Context context) {
      this.context = context;
      this.metric = metric;
   }

   @Override
   public final boolean isValid() {
      RequestMetric metric = this.metric;
      String text = metric.getUrl();
      boolean flag;
      // A null URL and one made only of whitespace are both rejected here.
      if (text == null) {
         flag = true;
      } else {
         flag = text.trim().isEmpty();
      }

      PerfLogger logger = UrlValidator.logger;
      if (flag) {
         logger.debug();
         return false;
      } else {
         text = metric.getUrl();
         URI uri;
         if (text != null) {
            try {
               // URI.create throws IllegalArgumentException on a malformed string; it is logged as
               // a warning and leads to rejection below.
               uri = URI.create(text);
            } catch (IllegalArgumentException | IllegalStateException e) {
               logger.warn("getResultUrl throws exception %s", e.getMessage());
               uri = null;
            }
         } else {
            uri = null;
         }

         if (uri == null) {
            logger.debug();
            return false;
         }

         // When the app defines an allowlist resource, the host must contain one of its entries
         Resources resources = this.context.getResources();
         // getIdentifier returns 0 when no such array exists, and then every host passes the
         // allowlist step.
         int identifier = resources.getIdentifier("firebase_performance_whitelisted_domains", "array", this.context.getPackageName());
         boolean allowed = true;
         if (identifier != 0) {
            PerfLogger.getInstance().info();
            // The array is read once into a static field, so every later validator reuses that
            // first list, even when given a different context.
            if (DomainAllowlist.domains == null) {
               DomainAllowlist.domains = resources.getStringArray(identifier);
            }

            String host = uri.getHost();
            // A URI with no host, such as a relative path, skips the allowlist but is then
            // rejected by the host check.
            if (host != null) {
               allowed = false;
               for (String domain : DomainAllowlist.domains) {
                  // Matching is by substring: with the entry example.com, both api.example.com and
                  // example.com.other.net pass.
                  if (host.contains(domain)) {
                     allowed = true;
                     break;
                  }
               }
            }
         }

         if (!allowed) {
            uri.toString();
            logger.debug();
            return false;
         } else {
            text = uri.getHost();
            // A host of 255 characters passes; one of 256 or more fails.
            if (text != null && !text.trim().isEmpty() && text.length() <= 255) {
               flag = true;
            } else {
               flag = false;
            }

            if (!flag) {
               logger.debug();
               return false;
            } else {
               text = uri.getScheme();
               // The scheme comparison ignores case, so HTTPS passes as well.
               if (text != null && ("http".equalsIgnoreCase(text) || "https".equalsIgnoreCase(text))) {
                  flag = true;
               } else {
                  flag = false;
               }

               if (!flag) {
                  logger.debug();
                  return false;
               } else if (uri.getUserInfo() != null) {
                  logger.debug();
                  return false;
               } else {
                  int port = uri.getPort();
                  boolean validPort;
                  // getPort returns -1 when the URI has no port, and that is accepted; an explicit
                  // port of 0 fails.
                  if (port == -1 || port > 0) {
                     validPort = true;
                  } else {
                     validPort = false;
                  }

                  if (!validPort) {
                     logger.debug();
                     return false;
                  } else {
                     RequestMetric.HttpMethod method;
                     if (metric.hasHttpMethod()) {
                        method = metric.getHttpMethod();
                     } else {
                        method = null;
                     }

                     // A metric with no method and one whose method is HTTP_METHOD_UNKNOWN are
                     // rejected alike.
                     if (method == null || method == RequestMetric.HttpMethod.HTTP_METHOD_UNKNOWN) {
                        flag = false;
                     } else {
                        flag = true;
                     }

                     if (!flag) {
                        Objects.toString(metric.getHttpMethod());
                        logger.debug();
                        return false;
                     } else if (metric.hasHttpResponseCode() && metric.getHttpResponseCode() <= 0) {
                        logger.debug();
                        return false;
                     } else if (metric.hasRequestPayloadBytes() && metric.getRequestPayloadBytes() < 0L) {
                        logger.debug();
                        return false;
                     } else if (metric.hasResponsePayloadBytes() && metric.getResponsePayloadBytes() < 0L) {
                        logger.debug();
                        return false;
                     } else if (!metric.hasClientStartTimeUs() || metric.getClientStartTimeUs() <= 0L) {
                        logger.debug();
                        return false;
                     } else if (metric.hasTimeToRequestCompletedUs() && metric.getTimeToRequestCompletedUs() < 0L) {
                        logger.debug();
                        return false;
                     } else if (metric.hasTimeToResponseInitiatedUs() && metric.getTimeToResponseInitiatedUs() < 0L) {
                        logger.debug();
                        return false;
                     } else if (!metric.hasTimeToResponseCompletedUs() || metric.getTimeToResponseCompletedUs() <= 0L) {
                        logger.debug();
                        return false;
                     } else if (metric.hasHttpResponseCode()) {
                        return true;
                     } else {
                        logger.debug();
                        return false;
                     }
                  }
               }
            }
         }
      }
   }
}
