/*
 * Reformats pasted JSON text. The first button rejects empty input, then re-indents the text on a
 * worker thread while a progress dialog tracks the character index, and finally shows the result
 * in a card on the UI thread. No parsing is done: the formatter only tracks whether it is inside a
 * quoted string and inserts line breaks and four-space indentation around brackets and commas. The
 * second button copies the shown result to the clipboard and confirms with a banner.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.AppResources;
import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.Layout;
import com.tools.box.StringRes;

import java.util.Objects;
import java.util.Scanner;

import com.tapadoo.alerter.Alerter;
import app.statusbar.StatusBar;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

public class JsonActivity extends AppCompatActivity {


  /**
   * Filled by ButterKnife.bind in onCreate, which is why these fields are package-visible and not
   * final.
   */
  @BindView(IdRes.root)
  ViewGroup root;
  @BindView(IdRes.toolbar)
  Toolbar toolbar;
  @BindView(IdRes.textInputLayout)
  TextInputLayout textInputLayout;
  @BindView(IdRes.textInputEditText)
  TextInputEditText textInputEditText;
  @BindView(IdRes.button1)
  MaterialButton button1;
  @BindView(IdRes.button2)
  MaterialButton button2;
  @BindView(IdRes.textView)
  AutoCompleteTextView textView;
  @BindView(IdRes.card)
  CardView card;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.activity_json);
    // Must follow setContentView so the ids are found in the inflated layout.
    ButterKnife.bind(this);

    StatusBar statusBar = StatusBar.of(this);
    statusBar.setLightStatusBar(true);
    statusBar.setStatusBarColor(ColorResources.appbarColor);
    statusBar.setBackgroundColor(ColorResources.backgroundColor);
    statusBar.setFitsWindows(true);
    statusBar.apply();

    toolbar.setTitle("Json格式化");
    setSupportActionBar(toolbar);
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    toolbar.setNavigationOnClickListener(view -> onBackPressed());
    textInputEditText.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Any edit hides the empty-input error set by the format button.
        textInputLayout.setErrorEnabled(false);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    button1.setOnClickListener(view -> {
      if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
        textInputLayout.setError("请输入Json内容");
        textInputLayout.setErrorEnabled(true);
      } else {
        try {
          char[] ch = textInputEditText.getText().toString().toCharArray();
          String line_separator = System.lineSeparator();
          // One-element arrays let the anonymous Runnable below update these values, since
          // captured locals must be effectively final.
          boolean[] isInQuotes = {false};
          int indentincrement = 4;
          String[] outputBuffer = {""};
          // The bar's maximum is the input length; the worker reports each character index as
          // progress.
          ProgressDialog loadingDialog = new ProgressDialog(this, AppResources.Theme_AppCompat_DayNight_Dialog_Alert);
          loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
          loadingDialog.setIndeterminate(false);
          loadingDialog.setMax(ch.length);
          loadingDialog.setMessage("正在格式化中...");
          loadingDialog.setCancelable(false);
          loadingDialog.show();
          Thread thread = new Thread(new Runnable() {
            public void run() {
              Looper.prepare();
              ProgressDialog dialog = loadingDialog;
              int indentlevel = 0;

              // Re-indent character by character; whitespace outside strings is dropped
              for (int charIndex = 0, length = ch.length; charIndex < length; ++charIndex) {
                char c = ch[charIndex];
                dialog.setProgress(charIndex);

                // A quote is copied and flips the in-string state. Escaped quotes never get here,
                // because the backslash branch below consumes them.
                if (c == '"') {
                  outputBuffer[0] += c;
                  isInQuotes[0] = !isInQuotes[0];
                  continue;
                }

                if (!isInQuotes[0]) {
                  switch (c) {
                    case '{':
                    case '[':
                      // Opening brackets raise the indent by four and start an indented line. For
                      // input {"a":[1,2]}, the output is { on its own line, then "a": [ at indent
                      // 4, then 1, and 2 on lines at indent 8, then ] at 4 and } at column 0.
                      indentlevel += indentincrement;
                      outputBuffer[0] += c + line_separator + String.format("%" + indentlevel + "s", "");
                      continue;
                    case ']':
                    case '}':
                      indentlevel -= indentincrement;
                      // The indentlevel > 0 check keeps a zero or negative width out of the format
                      // pattern, so a bracket closing the outermost level lands at column 0.
                      outputBuffer[0] += line_separator + (indentlevel > 0 ? String.format("%" + indentlevel + "s", "") : "") + c;
                      continue;
                    case ',':
                      outputBuffer[0] += c + line_separator + (indentlevel > 0 ? String.format("%" + indentlevel + "s", "") : "");
                      continue;
                    case ':':
                      // A colon outside strings gets exactly one trailing space; any original
                      // spacing is dropped by the whitespace case.
                      outputBuffer[0] += c + " ";
                      continue;
                    default:
                      if (Character.isWhitespace(c)) {
                        continue;
                      }
                      break;
                  }
                }

                // A backslash is copied together with the character after it, so an escaped quote
                // inside a string does not flip the in-string state. A backslash at the very end
                // is copied alone.
                outputBuffer[0] += c + ((c == '\\' && charIndex + 1 < length) ? "" + ch[++charIndex] : "");
              }

              runOnUiThread(() -> {

                dialog.dismiss();
                StringBuilder str = new StringBuilder();

                try {
                  // The end-of-input delimiter makes the whole buffer one token, so it is appended
                  // once. All-whitespace input leaves an empty buffer, which yields no token and
                  // shows empty text.
                  final Scanner s = new Scanner(outputBuffer[0]).useDelimiter("\\Z");

                  while (s.hasNext()) {
                    str.append(s.next());
                  }

                  TransitionManager.beginDelayedTransition(root, new Fade());

                  card.setVisibility(View.VISIBLE);

                  textView.setText(str);
                } catch (Exception e) {
                  e.printStackTrace();
                }

              });
            }
          });
          thread.start();
        } catch (Exception ignored) {

        }

      }
    });
    button2.setOnClickListener((view) -> {
      ((ClipboardManager) view.getContext().getSystemService(CLIPBOARD_SERVICE))
              .setPrimaryClip(ClipData.newPlainText("clipboard", textView.getText().toString()));

      Alerter notifier = Alerter.create((Activity) view.getContext());
      notifier.setTitle(StringRes.复制成功);
      notifier.setText(StringRes.已成功将内容复制到剪切板);
      notifier.setBackgroundColorInt(getResources().getColor(ColorResources.success));
      notifier.show();
    });
  }

}
