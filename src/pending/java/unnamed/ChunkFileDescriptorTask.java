/*
 * Asks the asset pack service for the file descriptor of one chunk of a module slice. execute
 * packs the session id, module name, slice id and chunk number into a Bundle and sends it with the
 * package name and default options; a ChunkFileDescriptorCallback built from the session manager
 * and callback receives the answer. A RemoteException is logged and handed to the callback wrapped
 * in a RuntimeException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ChunkFileDescriptorTask extends BaseTask
{
	public final SplitInstallBridge sessionManager;
	public final int sessionId;
	public final String moduleName;
	public final String sliceId;
	public final int chunkNumber;
	public final TaskCompleter callback;
	
	public ChunkFileDescriptorTask(SplitInstallBridge sessionManager, TaskCompleter completer, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompleter callback)
	{
		// The completer goes to the base task, while failures in execute are reported through
		// callback.
		super(completer);
		this.sessionManager = sessionManager;
		this.sessionId = sessionId;
		this.moduleName = moduleName;
		this.sliceId = sliceId;
		this.chunkNumber = chunkNumber;
		this.callback = callback;
	}
	
	@Override
	public final void execute()
	{
		final TaskCompleter callback = this.callback;
		final int sessionId = this.sessionId;
		final int chunkNumber = this.chunkNumber;
		final String sliceId = this.sliceId;
		final String moduleName = this.moduleName;
		final SplitInstallBridge sessionManager = this.sessionManager;
		try
		{
			AssetPackServiceApi service = (AssetPackServiceApi)sessionManager.connection.service;
			String packageName = sessionManager.packageName;
			Bundle bundle = new Bundle();
			bundle.putInt("session_id", sessionId);
			bundle.putString("module_name", moduleName);
			bundle.putString("slice_id", sliceId);
			bundle.putInt("chunk_number", chunkNumber);
			service.getChunkFileDescriptor(packageName, bundle, SplitInstallBridge.defaultOptions(),
			new ChunkFileDescriptorCallback(sessionManager, callback));
		}
		catch(RemoteException e)
		{
			SplitInstallBridge.LOGGER.error("getChunkFileDescriptor(%s, %s, %d, session=%d)", moduleName, sliceId, chunkNumber, sessionId);
			
			callback.setException(new RuntimeException(e));
		}
	}
}
