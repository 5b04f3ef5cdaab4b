/*
 * Stand-in for androidx.room:room-rxjava2 (not served by Maven Central): only what the app calls.
 */
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {

    /**
     * Runs the query on each subscription and signals its result, or its error. A query that
     * gives no result signals EmptyResultSetException, as a Single may not emit null.
     */
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                T result = callable.call();
                if (result == null) {
                    emitter.tryOnError(new EmptyResultSetException("Query returned no result"));
                } else {
                    emitter.onSuccess(result);
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }
}
