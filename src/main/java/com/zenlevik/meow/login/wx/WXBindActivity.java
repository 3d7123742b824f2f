/*
 * Shows the WeChat profile from the intent and lets the user choose between creating a new account
 * and logging in to an existing one. Either choice forwards the same profile, under the same extra
 * key, to BindNewActivity or BindOldActivity. The avatar and nickname are filled in only when the
 * profile is present. The screen finishes itself whenever a CloseActivityEvent arrives on the
 * injected event bus.
 */
package com.zenlevik.meow.login.wx;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.zenlevik.api.account.WechatBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseActivity;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.event.CloseActivityEvent;
import com.zenlevik.meow.widget.GlideCircleTransform;

import javax.inject.Inject;

/**
 * 微信绑定账号
 */
public class WXBindActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Read in initView and may be null. In that case the avatar and name keep their layout
     * defaults, and null is forwarded to the next screen.
     */
    private WechatBean weChatBean;

    @Inject
    RxEventBus eventBus;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wx_bind;
    }

    @Override
    protected void setupActivityComponent(ApplicationComponent applicationComponent) {
        DaggerActivityComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBlack));
        weChatBean = (WechatBean) getIntent().getSerializableExtra("key_we_chat_bean");
        if (null != weChatBean) {
            // The placeholder drawable shows while the image loads, and the same drawable stays if
            // loading fails. The bitmap is passed through GlideCircleTransform before it is shown.
            Glide.with(this)
                    .load(weChatBean.getAvatarUrl())
                    .error(R.drawable.shape_place_holder_round)
                    .placeholder(R.drawable.shape_place_holder_round)
                    .bitmapTransform(new GlideCircleTransform(this))
                    .into(ivAvatar);
            tvName.setText(weChatBean.getNickname());
        }
    }

    @Override
    protected void init() {
        // Every CloseActivityEvent posted to the bus finishes this screen.
        eventBus.subscribe(CloseActivityEvent.class, closeActivityEvent -> finish());
    }

    @OnClick({R.id.iv_back, R.id.tv_bind_new, R.id.tv_bind_old})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bind_new:
                // This screen stays open under the one it starts, until it is finished by the back
                // button or an event.
                Intent intent = new Intent(this, BindNewActivity.class);
                intent.putExtra("key_we_chat_bean", weChatBean);
                startActivity(intent);
                break;
            case R.id.tv_bind_old:
                Intent intent2 = new Intent(this, BindOldActivity.class);
                intent2.putExtra("key_we_chat_bean", weChatBean);
                startActivity(intent2);
                break;
        }
    }
}
