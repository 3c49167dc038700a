// Stand-in for androidx.room:room-guava (not served): the one GuavaRoom method Room 2.3.0's generated DAOs call.
package androidx.room.guava;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;

public final class GuavaRoom {

    private GuavaRoom() {
    }

    /**
     * Runs callable on the database's query executor (its transaction executor when
     * inTransaction) and returns its result as a future. Cancelling the future cancels the
     * query's signal; when releaseQuery is set the query is released once callable has run.
     */
    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase roomDatabase,
            boolean inTransaction, Callable<T> callable, RoomSQLiteQuery query,
            boolean releaseQuery, CancellationSignal cancellationSignal) {
        ListenableFutureTask<T> task = ListenableFutureTask.create(() -> {
            try {
                return callable.call();
            } finally {
                if (releaseQuery) {
                    query.release();
                }
            }
        });
        task.addListener(() -> {
            if (task.isCancelled() && cancellationSignal != null) {
                cancellationSignal.cancel();
            }
        }, MoreExecutors.directExecutor());
        (inTransaction ? roomDatabase.getTransactionExecutor() : roomDatabase.getQueryExecutor())
                .execute(task);
        return task;
    }
}
