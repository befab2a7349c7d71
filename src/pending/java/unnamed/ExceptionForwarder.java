package unnamed;

public final class ExceptionForwarder extends BaseCoroutineContextElement implements ExceptionHandlerInterface {
    public final ExceptionOwner owner;

    public ExceptionForwarder(ExceptionOwner exceptionOwner) {
        super(Key.INSTANCE);
        this.owner = exceptionOwner;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exc) {
        // The exception itself is ignored; only the owner is touched.
        this.owner.getClass();
    }
}
