package functional;

/**
 * @Title: ValueConsumer
 * @Package functional
 */
public interface ValueConsumer<T> {

    /**
     * Consumes one value and returns nothing; checked exceptions may propagate out.
     */
    void accept(T value) throws Exception;

}
