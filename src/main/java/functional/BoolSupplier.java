package functional;

/**
 * @Title: BoolSupplier
 * @Package functional
 */
public interface BoolSupplier {

    /**
     * Returns a primitive boolean without boxing; checked exceptions may propagate out.
     */
    boolean getAsBoolean() throws Exception;
    
}
