/*
 * Throws IllegalStateException with the given message when the condition is false, and does
 * nothing otherwise.
 */
package unnamed;

/** State checks. */
public final class Checks {
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
