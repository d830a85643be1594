package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.Layout;
import com.tools.box.R;
import com.tools.box.StringRes;
import com.tools.box.utils.BitmapUtils;
import com.tools.box.utils.FileUtils;
import com.tools.box.utils.PermissionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.statusbar.StatusBar;
import com.tapadoo.alerter.Alerter;

public class QRCodeActivity extends AppCompatActivity {
	Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
	ViewGroup root;
	Toolbar toolbar;
	TextInputLayout textInputLayout;
	TextInputEditText textInputEditText;
	MaterialButton button1;
	MaterialButton button2;
	ImageView logo;
	Bitmap logoBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode);
		root = findViewById(IdRes.root);
		toolbar = findViewById(IdRes.toolbar);
		textInputLayout = findViewById(IdRes.textInputLayout);
		textInputEditText = findViewById(IdRes.textInputEditText);
		button1 = findViewById(IdRes.button1);
		button2 = findViewById(IdRes.button2);
		logo = findViewById(IdRes.logo);
		StatusBar statusBar = StatusBar.with(this);
		statusBar.statusBarDarkFont(true);
		statusBar.statusBarColor(ColorResources.appbarColor);
		statusBar.navigationBarColor(ColorResources.backgroundColor);
		statusBar.fitsSystemWindows(true);
		statusBar.init();
		toolbar.setTitle("二维码生成");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());

		pickIntent.setType("image/*");
		button1.setOnClickListener(v -> PermissionUtils.INSTANCE.request(this, new QRCodePermissionCallback(this)));
		button2.setOnClickListener(v -> {
			if (TextUtils.isEmpty(textInputEditText.getText())) {
				textInputLayout.setError("请输入内容");
				textInputLayout.setErrorEnabled(true);
				return;
			}
			textInputLayout.setErrorEnabled(false);
			try {
				show(createQRCode(String.valueOf(textInputEditText.getText()), 600, logoBitmap));
			} catch (WriterException e) {
				textInputLayout.setError(e.getMessage());
				textInputLayout.setErrorEnabled(true);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
			logoBitmap = BitmapFactory.decodeFile(FileUtils.getPath(getApplicationContext(), data.getData()));
			logo.setVisibility(View.VISIBLE);
			logo.setImageBitmap(logoBitmap);
		}
	}

	/** A black-on-white QR code of the text, size x size pixels, with the logo (if any) over its middle fifth. */
	static Bitmap createQRCode(String text, int size, Bitmap logo) throws WriterException {
		Map<EncodeHintType, Object> hints = new HashMap<>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
		int[] pixels = new int[size * size];
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
		if (logo != null) {
			int l = size / 5;
			new Canvas(bitmap).drawBitmap(logo, null, new Rect((size - l) / 2, (size - l) / 2, (size + l) / 2, (size + l) / 2), null);
		}
		return bitmap;
	}

	void show(Bitmap qr) {
		AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
		View inflate = View.inflate(this, Layout.dialog_tp, null);
		dialog.setView(inflate);
		dialog.show();
		((ImageView) inflate.findViewById(IdRes.imageView)).setImageBitmap(qr);
		MaterialButton cancel = inflate.findViewById(IdRes.button1);
		MaterialButton save = inflate.findViewById(IdRes.button2);
		cancel.setBackgroundColor(getResources().getColor(ColorResources.itemBackColor));
		cancel.setTextColor(getResources().getColor(ColorResources.editTextColor));
		save.setBackgroundColor(getResources().getColor(ColorResources.zts));
		save.setTextColor(getResources().getColor(ColorResources.white));
		cancel.setOnClickListener(v -> dialog.dismiss());
		save.setOnClickListener(v -> {
			dialog.dismiss();
			String path = BitmapUtils.saveBitmap(this, qr, "/工具箱/二维码生成/", "QRCode-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
			Alerter notifier = Alerter.create(this);
			notifier.setTitle(R.string.保存成功);
			notifier.setText(getString(StringRes.已保存到) + path);
			notifier.setBackgroundColorInt(getResources().getColor(ColorResources.success));
			notifier.show();
		});
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
		dialog.getWindow().setAttributes(params);
	}
}
