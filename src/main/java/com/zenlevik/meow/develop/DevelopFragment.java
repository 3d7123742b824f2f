/*
 * Shows a developer menu: it prints a fixed version and build-type line and sends four button
 * clicks to other screens through start(). The layout comes from getContentLayoutId, Dagger
 * injects through a FragmentComponent built on the application component, and the title bar's left
 * button calls doBack. DevelopFragment_ViewBinding attaches the click handlers, not this class, so
 * every @OnClick id here must exist in fragment_develop or binding throws.
 */
package com.zenlevik.meow.develop;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.develop.environment.EnvironmentFragment;
import com.zenlevik.meow.develop.plugin.PluginFragment;
import com.zenlevik.meow.develop.pushtest.PushTestFragment;
import com.zenlevik.meow.develop.web.WebTestFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.CommonInputDialog;
import com.zenlevik.meow.widget.TitleView;

public class DevelopFragment extends BaseFragment {
  @BindView(R.id.tv_version)
  TextView tvVersion;

  /**
   * Attaches an empty arguments Bundle; nothing in this class reads from it.
   */
  public static DevelopFragment newInstance() {

    DevelopFragment fragment = new DevelopFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int getContentLayoutId() {
    return R.layout.fragment_develop;
  }

  /**
   * The shared fragment component only fills what DevelopFragment_MembersInjector covers, which is
   * the event bus inherited from BaseFragment.
   */
  @Override protected void setupFragmentComponent(ApplicationComponent appComponent) {
    DaggerFragmentComponent.builder()
        .applicationComponent(appComponent)
        .build()
        .inject(this);
  }

  @Override protected void initView(Bundle savedInstanceState, TitleView titleView) {
    titleView.centerTitle(R.string.develop_title);
    titleView.clickLeft(v -> doBack());

    String info = "Version:v1.2\nBuildType:release";
    tvVersion.setText(info);
  }

  @Override protected void init() {

  }

  @OnClick(R.id.btn_environment)
  void toEnvironmentFragment() {
    start(EnvironmentFragment.newInstance());
  }

  @OnClick(R.id.btn_plugin)
  void toPluginListFragment() {
    start(PluginFragment.newInstance());
  }

  @OnClick(R.id.btn_push)
  void toPushFragment() {
    start(PushTestFragment.newInstance());
  }

  @OnClick(R.id.btn_web)
  void toWebFragment() {
    // The dialog field starts with a prefilled URL the user can edit.
    CommonInputDialog dialog = CommonInputDialog.newInstance("输入url");
    dialog.setText("http://192.168.31.230:8080");
    dialog.setOnInputDialogButtonClickListener(new CommonInputDialog.OnInputDialogButtonClickLister() {
      @Override public void onCancel() {
        dialog.dismiss();
      }

      // content is the dialog's text when confirmed, edited or not. The dialog is dismissed first,
      // then WebTestFragment opens with that text.
      @Override public void onConform(String content) {
        dialog.dismiss();
        start(WebTestFragment.newInstance(content));

      }

    });
    // Uses the activity's FragmentManager, with "web" as the dialog tag.
    dialog.show(activity.getFragmentManager(), "web");
  }
}
