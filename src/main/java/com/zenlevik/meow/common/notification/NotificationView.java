/*
 * Custom FrameLayout that inflates a top message strip and a bottom message bar with a close
 * button and four item buttons, binding them through ButterKnife. It tracks the shown notification
 * type in one int, with -1 meaning none. showNotification only replaces it with a larger type,
 * while dismissNotification and dismissAllNotification reset it. Taps on the top strip act on the
 * stored type, and taps on the four bottom items go to a callback the owner must set.
 */
package com.zenlevik.meow.common.notification;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.BindUtils;
import com.zenlevik.meow.common.StockholmLogger;

public class NotificationView extends FrameLayout {

  private static final String TAG = "NotificationView";

  @BindView(R.id.layout_msg)
  ViewGroup layoutMsg;
  @BindView(R.id.iv_msg)
  ImageView ivMsg;
  @BindView(R.id.tv_msg)
  TextView tvMsg;

  @BindView(R.id.layout_bottom_msg)
  ViewGroup layoutBottomMsg;
  @BindView(R.id.tv_bottom_msg)
  TextView tvBottomMsg;
  @BindView(R.id.iv_bottom_close)
  ImageView ivBottomMsgClose;

  private BottomClickCallback bottomClickCallback;
  /**
   * -1 is below every non-negative type, so the first show of such a type passes the priority
   * check.
   */
  private int type = -1;

  public NotificationView(@NonNull Context context) {
    this(context, null);
  }

  public NotificationView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Inflating with this as root must come before ButterKnife.bind, which looks the bound views
    // up inside it.
    LayoutInflater.from(context).inflate(R.layout.layout_notification_view, this);
    ButterKnife.bind(this);
  }

  public void setBottomClickCallback(BottomClickCallback bottomClickCallback) {
    this.bottomClickCallback = bottomClickCallback;
  }

  public void showNotification(int type) {
    // Example: with -1 stored, showing 9 stores 9 and reveals the strip; a second show of 9 is
    // refused and logged until a dismissal resets the type.
    if (type > this.type) {
      this.type = type;
      switch (type) {
        case NotificationConstant.TYPE.TYPE_DEVICE_NOT_CONNECT:
          layoutMsg.setVisibility(View.VISIBLE);
          ivMsg.setImageResource(R.drawable.ic_set_up_wifi_interrupt);
          tvMsg.setText(R.string.notification_no_network);
          break;
        // A larger type with no case here still raises this.type but changes no view.
        default:
          break;
      }
    } else {
      StockholmLogger.d(TAG, "not show notification | current type:" + this.type + ", type:" + type);
    }
  }

  /**
   * Hides the view and resets this.type when it matches the dismissed type, so the same type can
   * be shown again.
   */
  public void dismissNotification(int type) {
    switch (type) {
      case NotificationConstant.TYPE.TYPE_DEVICE_NOT_CONNECT:
        layoutMsg.setVisibility(View.GONE);
        // If another type is stored, the strip is hidden anyway but that type stays, so shows up
        // to its value are still refused.
        if (this.type == type) {
          this.type = -1;
        }
        break;
      default:
        break;
    }
  }

  /**
   * Unlike dismissNotification, this also hides the bottom bar and resets the type whatever it
   * was.
   */
  public void dismissAllNotification() {
    this.type = -1;
    layoutMsg.setVisibility(View.GONE);
    layoutBottomMsg.setVisibility(View.GONE);
  }

  public int getType() {
    return type;
  }

  @OnClick(R.id.layout_msg)
  public void clickNotification() {
    // Acts on the stored type, not on the last type passed in, so a refused show does not change
    // what a tap does.
    switch (type) {
      case NotificationConstant.TYPE.TYPE_DEVICE_NOT_CONNECT:
        BindUtils.startBind(getContext(), false, false);
        break;
      default:
        break;
    }
  }

  @OnClick(R.id.layout_bottom_msg)
  public void clickBottomNotification() {

  }

  @OnClick(R.id.iv_bottom_close)
  public void closeBottomNotification() {
    // Only hides the bar; the stored type is left as it is.
    layoutBottomMsg.setVisibility(View.GONE);
  }

  @OnClick({ R.id.bottom_item_1, R.id.bottom_item_2, R.id.bottom_item_3, R.id.bottom_item_4 })
  void onClick(View view) {
    // The callback must be set before any bottom item is tapped.
    bottomClickCallback.onClick(view);
  }

  public interface BottomClickCallback {
    void onClick(View view);
  }
}
