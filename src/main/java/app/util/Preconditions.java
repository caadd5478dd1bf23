/*
 * Non-instantiable holder of a null check that returns the reference or throws
 * NullPointerException with the message.
 */
package app.util;

import java.util.Objects;

public final class Preconditions {

    private Preconditions() {
        throw new AssertionError("No instances.");
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Objects.requireNonNull(reference, errorMessage);
    }
}
