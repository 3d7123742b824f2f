package com.zenlevik.meow.bind;

import net.orange_box.storebox.annotations.method.KeyByString;

public interface BindPreference {
    /**
     * Getter and setter share the "binding" key, so they read and write one stored flag.
     */
    @KeyByString("binding")
    public boolean isBinding();
    @KeyByString("binding")
    public void setBinding(boolean isBinding);
}
