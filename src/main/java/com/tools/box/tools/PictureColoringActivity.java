package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ColorResources;
import com.tools.box.R;
import com.tools.box.utils.BitmapUtils;
import com.tools.box.utils.FileUtils;

import java.io.ByteArrayOutputStream;

import app.statusbar.StatusBar;

public class PictureColoringActivity extends AppCompatActivity {
	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	String imageBase64;
	Bitmap bitmap;
	ViewGroup root;
	Toolbar toolbar;
	MaterialButton button1;
	View card;
	ImageView imageview;
	View card1;
	ImageView imageview1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_coloring);
		root = findViewById(R.id.root);
		toolbar = findViewById(R.id.toolbar);
		button1 = findViewById(R.id.button1);
		card = findViewById(R.id.card);
		imageview = findViewById(R.id.imageview);
		card1 = findViewById(R.id.card1);
		imageview1 = findViewById(R.id.imageview1);

		StatusBar statusBar = StatusBar.with(this);
		statusBar.statusBarDarkFont(true);
		statusBar.statusBarColor(ColorResources.appbarColor);
		statusBar.navigationBarColor(ColorResources.backgroundColor);
		statusBar.fitsSystemWindows(true);
		statusBar.init();
		toolbar.setTitle("黑白图上色");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());

		intent.setType("image/*");
		button1.setOnClickListener(v -> startActivityForResult(intent, 101));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
			bitmap = BitmapFactory.decodeFile(FileUtils.getPath(getApplicationContext(), data.getData()));
			if (bitmap == null) {
				Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
				return;
			}
			card.setVisibility(View.VISIBLE);
			card1.setVisibility(View.GONE);
			imageview.setImageBitmap(bitmap);
			BitmapUtils.showLoading(this);
			new ColorizeCallback(this, this).start();
		}
	}

	static String encodeImage(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	static Bitmap decodeImage(String base64) {
		byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
