/*
 * Factory that builds a Client from a ConfigSnapshot and a Service2 from a ServiceConfig.
 */
package unnamed;

public interface ServiceFactory {
  Client createClient(ConfigSnapshot config);

  Service2 createService(ServiceConfig config);
}
