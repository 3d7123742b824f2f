/*
 * Binds VolumeEditDialog's seek bar field by id from a given source view and clears it on unbind.
 * Only a two-argument constructor exists, so the caller must pass the root view that holds the
 * seek bar.
 */
package com.zenlevik.meow.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class VolumeEditDialog_ViewBinding implements Unbinder {
  private VolumeEditDialog target;

  @UiThread
  public VolumeEditDialog_ViewBinding(VolumeEditDialog target, View source) {
    this.target = target;

    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volume_seek_bar, "field 'volumeSeekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeEditDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeSeekBar = null;
  }
}
