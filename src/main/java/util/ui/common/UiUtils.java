/*
 * Argument guards that throw NullPointerException on a null value. checkValue puts the given name
 * in the message; checkNotNull throws with no message.
 */
package util.ui.common;

// Null checks that throw NullPointerException
public final class UiUtils {

    public static void checkValue(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
