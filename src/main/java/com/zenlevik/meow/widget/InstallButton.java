/*
 * Builds an install control from an inflated layout that holds a checkbox and a loading image.
 * ButterKnife binds both children, and setAppState maps each AppState to a label, a checked and
 * enabled look, and whether the container takes taps. The constructor and every state set the
 * checkbox itself non-clickable, so taps land on this container. INSTALLING shows the image and
 * spins it with an endless animator, and the other two states end that animator.
 */
package com.zenlevik.meow.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevik.meow.R;
import com.zenlevik.meow.store.AppState;

public class InstallButton extends RelativeLayout {

    private static final String TAG = InstallButton.class.getSimpleName();
    @BindView(R.id.cb_install)
    CheckBox cbInstall;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Stays null until the first INSTALLING state; it is kept so stopRotation can end the running
     * animation.
     */
    private ObjectAnimator rotationAnimator;
    private Context context;

    public InstallButton(Context context) {
        this(context, null);
    }

    public InstallButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InstallButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // inflate attaches the layout under this view and returns it, so binding on it finds both
        // child ids; the bind must run before cbInstall is used on the next line, or that field is
        // still null.
        View view = inflate(context, R.layout.layout_install_button, this);
        ButterKnife.bind(view);

        cbInstall.setClickable(false);
    }

    /**
     * There is no default branch, so any other AppState constant leaves the view unchanged; a null
     * argument throws NullPointerException from the enum switch.
     */
    public void setAppState(AppState appState) {
        switch (appState) {
            case UNINSTALLED:
                cbInstall.setText(R.string.store_app_install);
                ivLoading.setVisibility(INVISIBLE);
                cbInstall.setChecked(false);
                cbInstall.setEnabled(true);
                cbInstall.setClickable(false);

                // UNINSTALLED is the only state that makes the container clickable, so a tap can
                // only start an install from there.
                setClickable(true);
                stopRotation();
                break;
            case INSTALLED:
                cbInstall.setText(R.string.store_app_installed);
                ivLoading.setVisibility(INVISIBLE);
                cbInstall.setChecked(true);
                cbInstall.setEnabled(false);
                cbInstall.setClickable(false);

                setClickable(false);
                stopRotation();
                break;
            case INSTALLING:
                setClickable(false);
                // The label is cleared while the loading image is visible.
                cbInstall.setText("");
                cbInstall.setChecked(true);
                cbInstall.setEnabled(false);
                cbInstall.setClickable(false);
                ivLoading.setVisibility(VISIBLE);
                startRotation();
                break;
        }
    }

    /**
     * Ends any earlier animator first, so a repeated INSTALLING call does not leave two animators
     * driving the same image; each turn runs from 360 back to 0 in 1500 ms, at constant speed
     * because of the linear interpolator, and repeats until ended.
     */
    private void startRotation(){
        stopRotation();
        rotationAnimator = ObjectAnimator.ofFloat(
                ivLoading, "rotation", 360, 0);
        rotationAnimator.setDuration(1500);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();
    }

    /**
     * end() jumps to the final value, so the image rests at rotation 0; it does nothing before any
     * animator has been created.
     */
    private void stopRotation() {
        if(rotationAnimator != null){
            rotationAnimator.end();
        }
    }

    public CheckBox getInstallCheckbox() {
        return cbInstall;
    }
}
