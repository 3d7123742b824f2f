// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An {@link ITransaction} run on the background transaction queue (one thread, first in first
 * out). Its success or error callback is posted to the main thread afterwards.
 */
public final class Transaction {

    public interface Error {

        void onError(Transaction transaction, Throwable error);
    }

    public interface Success {

        void onSuccess(Transaction transaction);
    }

    /**
     * Every database shares this one queue thread in this stub, whereas DBFlow gives each database
     * definition its own transaction queue.
     */
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final ITransaction transaction;

    private final DatabaseDefinition databaseDefinition;

    private final Error errorCallback;

    private final Success successCallback;

    Transaction(Builder builder) {
        this.transaction = builder.transaction;
        this.databaseDefinition = builder.databaseDefinition;
        this.errorCallback = builder.errorCallback;
        this.successCallback = builder.successCallback;
    }

    /**
     * Queues the transaction and returns at once.
     */
    public void execute() {
        QUEUE.execute(this::executeSync);
    }

    private void executeSync() {
        try {
            databaseDefinition.executeTransaction(transaction);
        } catch (final Throwable error) {
            if (errorCallback == null) {
                throw new RuntimeException("An exception occurred while executing a transaction", error);
            }
            postToMain(() -> errorCallback.onError(Transaction.this, error));
            return;
        }
        if (successCallback != null) {
            postToMain(() -> successCallback.onSuccess(Transaction.this));
        }
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {

        private final ITransaction transaction;

        private final DatabaseDefinition databaseDefinition;

        private Error errorCallback;

        private Success successCallback;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder error(Error errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public Builder success(Success successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
