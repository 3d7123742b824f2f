// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;

/**
 * Runs a statement as a transaction on the background transaction queue.
 */
public class AsyncQuery<TModel> {

    private final BaseModelQueriable<TModel> queriable;

    public AsyncQuery(BaseModelQueriable<TModel> queriable) {
        this.queriable = queriable;
    }

    /**
     * Queues the statement and returns at once.
     */
    public void execute() {
        FlowManager.getDatabaseForTable(queriable.getTable())
                .beginTransactionAsync(queriable::execute)
                .build()
                .execute();
    }
}
