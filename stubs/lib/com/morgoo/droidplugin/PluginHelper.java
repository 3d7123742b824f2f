// Stand-in for DroidPlugin (not served here): only the members this app calls.
package com.morgoo.droidplugin;

import android.content.Context;

import com.morgoo.droidplugin.pm.PluginManager;

/**
 * Starts the plugin host from the Application: call {@link #applicationAttachBaseContext} from
 * attachBaseContext and {@link #applicationOnCreate} from onCreate.
 */
public class PluginHelper {

    private static final PluginHelper INSTANCE = new PluginHelper();

    public static PluginHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The stand-in runs no plugin code in the host process, so it has no framework hooks to
     * install here.
     */
    public void applicationAttachBaseContext(Context baseContext) {
    }

    /**
     * Connects the plugin manager: it loads the plugins installed earlier and from then on reports
     * itself connected.
     */
    public void applicationOnCreate(Context baseContext) {
        PluginManager.getInstance().init(baseContext);
    }
}
