/*
 * Receives the result of a WeChat authorization request, hands it to the presenter, then opens the
 * next screen and closes itself. onCreate injects dependencies, attaches this activity as the
 * presenter's view and passes the launching intent to the shared WeChat API, which calls back
 * onResp on this object. The state string of an authorization response picks either login or
 * account binding. The presenter answers through the WXView methods, each of which starts another
 * screen or simply finishes. A behavior subject records CREATE and DESTROY so that presenter
 * streams bound through bindLifecycle can end with the activity.
 */
package com.zenlevik.meow.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenlevik.api.account.WechatBean;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.BindUtils;
import com.zenlevik.meow.bind.view.DeviceGuideActivity;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.login.wx.WXBindActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, WXView {

    @Inject
    WXPresenter wxPresenter;

    @Inject
    RxEventBus eventBus;

    /**
     * Holds the latest lifecycle event; only CREATE and DESTROY are emitted here, so transformers
     * from bindLifecycle react only to creation and destruction.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);

        // Injection has to run before attachView, because wxPresenter stays null until the
        // component fills it.
        DaggerActivityComponent.builder()
            .applicationComponent(((AppApplication) getApplication()).getApplicationComponent())
            .build()
            .inject(this);

        wxPresenter.attachView(this);

        // The WeChat SDK reads the intent and dispatches to onReq or onResp on this object.
        AppApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any error code other than OK, such as a cancel or a denial, shows the failure toast and
        // closes the screen.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK){
            if (baseResp instanceof SendAuth.Resp){
                String code = ((SendAuth.Resp) baseResp).code;
                // The state is the value sent with the authorization request, and the code is the
                // one-time token the presenter exchanges with the server.
                switch (((SendAuth.Resp)baseResp).state) {
                    case "weChat_state_login":
                        wxPresenter.weChatLogin(code);
                        break;
                    case "weChat_state_bind":
                        wxPresenter.bindWeChat(code);
                        break;
                    default:
                        break;
                }
            }
        }else {
            showMsg(getString(R.string.wx_bind_fail));
            finish();
        }

    }

    @Override
    public void authorFailed() {
        showMsg(getString(R.string.wx_bind_fail));
        finish();
    }

    @Override
    public void bindWeChat(WechatBean weChatBean) {
        Intent intent = new Intent(this, WXBindActivity.class);
        intent.putExtra("key_we_chat_bean", weChatBean);
        startActivity(intent);
        finish();
    }

    @Override
    public void jumpToMain(boolean showDeviceGuide) {
        // The flag comes from the presenter's initialization callbacks: true opens the device
        // guide, while false, including failed initialization, opens home.
        if (showDeviceGuide) {
            Intent intent = new Intent(this, DeviceGuideActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    @Override
    public void bindFinish() {
        finish();
    }

    @Override
    public void onHasNoDevice() {
        BindUtils.startBind(this, true, true);
        finish();
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        // Each call returns a transformer tied to this activity's lifecycle subject.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted before the presenter detaches, so streams bound through bindLifecycle
        // stop first.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();

        wxPresenter.detachView();
        eventBus.unsubscribe();
    }

}
