/*
 * Collects gender, height and weight through wheel pickers, sends them as query parameters in an
 * HTTP GET, and shows the returned ideal weight, normal weight range, BMI and body type in a
 * dialog. onCreate inflates the binding and wires the click listeners. Each row click builds a
 * fresh picker, and its selection callback writes the chosen string into a text view. Those three
 * text views are the state that the pickers and the request share: widthText holds height,
 * genderText holds weight and heightText holds gender. The calculate button shows the shared
 * loading dialog, then validates the fields and sends the request; validation failures and
 * showResult both dismiss that dialog.
 */
package com.tools.box;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.box.binding.CalculatorBinding;
import androidx.appcompat.app.AlertDialog;

import com.tools.box.utils.BitmapUtils;

import org.json.JSONObject;

import java.util.ArrayList;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import kotlin.jvm.internal.Intrinsics;
import libs.net.http.UploadRequest;
import libs.net.http.callback.ResponseCallback;

public final class CalculatorActivity extends androidx.appcompat.app.AppCompatActivity {
    private CalculatorBinding binding;
    /**
     * Reassigned by every show*Picker call, so it only references the most recently opened picker.
     */
    private OptionsPickerView<String> picker;

    private static final void onHeightClicked(CalculatorActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showHeightPicker();
    }

    /**
     * Reads the text views instead of separate fields, so a value counts as chosen only after its
     * picker callback has set text. Height is checked before weight; the first empty one dismisses
     * the loading dialog, shows a prompt and returns without sending a request.
     */
    private final void calculate() {
        CalculatorBinding binding = this.binding;
        TextView textView = null;
        TextView heightText = binding == null ? null : binding.widthText;
        Intrinsics.checkNotNull(heightText);
        if (TextUtils.isEmpty(heightText.getText().toString())) {
            BitmapUtils.loadingDialog.dismiss();
            Toast.makeText(this, "请选择您的身高", Toast.LENGTH_SHORT).show();
            return;
        }
        CalculatorBinding binding2 = this.binding;
        TextView weightText = binding2 == null ? null : binding2.genderText;
        Intrinsics.checkNotNull(weightText);
        if (TextUtils.isEmpty(weightText.getText().toString())) {
            BitmapUtils.loadingDialog.dismiss();
            Toast.makeText(this, "请选择您的体重", Toast.LENGTH_SHORT).show();
            return;
        }
        CalculatorBinding binding3 = this.binding;
        TextView genderText = binding3 == null ? null : binding3.heightText;
        Intrinsics.checkNotNull(genderText);
        // Any gender text other than 男 maps to sex=2, including the empty text before a gender is
        // picked, because gender is never validated.
        int sex = Intrinsics.areEqual(genderText.getText().toString(), "男") ? 1 : 2;
        // Query order is sex, a fixed role=1, height, then weight; picking 男, 170 and 65 appends
        // &sex=1&role=1&height=170&weight=65.
        StringBuilder sb = new StringBuilder();
        sb.append("http://apis.juhe.cn/fapig/calculator/weight?key=YOUR_API_KEY");
        sb.append("&sex=");
        sb.append(sex);
        sb.append("&role=");
        sb.append("1");
        sb.append("&height=");
        CalculatorBinding binding4 = this.binding;
        TextView heightText2 = binding4 == null ? null : binding4.widthText;
        Intrinsics.checkNotNull(heightText2);
        sb.append((Object) heightText2.getText());
        sb.append("&weight=");
        CalculatorBinding binding5 = this.binding;
        if (binding5 != null) {
            textView = binding5.genderText;
        }
        Intrinsics.checkNotNull(textView);
        sb.append((Object) textView.getText());
        // Only the response string is passed on to showResult, so showResult handles whatever body
        // arrives, successful or not.
        UploadRequest.create(this, sb.toString()).setCallback(new ResponseCallback() {
            @Override
            public void onResponse(String response, Exception error) {
                showResult(response);
            }
        }).get();
    }

