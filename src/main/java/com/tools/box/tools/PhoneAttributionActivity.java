/*
 * Screen that looks up where a phone number is registered by querying a remote service. onCreate
 * binds the views, styles the status bar, navigation bar and toolbar, and then sets three
 * handlers. Typing clears the input error. The floating button checks the input, shows the loading
 * dialog and sends a GET whose reply goes to PhoneAttributionCallback. The copy card puts the text
 * of textView on the clipboard and confirms with an alert banner.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.Layout;
import com.tools.box.StringRes;
import com.tools.box.utils.BitmapUtils;

import app.statusbar.StatusBar;
import libs.net.http.UploadRequest;
import com.tapadoo.alerter.Alerter;

public class PhoneAttributionActivity extends AppCompatActivity {
  /**
   * ButterKnife.bind fills these fields through PhoneAttributionActivity_ViewBinding; they stay
   * null until onCreate reaches that call.
   */
  @BindView(IdRes.root) ViewGroup root;
  @BindView(IdRes.toolbar) Toolbar toolbar;
  @BindView(IdRes.textInputLayout) TextInputLayout textInputLayout;
  @BindView(IdRes.textInputEditText) TextInputEditText textInputEditText;
  @BindView(IdRes.fab) ExtendedFloatingActionButton fab;
  @BindView(IdRes.textView) AutoCompleteTextView textView;
  @BindView(IdRes.card) CardView card;
  @BindView(IdRes.copy) CardView copy;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, because binding looks the views up in the
    // content view.
    setContentView(Layout.activity_phone_attribution);
    ButterKnife.bind(this);

    StatusBar statusBar = StatusBar.with(this);
    statusBar.setDarkFont(true);
    statusBar.setStatusBarColor(ColorResources.appbarColor);
    statusBar.setNavigationBarColor(ColorResources.backgroundColor);
    statusBar.setAutoDarkMode(true);
    statusBar.apply();

    toolbar.setTitle(getString(StringRes.手机号归属地查询));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    toolbar.setNavigationOnClickListener(
        (view) -> {
          onBackPressed();
        });

    textInputEditText =
        (TextInputEditText) findViewById(IdRes.textInputEditText);
    textInputLayout = (TextInputLayout) findViewById(IdRes.textInputLayout);
    textView = (AutoCompleteTextView) findViewById(IdRes.textView);

    textInputEditText.addTextChangedListener(
        new TextWatcher() {
          // Hiding the error as soon as the user starts editing clears a message left by an
          // earlier empty submit or failed query.
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            textInputLayout.setErrorEnabled(false);
          }

          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          public void afterTextChanged(Editable editable) {}
        });

    fab.setOnClickListener(
        (view) -> {
          // Only emptiness is checked; any non-empty text is sent as typed.
          if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError(getString(StringRes.请输入手机号));
            textInputLayout.setErrorEnabled(true);
          } else {
            BitmapUtils.showLoading(this);
            UploadRequest hm =
                UploadRequest.create(
                    this,
                    "https://tenapi.cn/tel/?tel="
                        + Uri.encode(textInputEditText.getText().toString()));
            hm.addHeader("Charset", "UTF-8");
            hm.setCallback(new PhoneAttributionCallback(this));
            hm.get();
          }
        });

    copy.setOnClickListener(
        (view) -> {
          ClipboardManager clipboardManager =
              (ClipboardManager) view.getContext().getSystemService("clipboard");
          ClipData clipData = ClipData.newPlainText("clipboard", textView.getText().toString());
          clipboardManager.setPrimaryClip(clipData);
          // The view's context is cast to Activity because Alerter.create takes an Activity.
          final Alerter notifier = Alerter.create((Activity) view.getContext());
          notifier.setTitle(StringRes.复制成功);
          notifier.setText(StringRes.已成功将内容复制到剪切板);
          notifier.setBackgroundColorInt(getResources().getColor(ColorResources.success));
          notifier.show();
        });
  }
}
