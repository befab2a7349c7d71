package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CancelDownloadsTask extends BaseTask {

   public final SplitInstallBridge bridge;
   public final List moduleNames;
   public final TaskCompleter completer;

   /**
    * taskCompleter goes to the base task; completer is handed to the cancel callback.
    */
   public CancelDownloadsTask(SplitInstallBridge bridge, TaskCompleter taskCompleter, List moduleNames, TaskCompleter completer) {
      super(taskCompleter);
      this.bridge = bridge;
      this.moduleNames = moduleNames;
      this.completer = completer;
   }

   /**
    * Asks the split install service to cancel the downloads of the given modules.
    */
   @Override
   public final void execute() {
	   List list = this.moduleNames;
	   // Builds one Bundle per module name, under "module_name", in list order. An empty list
	   // still sends a request with no bundles.
	   Object bundles = new ArrayList(list.size());
	   Iterator iterator = list.iterator();

	   Object bundle;
	   while(iterator.hasNext()) {
	      String s = (String)iterator.next();
	      bundle = new Bundle();
	      ((Bundle)bundle).putString("module_name", s);
	      ((Collection)bundles).add(bundle);
	   }

	   try {
	      ((SplitInstallServiceProxy) bridge.connection.mBinder).loadChildren(bridge.mContext, (List)bundles, SplitInstallBridge.createDefaultBundle(), new CancelCallback(bridge, completer));
	   } catch (RemoteException e) {
	      // A RemoteException is logged, with the module names included in the message, and
	      // completer then fails, so its waiter still receives an outcome.
	      String format = "cancelDownloads(%s)";
	      Object[] args = new Object[1];
	      args[0] = this.moduleNames;
	      SplitInstallBridge.LOGGER.logError(e, format, args);
	      completer.setException(new RuntimeException(e));
	   }

   }
}
