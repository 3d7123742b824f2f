/*
 * Binds EditAvatarFragment's two layouts and its crop view to the fragment's fields, and wires six
 * clickable views to its handlers: confirm crop, three cancel targets, camera and album. The
 * constructor finds each view by id in the inflated source and fails if any is missing or has the
 * wrong type. unbind clears the fragment's fields, removes every click listener and drops this
 * binding's own view references. It can run only once; a second call throws because target is
 * already null.
 */
package com.zenlevik.meow.profile.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.githang.clipimage.ClipImageView;
import com.zenlevik.meow.R;

public class EditAvatarFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; it also serves as the already-unbound flag.
   */
  private EditAvatarFragment target;

  /**
   * The fragment declares no fields for the clickable views, so the binding keeps them here for
   * unbind to detach their listeners.
   */
  private View tvCropOkView;

  private View tvSelectCancelView;

  private View tvCropCancelView;

  private View spaceView;

  private View tvToCameraView;

  private View tvToAlbumView;

  @UiThread
  public EditAvatarFragment_ViewBinding(final EditAvatarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one call; the quoted text is used only in its
    // error message.
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", LinearLayout.class);
    target.layoutCrop = Utils.findRequiredViewAsType(source, R.id.layout_crop, "field 'layoutCrop'", LinearLayout.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropImageView'", ClipImageView.class);
    // The handlers take no argument, so each view gets its own listener that calls the matching
    // method.
    view = Utils.findRequiredView(source, R.id.tv_crop_ok, "method 'cropImage'");
    tvCropOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cropImage();
      }
    });
    // Three different views share cancel: both cancel texts and the space view, and each ends in
    // dismiss.
    view = Utils.findRequiredView(source, R.id.tv_select_cancel, "method 'cancel'");
    tvSelectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crop_cancel, "method 'cancel'");
    tvCropCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.space, "method 'cancel'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The debouncing listener ignores a second tap until the first has been dispatched, so one
    // quick double tap does not start the picker activity twice.
    view = Utils.findRequiredView(source, R.id.tv_to_camera, "method 'openCamera'");
    tvToCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_album, "method 'openAlbum'");
    tvToAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAlbum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and nulling it before clearing anything else makes the method single-use.
    EditAvatarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSelect = null;
    target.layoutCrop = null;
    target.cropImageView = null;

    // Removing the listeners releases the anonymous listener objects, each of which captures the
    // fragment as target.
    tvCropOkView.setOnClickListener(null);
    tvCropOkView = null;
    tvSelectCancelView.setOnClickListener(null);
    tvSelectCancelView = null;
    tvCropCancelView.setOnClickListener(null);
    tvCropCancelView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
    tvToCameraView.setOnClickListener(null);
    tvToCameraView = null;
    tvToAlbumView.setOnClickListener(null);
    tvToAlbumView = null;
  }
}
