// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * A model that writes itself through the adapter registered for its class. It keeps no state of
 * its own, so serializable subclasses carry only their columns.
 */
public class BaseModel {

    public BaseModel() {
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    public boolean save() {
        ModelAdapter<BaseModel> adapter = getModelAdapter();
        return adapter.save(this, adapter.getDatabaseWrapper());
    }

    public long insert() {
        ModelAdapter<BaseModel> adapter = getModelAdapter();
        return adapter.insert(this, adapter.getDatabaseWrapper());
    }

    public long insert(DatabaseWrapper wrapper) {
        return getModelAdapter().insert(this, wrapper);
    }

    public boolean update() {
        ModelAdapter<BaseModel> adapter = getModelAdapter();
        return adapter.update(this, adapter.getDatabaseWrapper());
    }

    public boolean delete() {
        ModelAdapter<BaseModel> adapter = getModelAdapter();
        return adapter.delete(this, adapter.getDatabaseWrapper());
    }
}
