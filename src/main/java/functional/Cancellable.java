package functional;

/**
 * @Title: Cancellable
 * @Package functional
 */
public interface Cancellable {

    /**
     * Cancellation may fail with any checked exception, which reaches the caller.
     */
    void cancel() throws Exception;
    
}
