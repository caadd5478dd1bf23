package functional;

/**
 * @Title: Action
 * @Package functional
 */
public interface Action {

    /**
     * Unlike Runnable, run may throw any checked exception to its caller.
     */
    void run() throws Exception;

}
