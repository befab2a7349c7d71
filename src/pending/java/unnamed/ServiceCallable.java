/*
 * Wraps one ServiceRepository.invokeService call with a fixed repository and request, and runs it
 * when call is invoked. call returns the service result, and any exception thrown by the service
 * passes through to the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ServiceCallable
  implements Callable
{
  public final ServiceRepository repository;
  public final ServiceRequest request;

  public ServiceCallable(ServiceRepository repo, ServiceRequestImpl request2)
  {
    repository = repo;
    request = request2;
  }

  @Override
  public final Object call() throws Exception
  {
    return ServiceRepository.invokeService(repository, request);
  }
}
