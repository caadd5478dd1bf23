package constants;

/**
 * @Title: ConstantsHolder
 * @Package constants
 * @Description:
 * 常量占位类
 */
public final class ConstantsHolder {

    /**
     * The private constructor stops instantiation; the final class has no members to use.
     */
    private ConstantsHolder(){
        
    }

}
