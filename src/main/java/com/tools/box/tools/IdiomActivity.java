package com.tools.box.tools;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.R;
import com.tools.box.utils.BitmapUtils;

import java.util.HashMap;
import java.util.Map;

import app.statusbar.StatusBar;
import libs.net.http.UploadRequest;
import libs.net.http.callback.ResponseCallback;

public class IdiomActivity extends AppCompatActivity {
  @BindView(IdRes.root) ViewGroup root;
  @BindView(IdRes.toolbar) Toolbar toolbar;
  @BindView(IdRes.textInputLayout) TextInputLayout textInputLayout;
  @BindView(IdRes.textInputEditText) TextInputEditText textInputEditText;
  @BindView(IdRes.fab) ExtendedFloatingActionButton fab;
  @BindView(IdRes.linear) LinearLayout linear;
  @BindView(IdRes.textview1) TextView textview1;
  @BindView(IdRes.textview2) TextView textview2;
  @BindView(IdRes.textview3) TextView textview3;
  @BindView(IdRes.textview4) TextView textview4;
  @BindView(IdRes.textview5) TextView textview5;
  @BindView(IdRes.textview6) TextView textview6;
  @BindView(IdRes.textview7) TextView textview7;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_idiom);
    ButterKnife.bind(this);

    StatusBar statusBar = StatusBar.with(this);
    statusBar.setDarkFont(true);
    statusBar.setStatusBarColor(ColorResources.appbarColor);
    statusBar.setNavigationBarColor(ColorResources.backgroundColor);
    statusBar.setAutoDarkMode(true);
    statusBar.apply();

    toolbar.setTitle("成语词典");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    toolbar.setNavigationOnClickListener((view) -> onBackPressed());

    textInputEditText.addTextChangedListener(
        new TextWatcher() {
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            textInputLayout.setErrorEnabled(false);
          }

          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          public void afterTextChanged(Editable editable) {}
        });

    fab.setOnClickListener(
        (view) -> {
          if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入成语");
            textInputLayout.setErrorEnabled(true);
          } else {
            BitmapUtils.showLoading(this);
            UploadRequest request =
                UploadRequest.create(
                    this,
                    "https://tenapi.cn/chengyu/?word="
                        + Uri.encode(textInputEditText.getText().toString().trim()));
            request.addHeader("Charset", "UTF-8");
            request.setCallback(
                new ResponseCallback() {
                  @Override
                  public void onResponse(String response, Exception e) {
                    BitmapUtils.loadingDialog.dismiss();
                    showIdiom(response);
                  }
                });
            request.get();
          }
        });
  }

  /** Fills the seven texts from the dictionary's answer, or shows its "not found" message (查询失败 when there is no answer) on the field. */
  private void showIdiom(String response) {
    try {
      HashMap<String, Object> map =
          new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
      if (!(map.get("data") instanceof Map)) {
        linear.setVisibility(View.GONE);
        textInputLayout.setError(String.valueOf(map.get("msg")));
        textInputLayout.setErrorEnabled(true);
        return;
      }
      Map<?, ?> data = (Map<?, ?>) map.get("data");
      TransitionManager.beginDelayedTransition(root, new AutoTransition());
      linear.setVisibility(View.VISIBLE);
      textview1.setText(String.valueOf(data.get("word")));
      textview2.setText("拼音：" + data.get("pinyin"));
      textview3.setText("释义：" + data.get("explanation"));
      textview4.setText("出处：" + data.get("derivation"));
      textview5.setText("例句：" + data.get("example"));
      textview6.setText("近义词：" + data.get("synonyms"));
      textview7.setText("反义词：" + data.get("antonyms"));
    } catch (Exception ex) {
      textInputLayout.setError("查询失败");
      textInputLayout.setErrorEnabled(true);
    }
  }
}
