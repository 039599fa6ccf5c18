/*
 * Unchecked error that carries a billing result code beside its message.
 */
package app.billing;

public class BillingException extends RuntimeException {
    public final int code;

    public BillingException(int code, String message) {
        super(message);
        this.code = code;
    }
}
