package functional;

/**
 * @Title: PairConsumer
 * @Package functional
 */
public interface PairConsumer<T1, T2> {

    /**
     * Takes two inputs and returns nothing; checked exceptions may propagate out.
     */
    void accept(T1 v1, T2 v2) throws Exception;
    
}
