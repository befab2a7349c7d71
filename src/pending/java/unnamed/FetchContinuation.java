/*
 * A continuation that runs a remote-config fetch once two installation tasks have settled, one for
 * the installation id and one for its auth token. When both succeeded it passes the id, token,
 * fetch time and parameters to the handler. Depending on the response, it either returns the
 * response directly or stores the fetched config in the cache and chains two more steps, first on
 * the cache's executor and then on the handler's. A failed installation task or a config exception
 * becomes a failed Task rather than a thrown exception.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FetchContinuation implements Continuation {
   public final com.google.firebase.remoteconfig.internal.b handler;
   public final Task installationIdTask;
   public final Task installationTokenTask;
   public final Date fetchTime;
   public final Map requestParams;

   public FetchContinuation(com.google.firebase.remoteconfig.internal.b handler, Task installationIdTask, Task installationTokenTask, Date fetchTime, Map requestParams) {
      this.handler = handler;
      this.installationIdTask = installationIdTask;
      this.installationTokenTask = installationTokenTask;
      this.fetchTime = fetchTime;
      this.requestParams = requestParams;
   }

   @Override
   public final Object then(Task task) {
      Date fetchTime = this.fetchTime;
      Map requestParams = this.requestParams;
      com.google.firebase.remoteconfig.internal.b handler = this.handler;
      Task idTask = this.installationIdTask;
      Task tokenTask = this.installationTokenTask;
      Task result;
      // The id task is checked before the token task, so when both failed the error names the
      // installation ID and wraps the id task's exception.
      if(idTask.isSuccessful()) {
         if(tokenTask.isSuccessful()) {
            String installationId = (String)idTask.getResult();
            String token = ((InstallationToken)tokenTask.getResult()).getToken();

            com.google.firebase.remoteconfig.internal.b.a response;
            try {
               // A FirebaseRemoteConfigException from this call is returned as a failed Task; any
               // other exception propagates out of then.
               response = handler.a(installationId, token, fetchTime, requestParams);
            } catch (FirebaseRemoteConfigException e) {
               result = Tasks.forException(e);
               return result;
            }

            // When response.a is nonzero, the response is returned as a completed Task with no
            // cache work.
            if(response.a != 0) {
               result = Tasks.forResult(response);
            } else {
               ConfigCache cache = handler.f;
               ConfigFetchResult fetched = response.b;
               TaskCallable callable = new TaskCallable(2, cache, fetched);
               Executor executor = cache.executor;
               // The cache step runs first, then TrackSelectorFactory, then SdkInitCallback, each
               // only if the step before succeeded; a failure at any step skips the later ones and
               // fails the result.
               result = Tasks.call(executor, callable).onSuccessTask(executor, new TrackSelectorFactory(cache, fetched)).onSuccessTask(handler.c_3, new SdkInitCallback(response, 9));
            }
         } else {
            result = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
         }
      } else {
         result = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", idTask.getException()));
      }

      return result;
   }
}