    /**
     * Dismisses the loading dialog first, so it closes on every outcome. A nonzero error_code
     * shows the server's reason. A body that is not JSON, or that lacks result, normalWeight or
     * any field read here, throws into the catch and shows a generic network-error toast. The
     * values are shown as strings, with kg appended to the weight figures.
     */
    private final void showResult(String body) {
        BitmapUtils.loadingDialog.dismiss();
        try {
            JSONObject json = new JSONObject(body);
            if (json.optInt("error_code") != 0) {
                Toast.makeText(this, json.optString("reason"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject result = json.getJSONObject("result");
            JSONObject normal = result.getJSONObject("normalWeight");
            new AlertDialog.Builder(this).setTitle("计算结果")
                    .setMessage("标准体重：" + result.getString("idealWeight") + "kg\n正常体重范围：" + normal.getString("min") + "～" + normal.getString("max")
                            + "kg\nBMI：" + result.getString("bmi") + "\n体型：" + result.getString("level"))
                    .setPositiveButton("确定", null).show();
        } catch (Exception e) {
            Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Two fixed options; the selected index is looked up in the same list, so index 0 stores 男 and
     * index 1 stores 女.
     */
    private final void showGenderPicker() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("男");
        arrayList.add("女");
        final CalculatorActivity calculatorActivity = this;
        this.picker = new OptionsPickerBuilder(this,
                (i, i1, i2, view) -> onGenderSelected(calculatorActivity, arrayList, i, i1, i2, view)).build();
        this.picker.setPicker(arrayList);
        this.picker.show();
    }

    private final void showWeightPicker() {
        ArrayList arrayList = new ArrayList();
        // 271 entries from 30 to 300, so index i stands for i + 30 kg; for example, index 35
        // writes 65.
        for (int i = 30; i <= 300; i++) {
            arrayList.add(String.valueOf(i));
        }
        final CalculatorActivity calculatorActivity = this;
        this.picker = new OptionsPickerBuilder(this,
                (i2, i3, i4, view) -> onWeightSelected(calculatorActivity, arrayList, i2, i3, i4, view)).build();
        this.picker.setPicker(arrayList);
        this.picker.show();
    }

    /**
     * Writes the picked weight into genderText, the view that calculate reads as weight; if the
     * binding is null, the selection is dropped silently.
     */
    private static final void onWeightSelected(CalculatorActivity activity, ArrayList arrayList, int i, int i1, int i2, View view) {
        TextView textView;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$weightList");
        CalculatorBinding binding = activity.binding;
        if (binding == null) {
            textView = null;
        } else {
            textView = binding.genderText;
        }
        if (textView != null) {
            textView.setText((CharSequence) arrayList.get(i));
        }
    }

    /**
     * Stores the gender in heightText, which calculate compares to 男 to choose the sex parameter.
     */
    private static final void onGenderSelected(CalculatorActivity activity, ArrayList arrayList, int i, int i1, int i2, View view) {
        TextView textView;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$genderList");
        CalculatorBinding binding = activity.binding;
        if (binding == null) {
            textView = null;
        } else {
            textView = binding.heightText;
        }
        if (textView != null) {
            textView.setText((CharSequence) arrayList.get(i));
        }
    }

    private static final void onWeightClicked(CalculatorActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showWeightPicker();
    }

    /**
     * heightLayout opens the gender picker, widthLayout opens the height picker, and genderLayout
     * opens the weight picker. No listener is attached when the binding is null.
     */
    private final void setupListeners() {
        CalculatorBinding binding = this.binding;
        if (binding != null) {
            binding.titleBar.backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CalculatorActivity.onCloseClicked(CalculatorActivity.this, view);
                }
            });
            binding.titleBar.titleText.setText("身高体重计算器");
            binding.heightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CalculatorActivity.onGenderClicked(CalculatorActivity.this, view);
                }
            });
            binding.widthLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CalculatorActivity.onHeightClicked(CalculatorActivity.this, view);
                }
            });
            binding.genderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CalculatorActivity.onWeightClicked(CalculatorActivity.this, view);
                }
            });
            binding.calculatorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CalculatorActivity.onCalculateClicked(CalculatorActivity.this, view);
                }
            });
        }
    }

    private final void showHeightPicker() {
        ArrayList arrayList = new ArrayList();
        // 421 entries from 80 to 500, so index i stands for i + 80 cm; for example, index 90
        // writes 170.
        for (int i = 80; i <= 500; i++) {
            arrayList.add(String.valueOf(i));
        }
        final CalculatorActivity calculatorActivity = this;
        this.picker = new OptionsPickerBuilder(this,
                (i2, i3, i4, view) -> onHeightSelected(calculatorActivity, arrayList, i2, i3, i4, view)).build();
        this.picker.setPicker(arrayList);
        this.picker.show();
    }

    private static final void onCloseClicked(CalculatorActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static final void onGenderClicked(CalculatorActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showGenderPicker();
    }

    /**
     * Writes the picked height into widthText, the first field that calculate validates.
     */
    private static final void onHeightSelected(CalculatorActivity activity, ArrayList arrayList, int i, int i1, int i2, View view) {
        TextView textView;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$heightList");
        CalculatorBinding binding = activity.binding;
        if (binding == null) {
            textView = null;
        } else {
            textView = binding.widthText;
        }
        if (textView != null) {
            textView.setText((CharSequence) arrayList.get(i));
        }
    }

    /**
     * The loading dialog is shown before calculate runs, so both its early returns and showResult
     * can dismiss it.
     */
    private static final void onCalculateClicked(CalculatorActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BitmapUtils.showLoading(activity);
        activity.calculate();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be set before setupListeners runs, because setupListeners reads it to
        // attach the listeners.
        CalculatorBinding inflate = CalculatorBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate == null ? null : inflate.getRoot());
        setupListeners();
    }
}
