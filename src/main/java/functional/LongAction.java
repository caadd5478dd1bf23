package functional;

/**
 * @Title: LongAction
 * @Package functional
 */
public interface LongAction {

    /**
     * Takes a primitive long, so no boxing; checked exceptions may propagate out.
     */
    void emit(long value) throws Exception;

}
