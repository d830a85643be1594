package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.R;
import com.tools.box.StringRes;
import com.tools.box.utils.FileUtils;
import com.tools.box.utils.PermissionUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.statusbar.StatusBar;
import com.tapadoo.alerter.Alerter;

public class PictureCompressActivity extends AppCompatActivity {
	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	@BindView(IdRes.root) ViewGroup root;
	@BindView(IdRes.toolbar) Toolbar toolbar;
	@BindView(IdRes.button1) MaterialButton button1;
	@BindView(IdRes.button2) MaterialButton button2;
	@BindView(IdRes.image) LinearLayout linear;
	@BindView(IdRes.tp1) ImageView tp1;
	@BindView(IdRes.tp2) ImageView tp2;
	@BindView(IdRes.seekbar1) DiscreteSeekBar seekbar1;
	@BindView(IdRes.txt1) TextView txt1;
	@BindView(IdRes.txt2) TextView txt2;
	@BindView(IdRes.search_ad_layout) FrameLayout search_ad_layout;
	Bitmap bitmap;
	byte[] compressed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_compress);
		ButterKnife.bind(this);
		StatusBar statusBar = StatusBar.with(this);
		statusBar.statusBarDarkFont(true);
		statusBar.statusBarColor(ColorResources.appbarColor);
		statusBar.navigationBarColor(ColorResources.backgroundColor);
		statusBar.fitsSystemWindows(true);
		statusBar.init();
		toolbar.setTitle("图片压缩");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());

		intent.setType("image/*");
		button1.setOnClickListener(v -> PermissionUtils.INSTANCE.request(this, new PictureCompressPermissionCallback(this)));
		seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
			public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
				if (bitmap != null) compress();
			}
			public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
			}
			public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
			}
		});
		button2.setOnClickListener(v -> {
			Alerter notifier = Alerter.create(this);
			if (compressed == null) {
				notifier.setTitle(StringRes.温馨提示);
				notifier.setText(StringRes.请先选择图片);
				notifier.setBackgroundColorInt(getResources().getColor(ColorResources.error));
			} else {
				File file = new File(FileUtils.getExternalStoragePath() + "/工具箱/图片压缩/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".jpg");
				file.getParentFile().mkdirs();
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(compressed);
					MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);
					notifier.setTitle(R.string.保存成功);
					notifier.setText(getString(StringRes.已保存到) + file.getPath());
					notifier.setBackgroundColorInt(getResources().getColor(ColorResources.success));
				} catch (Exception e) {
					notifier.setTitle(StringRes.温馨提示);
					notifier.setText(e.toString());
					notifier.setBackgroundColorInt(getResources().getColor(ColorResources.error));
				}
			}
			notifier.show();
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
			String path = FileUtils.getPath(getApplicationContext(), data.getData());
			Bitmap picked = path == null ? null : BitmapFactory.decodeFile(path);
			if (picked == null) {
				Alerter notifier = Alerter.create(this);
				notifier.setTitle(StringRes.温馨提示);
				notifier.setText("无法读取该图片");
				notifier.setBackgroundColorInt(getResources().getColor(ColorResources.error));
				notifier.show();
				return;
			}
			bitmap = picked;
			linear.setVisibility(View.VISIBLE);
			tp1.setImageBitmap(bitmap);
			txt1.setText("原图：" + Formatter.formatFileSize(this, new File(path).length()));
			compress();
		}
	}

	void compress() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, seekbar1.getProgress(), out);
		compressed = out.toByteArray();
		tp2.setImageBitmap(BitmapFactory.decodeByteArray(compressed, 0, compressed.length));
		txt2.setText("压缩后：" + Formatter.formatFileSize(this, compressed.length) + "（质量 " + seekbar1.getProgress() + "）");
	}
}
