/*
 * A full-screen dialog that lets the user take a photo or pick one from the library, crop it,
 * shrink it to a 200 by 200 thumbnail and upload it. Choosing a source hides the select layout.
 * onActivityResult then shows the crop layout with the decoded image, or brings the select layout
 * back if no OK result came. Confirming the crop saves the thumbnail to a fixed external-storage
 * file and passes its path to AvatarUploadPresenter. The presenter's uploadSuccess or uploadFail
 * dismisses the progress dialog and deletes that file. On success the new URL is also posted on
 * the event bus, stored in UserPreference, and the dialog closes.
 */
package com.zenlevik.meow.profile.view.impl;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.clipimage.ClipImageView;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseDialogFragment;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.FileUtils;
import com.zenlevik.meow.common.utils.ImageUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.EditAvatarEvent;
import com.zenlevik.meow.profile.presenter.AvatarUploadPresenter;
import com.zenlevik.meow.profile.view.AvatarUploadView;
import com.zenlevik.meow.widget.CommonProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import rx.Observable;

public class EditAvatarFragment extends BaseDialogFragment implements AvatarUploadView {
    private static final String TAG = "EditAvatarFragment";
    /**
     * Edge length in pixels of the square thumbnail that gets uploaded.
     */
    private static final int MAX_SIZE = 200;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * which source answered.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int OPEN_ALBUM = 2;

    /**
     * Fixed paths on shared external storage, computed once when the class loads. TEMP_PATH
     * receives the camera photo; UPLOAD_PATH holds the thumbnail handed to the presenter.
     */
    private static final String TEMP_PATH = Environment.getExternalStorageDirectory().getPath() + "/avatar.jpg";
    private static final String UPLOAD_PATH = Environment.getExternalStorageDirectory().getPath() + "/avatar_upload.jpg";

    @BindView(R.id.layout_select)
    LinearLayout layoutSelect;
    @BindView(R.id.layout_crop)
    LinearLayout layoutCrop;
    @BindView(R.id.crop_view)
    ClipImageView cropImageView;

    @Inject
    AvatarUploadPresenter presenter;

    @Inject
    RxEventBus eventBus;

    @Inject
    PreferenceFactory preferenceFactory;

    /**
     * The output target given to the camera for TEMP_PATH. From API 24 it is a FileProvider
     * content URI; below that it is a plain file URI.
     */
    private Uri fileUri;

    public EditAvatarFragment() {
    }

    public static EditAvatarFragment newInstance() {
        Bundle args = new Bundle();
        EditAvatarFragment fragment = new EditAvatarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // requestWindowFeature must run before the dialog's content is set, which DialogFragment
        // does only after onCreateView, so the title can still be removed here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Applied in onStart, once the dialog's window exists with its attributes, to stretch the
        // window to the full screen in both directions.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_dialog_avatar_select;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        // Injects presenter, eventBus and preferenceFactory into this instance; all three are null
        // until this runs.
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void init() {

        // Paired with detachView in onDestroy; the presenter also receives this fragment through
        // init.
        presenter.attachView(this);
        presenter.init(this);
    }

    @OnClick(R.id.tv_crop_ok)
    void cropImage() {
        // The progress dialog is dismissed on a clip failure, on a save failure, or by the
        // presenter's uploadSuccess or uploadFail.
        CommonProgressDialog.create(getActivity()).show();

        Bitmap bitmap = null;
        // Errors are caught as well as exceptions, so running out of memory while clipping is
        // reported to the user like any other failure; bitmap then stays null and nothing is
        // saved.
        try {
            bitmap = cropImageView.clip();
        } catch (OutOfMemoryError | Exception e) {
            StockholmLogger.e(TAG, e.toString());
            CommonProgressDialog.dismiss();
            showMsg("图片不可用，请重新选择");
        }
        if (bitmap != null) {

            // extractThumbnail scales the bitmap and then centre-crops it; for example, a 1000 by
            // 800 clip scales to 250 by 200 and its centre is cut to 200 by 200.
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, MAX_SIZE, MAX_SIZE);

            try {
                FileUtils.saveBitmap(thumbnail, UPLOAD_PATH);
                presenter.upload(UPLOAD_PATH);
            } catch (IOException e) {
                StockholmLogger.e(TAG, e.toString());
                CommonProgressDialog.dismiss();
            } finally {
                if (FileUtils.fileIsExists(TEMP_PATH)) {
                    new File(TEMP_PATH).delete();
                }
            }
        }
    }

