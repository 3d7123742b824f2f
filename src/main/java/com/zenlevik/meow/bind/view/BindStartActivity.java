/*
 * Start screen of device binding. After injection, init attaches the screen to BindStartPresenter
 * and lets the presenter start; the presenter answers through skipBind and onLogout. The start
 * button replaces this screen with BindRootActivity and passes along this intent's extras. Logout,
 * which the back key also triggers, asks for confirmation in a dialog before the presenter acts.
 * onDestroy tells the presenter to destroy.
 */
package com.zenlevik.meow.bind.view;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseActivity;
import com.zenlevik.meow.bind.presenter.BindStartPresenter;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.home.IntroActivity;
import com.zenlevik.meow.widget.CommonAlertDialog;

import javax.inject.Inject;

import rx.Observable;

public class BindStartActivity extends BaseActivity implements BindStartView{


    @Inject
    BindStartPresenter presenter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_start;
    }

    @Override
    protected void setupActivityComponent(ApplicationComponent applicationComponent) {
        // Injects presenter; until this runs the field is null.
        DaggerActivityComponent.builder()
                             .applicationComponent(applicationComponent)
                             .build()
                             .inject(this);
    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(null);
    }


    @Override
    protected void init() {
        // The view is attached before init so that any callback the presenter makes during init
        // has a screen to reach.
        presenter.attachView(this);
        presenter.init();
    }



    @OnClick(R.id.btn_start)
    public void start(View view){
        // finish only marks this activity to close. The new activity still starts, and this screen
        // is not left on the back stack.
        this.finish();
        Intent intent = new Intent(this,BindRootActivity.class);
        // Carries every extra this screen received on to BindRootActivity.
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
    }

    @Override
    public void skipBind() {
        this.finish();
        Intent intent = new Intent(this,HomeActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.btn_logout)
    public void logout(){
        // Confirming calls presenter.logout and closes the dialog; the result comes back later in
        // onLogout. Cancelling only closes the dialog.
        final CommonAlertDialog logoutDialog = CommonAlertDialog
                .newInstance(getString(R.string.logout));
        logoutDialog.setContent(getString(R.string.profile_logout_tip));
        logoutDialog
                .setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
                    @Override
                    public void onConformClick() {
                        presenter.logout();
                        logoutDialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        logoutDialog.dismiss();
                    }
                });
        logoutDialog.show(getFragmentManager(), "logout");

    }

    @Override
    public void onLogout(boolean success) {
        // The screen finishes whether logout succeeded or failed. Success opens IntroActivity;
        // failure only shows a short toast.
        finish();
        if (success) {
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
        } else {
            ToastUtil.showShort(this, R.string.logout_error);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves this screen directly; it opens the logout confirmation instead.
        logout();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
