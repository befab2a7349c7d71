/*
 * emit hands each value to source.f.b and then decrements the source's counter through w41.g. At
 * zero or below, it stores a new fw built from the caller's continuation in source.producer and
 * returns the suspended marker if fw yields it; otherwise it calls i0.J on source.d.
 */
package unnamed;

public final class ProducerCollector<T> implements m31 {
    public final w41<T> source;

    public ProducerCollector(w41<T> subscription) {
        this.source = subscription;
    }

    @Override // unnamed.m31
    public final Object emit(Object obj, t80 continuation) {
        this.source.f.b((T) obj);
        if (w41.g.decrementAndGet(this.source) <= 0L) {
            w41<T> subscription = this.source;
            fw cont = new fw<>(1, zs4.V(continuation));
            cont.s();
            subscription.producer = cont;
            Object result = cont.r();
            if (result == r90.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            i0.J(this.source.d);
        }
        return xa4.a;
    }
}
