package galvaza;

/**
 * @Title: FlagMarker
 * @Package galvaza
 */
@MetaAnnotation
public @interface FlagMarker {
}
