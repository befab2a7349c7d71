/*
 * Loads a native library by name once per shared load state. It records success in that state and
 * reports a link failure through the given logger together with the error details.
 */
package unnamed;

public final class NativeLibraryLoader implements Runnable {

    public final LibraryLoadState loadState;
    public final String libraryName;
    public final BugsnagClient logger;
    public final ErrorDetails errorReporter;

    public NativeLibraryLoader(LibraryLoadState loadState,
                        String libraryName,
                        BugsnagClient logger,
                        ErrorDetails errorReporter) {
        this.loadState = loadState;
        this.libraryName = libraryName;
        this.logger = logger;
        this.errorReporter = errorReporter;
    }

    @Override
    public final void run() {
        String name = libraryName;
        LibraryLoadState state = loadState;

        // getAndSet lets only the first run proceed; later runs, even after a failed load, do
        // nothing, and loaded stays false.
        if (!state.started.getAndSet(true)) {
            try {
                System.loadLibrary(name);
                state.loaded = true;
            } catch (UnsatisfiedLinkError e) {
                logger.notify(e, errorReporter);
            }
        }
    }
}
