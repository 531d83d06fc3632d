/*
 * Exposes a single untyped payload object through a read-only getter.
 */
package app.payload;

public class PayloadHolder {
    private Object payload;

    public Object getPayload() {
        return payload;
    }
}
