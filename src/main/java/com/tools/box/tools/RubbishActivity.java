package com.tools.box.tools;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class RubbishActivity extends AppCompatActivity {
  @BindView(IdRes.toolbar) Toolbar toolbar;
  @BindView(IdRes.root) ViewGroup root;
  @BindView(IdRes.textInputLayout) TextInputLayout textInputLayout;
  @BindView(IdRes.textInputEditText) TextInputEditText textInputEditText;
  @BindView(IdRes.fab) ExtendedFloatingActionButton fab;
  @BindView(IdRes.textview1) TextView textview1;
  @BindView(IdRes.textview2) TextView textview2;
  @BindView(IdRes.cardview1) CardView cardview1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.activity_rubbish);
    ButterKnife.bind(this);

    StatusBar statusBar = StatusBar.with(this);
    statusBar.statusBarDarkFont(true);
    statusBar.statusBarColor(ColorResources.appbarColor);
    statusBar.navigationBarColor(ColorResources.backgroundColor);
    statusBar.fitsSystemWindows(true);
    statusBar.init();

    toolbar.setTitle(getString(StringRes.垃圾分类查询));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    toolbar.setNavigationOnClickListener(view -> onBackPressed());

    textInputEditText.addTextChangedListener(
        new TextWatcher() {
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            textInputLayout.setErrorEnabled(false);
          }

          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          public void afterTextChanged(Editable editable) {}
        });

    fab.setOnClickListener(
        view -> {
          if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError(getString(StringRes.请输入垃圾名称));
            textInputLayout.setErrorEnabled(true);
          } else {
            BitmapUtils.showLoading(this);
            UploadRequest request =
                UploadRequest.create(
                    this,
                    "https://rubbish.example.com/rubbish/query?name="
                        + Uri.encode(textInputEditText.getText().toString()));
            request.addHeader("Charset", "UTF-8");
            request.setCallback(new BaseInfoCallback(this));
            request.get();
          }
        });
  }
}
