/*
 * Stand-in for androidx.room:room-rxjava2 (not served by Maven Central): only what the app calls.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
