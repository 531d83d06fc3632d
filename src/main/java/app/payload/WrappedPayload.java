/*
 * Wraps a PayloadHolder and exposes it through a read-only getter.
 */
package app.payload;

public class WrappedPayload {
    private PayloadHolder payload;

    public PayloadHolder getPayload() {
        return payload;
    }
}
