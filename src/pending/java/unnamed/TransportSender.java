/*
 * Checks its stored fields and the event, then turns the event into a scheduled send. It builds a
 * SendRequest, fills a Client.Builder with clock readings, the transport name, an encoded payload
 * and a backend name, and hands the result, with the callback, to the component's scheduler. The
 * component is cast to TransportComponent on each send, so any other ComponentFactory fails there
 * with a ClassCastException.
 */
package unnamed;

import java.util.HashMap;

public final class TransportSender<T> implements CallbackHolder<T> {
    public final LockHolder encoding;
    public final ComponentFactory component;
    public final TransportContext transportContext;
    public final String transportName;
    public final Transformer<T, byte[]> transformer;

    public void send(Event sendEvent, TransportCallback callback) {
        TransportContext transportContext = this.transportContext;
        // Checks run in a fixed order: context, event, name, transformer, encoding. The first null
        // found throws a NullPointerException naming it, before anything is built or scheduled.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else if (sendEvent != null) {
            String str = this.transportName;
            if (str != null) {
                Transformer<T, byte[]> transformer = this.transformer;
                if (transformer != null) {
                    LockHolder lockHolder = this.encoding;
                    if (lockHolder != null) {
                        SendRequest sendRequest = new SendRequest(transportContext, str, sendEvent, transformer, lockHolder);
                        TransportComponent transportComponent = (TransportComponent) this.component;
                        // The result of withPriority, given the event's getFailure value, is the
                        // backend request passed to the scheduler alongside the built client.
                        EventBuilder backendRequest = sendRequest.transportContext.withPriority(sendRequest.event.getFailure());
                        Client.Builder builder = new Client.Builder();
                        builder.extras = new HashMap();
                        // Both the wall-clock and the uptime readings come from the component and
                        // are taken before the payload is encoded.
                        builder.timestamp = transportComponent.clock.now();
                        builder.uptimeMillis = transportComponent.uptimeClock.now();
                        builder.setTransportName(sendRequest.transportName);
                        Object value = sendRequest.event.getValue();
                        // The transformer turns the event value into bytes, which are wrapped with
                        // the encoding. If the transformer throws, the exception propagates and
                        // nothing is scheduled.
                        builder.setPayload(new EncodedPayload(sendRequest.encoding, (byte[]) ((Transformer) sendRequest.transformer).apply(value)));
                        builder.backendName = sendRequest.event.getCode();
                        transportComponent.scheduler.schedule(callback, builder.build(), backendRequest);
                    } else {
                        throw new NullPointerException("Null encoding");
                    }
                } else {
                    throw new NullPointerException("Null transformer");
                }
            } else {
                throw new NullPointerException("Null transportName");
            }
        } else {
            throw new NullPointerException("Null event");
        }
    }

    public TransportSender(TransportContext transportContext, String str, LockHolder holder, Transformer<T, byte[]> transformer, ComponentFactory componentFactory) {
        this.transportContext = transportContext;
        this.transportName = str;
        this.encoding = holder;
        this.transformer = transformer;
        this.component = componentFactory;
    }
}