    @OnClick({R.id.tv_select_cancel, R.id.tv_crop_cancel, R.id.space})
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.tv_to_camera)
    void openCamera() {
        // INVISIBLE keeps the layout's space; onActivityResult makes the layout visible again when
        // no OK result comes back.
        layoutSelect.setVisibility(View.INVISIBLE);

        // the camera writes the photo to this file
        File temp = new File(TEMP_PATH);

        Intent getCameraImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24, handing another app a file URI raises an exception, so a FileProvider
        // content URI with read permission is used instead. The authority string must match the
        // provider declared for the app.
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(getContext(), "com.zenlevik.meow.fileProvider", temp);
            getCameraImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(temp);
        }
        getCameraImage.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The camera writes the full photo to fileUri, so onActivityResult reads it from TEMP_PATH
        // rather than from the returned intent.
        startActivityForResult(getCameraImage, TAKE_PHOTO);
    }

    @OnClick(R.id.tv_to_album)
    void openAlbum() {
        layoutSelect.setVisibility(View.INVISIBLE);

        // ACTION_PICK on the external images collection returns the chosen item's content URI as
        // the result intent's data.
        Intent openPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        openPic.setType("image/*");
        startActivityForResult(openPic, OPEN_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK, such as the user backing out of the camera or the picker,
        // brings the select layout back.
        if (resultCode == Activity.RESULT_OK) {
            layoutCrop.setVisibility(View.VISIBLE);

            Bitmap bitmap = null;

            // ImageUtils.rotateBitmap builds the bitmap from the photo path; any exception is only
            // logged, and bitmap stays null.
            if (requestCode == TAKE_PHOTO) {
                try {
                    bitmap = ImageUtils.rotateBitmap(TEMP_PATH);
                } catch (Exception e) {
                    StockholmLogger.e(TAG, "onActivityResult: " + e.toString());
                }
            } else if (requestCode == OPEN_ALBUM) {
                // The picked image is decoded at full size straight from the content resolver
                // stream. decodeStream returns null for data it cannot decode. The finally block
                // closes the stream whether or not decoding worked.
                InputStream is = null;
                try {
                    ContentResolver contentResolver = getActivity().getContentResolver();
                    is = contentResolver.openInputStream(data.getData());
                    bitmap = BitmapFactory.decodeStream(is);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            StockholmLogger.e(TAG, e.toString());
                        }
                    }
                }
            }
            if (bitmap != null) {
                cropImageView.setImageBitmap(bitmap);
            }
        } else {
            layoutSelect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void uploadSuccess(String url) {
        // Posting the event lets subscribers on the bus receive the new URL; the preference stores
        // it for later use.
        CommonProgressDialog.dismiss();
        eventBus.post(new EditAvatarEvent(url));

        /*删除上传临时文件*/
        if (FileUtils.fileIsExists(UPLOAD_PATH)) {
            new File(UPLOAD_PATH).delete();
        }

        UserPreference userPreference = preferenceFactory.create(UserPreference.class);
        userPreference.setUserAvatar(url);

        dismiss();
    }

    @Override
    public void uploadFail() {
        CommonProgressDialog.dismiss();

        /*删除上传临时文件*/
        if (FileUtils.fileIsExists(UPLOAD_PATH)) {
            new File(UPLOAD_PATH).delete();
        }
    }

    @Override
    public void showLongMsg(String msg) {
        ToastUtil.showLong(getActivity(), msg);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    @Override
    public void onDestroy() {
        // Detaches after the superclass teardown, so later presenter callbacks no longer reach
        // this view.
        super.onDestroy();
        presenter.detachView();
    }
}
