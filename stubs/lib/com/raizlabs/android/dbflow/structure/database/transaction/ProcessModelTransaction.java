// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Runs one {@link ProcessModel} on each model of a list, in list order, inside the enclosing
 * transaction.
 */
public class ProcessModelTransaction<TModel> implements ITransaction {

    public interface ProcessModel<TModel> {

        void processModel(TModel model, DatabaseWrapper wrapper);
    }

    private final ProcessModel<TModel> processModel;

    private final List<TModel> models;

    ProcessModelTransaction(Builder<TModel> builder) {
        this.processModel = builder.processModel;
        this.models = builder.models;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        // This stub calls no progress listener: DBFlow's builder can set one that hears each
        // processed model along with its position and the total, and this stub has no such option.
        for (TModel model : models) {
            processModel.processModel(model, databaseWrapper);
        }
    }

    public static final class Builder<TModel> {

        private final ProcessModel<TModel> processModel;

        private final List<TModel> models = new ArrayList<>();

        public Builder(ProcessModel<TModel> processModel) {
            this.processModel = processModel;
        }

        public Builder<TModel> addAll(Collection<TModel> models) {
            if (models != null) {
                this.models.addAll(models);
            }
            return this;
        }

        public ProcessModelTransaction<TModel> build() {
            return new ProcessModelTransaction<>(this);
        }
    }
}
