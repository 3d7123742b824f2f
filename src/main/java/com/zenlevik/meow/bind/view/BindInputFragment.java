/*
 * Collects the Wi-Fi name and password for binding and hands them to the host BindRootActivity.
 * The name comes from a spinner filled with the activity's scanned network list, or from a text
 * field when that list is null or empty. Picking a spinner entry fills the password from the
 * presenter. A refresh click rescans through ScanWiFi behind a progress dialog and refills the
 * spinner. On next, the chosen or typed name, the password and the remember flag go to the
 * activity, and this screen is replaced by the result screen.
 */
package com.zenlevik.meow.bind.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.bind.ScanWiFi;
import com.zenlevik.meow.bind.presenter.BindInputPresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

public class BindInputFragment extends BaseFragment {
    private static final String TAG = "MeowBind.Input";

    @BindView(R.id.tv_top_info)
    TextView tvTopInfo;
    @BindView(R.id.et_ssid)
    EditText etSsid;
    @BindView(R.id.layout_spinner)
    ViewGroup layoutSpinner;
    @BindView(R.id.spinner_ssid)
    Spinner spinnerSsid;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_next)
    TextView btnNext;

    @BindView(R.id.iv_fold)
    ImageView ivFold;
    @BindView(R.id.cb_show_pwd)
    CheckBox cbShowPwd;
    /**
     * Remember-password choice. When it is unchecked at next, the presenter deletes the password
     * stored for the name, and its state is copied to the host's rememberPassword.
     */
    @BindView(R.id.cb_password)
    CheckBox cbPassword;

    @Inject
    BindInputPresenter presenter;
    @Inject
    ScanWiFi scanWiFi;

    /**
     * Created only when a non-empty list arrives, so it stays null until then. Each refresh with
     * results replaces it.
     */
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Name picked in the spinner. A non-empty value wins over the typed text at next. It is null
     * after an empty list, so the typed text is used.
     */
    private String ssid;

    public static BindInputFragment newInstance() {
        Bundle args = new Bundle();
        BindInputFragment fragment = new BindInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_bind_input;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Switches between the spinner and the free-text field. A null or empty list hides the
     * spinner, shows the text field and forgets the previous choice, so a name from an earlier
     * scan is not sent. A non-empty list gets a fresh adapter, and ssid is left for the selection
     * listener to set.
     */
    private void updateSpinner(List<String> ssidList){
        if (ssidList == null || ssidList.isEmpty()) {
            this.layoutSpinner.setVisibility(View.GONE);
            this.etSsid.setVisibility(View.VISIBLE);
            this.ssid = null;
        } else {
            spinnerAdapter = new ArrayAdapter<>(context, R.layout.item_spinner, ssidList);
            spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
            this.spinnerSsid.setAdapter(spinnerAdapter);
            this.layoutSpinner.setVisibility(View.VISIBLE);
            this.etSsid.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.setVisibility(View.GONE);

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The show-password toggle is visible only while the password has at least one
                // character.
                cbShowPwd.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // The first list is read from the host's scanWiFiList field, so it must be set before this
        // view is built.
        List<String> ssidList = ((BindRootActivity) activity).scanWiFiList;
        updateSpinner(ssidList);

        // The listener reads spinnerAdapter when each event fires, so after a refresh it looks up
        // positions in the newest list.
        spinnerSsid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ssid = spinnerAdapter.getItem(position);

                // Replaces whatever password was typed with the presenter's value for the newly
                // selected name.
                String password = presenter.getPassword(ssid);
                etPassword.setText(password);
                StockholmLogger.d(TAG, "select wifi ssid:" + ssid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection, falls back to the first entry of the list and its password.
                ssid = spinnerAdapter.getItem(0);
                String password = presenter.getPassword(ssid);
                etPassword.setText(password);
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display, so returning to this screen marks step
        // 2 on the host again.
        Log.d(TAG, "onResume");
        ((BindRootActivity)activity).updateStep(2);
    }

    @OnClick({R.id.btn_next, R.id.tv_top_refresh, R.id.iv_fold, R.id.cb_show_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                nextFragment();
                break;
            case R.id.tv_top_refresh:
                // The dialog stays up until the scan callback arrives. The callback then refills
                // the spinner, or switches to text entry when the result is null or empty.
                showProgressDialog();
                scanWiFi.init(wifiList -> {
                    dismissProgressDialog();
                    updateSpinner(wifiList);
                });
                break;
            case R.id.iv_fold:
                // The fold icon opens the spinner's drop-down by simulating a tap on it.
                spinnerSsid.performClick();
                break;
            case R.id.cb_show_pwd:
                // Switches between the visible and the hidden password type. Any other current
                // type becomes the visible one.
                if (etPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Puts the cursor back at the end of the text after the input type change; the
                    // other branch does the same.
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
        }
    }

    private void nextFragment() {
        // Blocks only when both the spinner choice and the trimmed typed text are empty.
        if (TextUtils.isEmpty(ssid) && TextUtils.isEmpty(etSsid.getText().toString().trim())) {
            ToastUtil.showShort(activity, R.string.bind_please_fill_wifi_name);
        } else {
            // The typed name is trimmed, but the password is not, so its spaces are kept. Example:
            // spinner choice "Home" with typed "  Office " sends "Home"; with no spinner choice it
            // sends "Office".
            String ssid = etSsid.getText().toString().trim();
            String password = etPassword.getText().toString();
            if (!TextUtils.isEmpty(this.ssid)) {
                ssid = this.ssid;
            }
            // The delete happens before the host is updated, and only for the final name that will
            // be sent.
            if (!cbPassword.isChecked()) {
                presenter.delete(ssid);
            }
            ((BindRootActivity) activity).rememberPassword = cbPassword.isChecked();
            ((BindRootActivity) activity).updateBindInfo(ssid, password);
            ((BindRootActivity) activity).updateStep(12);
            // The host receives the flag, the name and password, and the step value 12 before this
            // fragment is replaced by the result fragment, created with true. The keyboard is
            // hidden after that.
            startWithPop(BindResultFragment.newInstance(true));
            hideSoftInput();
        }
    }
}
