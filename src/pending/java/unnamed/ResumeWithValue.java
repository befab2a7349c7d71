/*
 * One-argument Lambda that, when invoked, ignores its argument, passes the stored value to
 * handler.handle, then returns UnitResult.INSTANCE.
 */
package unnamed;

public final class ResumeWithValue extends Lambda implements DrawableCallback {
    public final ValueHandler handler;
    public final Object value;

    @Override
    public Object invoke(Object throwable){
        handler.handle(value);
        return UnitResult.INSTANCE;
    }

    public ResumeWithValue(ValueHandler handler,Object value){
        super(1);
        this.handler = handler;
        this.value = value;
    }
}
