/*
 * Keeps the log writer for the current user: a shared no-op until setUser is given a name, then a
 * writer on that user's userlog file.
 */
package unnamed;

import java.io.File;

public final class UserLogManager {

	public final FilePathProvider fileProvider;
	public static final NoOpLogger NO_OP = new NoOpLogger();

	public SessionListener logger;

	public UserLogManager(FilePathProvider fileProvider) {
		this.fileProvider = fileProvider;
		this.logger = NO_OP;
	}

	public UserLogManager(FilePathProvider fileProvider, String username) {
		this(fileProvider);
		setUser(username);
	}

	public void setUser(String username) {
		logger.close();
		// Reset to the no-op before the new writer is built, so a null name or a failure while
		// opening the file leaves a no-op instead of the closed writer.
		logger = NO_OP;

		if (username == null) {
			return;
		}
		final File log = fileProvider.getFile(username, "userlog");
		logger = new FileLogWriter(log);
	}

	public static final class NoOpLogger implements SessionListener {
		@Override
		public void close() {

		}

		@Override
		public String getLog() {
			return null;
		}

		@Override
		public void write(long timestamp, String tag) {

		}
	}

}
