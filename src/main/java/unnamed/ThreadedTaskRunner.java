/*
 * Chained DeleteListener whose reset3 runs DeferredAction mode 1 on the task list in a new thread,
 * then passes reset3 down the chain.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ThreadedTaskRunner extends DeleteListener {

   public final ArrayList tasks;
   public final Context context;
   
   public final DeleteListener next;
   
   public ThreadedTaskRunner(Context context, DeleteListener next, ArrayList tasks) {
      super();
      this.tasks = tasks;
      this.context = context;
      this.next = next;
   }
   
   @Override
   public final void reset3() {

      // The thread is not joined, so next runs while the tasks may still be working.
      new Thread(new DeferredAction(1, tasks, context)).start();
      
      if (this.next != null) {
         this.next.reset3();
      }
   }
   
}
