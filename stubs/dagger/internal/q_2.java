package dagger.internal;

/**
 * Stand-in: the obfuscated name of Dagger's {@link Preconditions}, as the generated
 * provider factories call it.
 */
public final class q_2 {
    private q_2() {
    }

    public static <T> T f(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
