/*
 * Lets the user pick images, shows the path of the first pick, then uploads that file and lets the
 * user copy a result text to the clipboard. onCreate sets up the toolbar and three click handlers.
 * button1 goes through a permission request whose callback is given this activity, and
 * onActivityResult handles image picks returned with request code 101. The path stored in lj is
 * the shared state: onActivityResult writes it, and the upload button reads it and refuses to run
 * while it is empty.
 */
package com.tools.box.tools;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.Layout;
import com.tools.box.StringRes;
import com.tools.box.utils.BitmapUtils;
import com.tools.box.utils.FileUtils;
import com.tools.box.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import app.statusbar.StatusBar;
import com.tapadoo.alerter.Alerter;
import libs.net.http.UploadRequest;

public class PictureUrlActivity extends AppCompatActivity {
	/**
	 * Set up in onCreate as an image-only picker that allows several selections; only the first
	 * selected path is used afterwards.
	 */
	Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);


	@BindView(IdRes.toolbar)
	androidx.appcompat.widget.Toolbar toolbar;
	@BindView(IdRes.button1)
	com.google.android.material.button.MaterialButton button1;
	@BindView(IdRes.button2)
	com.google.android.material.button.MaterialButton button2;
	@BindView(IdRes.card)
	androidx.cardview.widget.CardView card;
	@BindView(IdRes.card1)
	androidx.cardview.widget.CardView card1;
	@BindView(IdRes.card3)
	androidx.cardview.widget.CardView card3;
	@BindView(IdRes.root)
	android.view.ViewGroup root;
	@BindView(IdRes.textView)
	android.widget.AutoCompleteTextView textView;
	@BindView(IdRes.lj)
	android.widget.TextView lj;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == 101) && (resultCode == RESULT_OK)) {
			ArrayList<String> filePath = new ArrayList<>();
			if (data != null) {
				// When several items are chosen the URIs arrive in ClipData, one per item, while a
				// single choice arrives only through getData, so both branches fill the same list.
				if (data.getClipData() != null) {
					for (int i = 0; i < data.getClipData().getItemCount(); i++) {
						ClipData.Item itemAt = data.getClipData().getItemAt(i);
						filePath.add(FileUtils.getPath(getApplicationContext(), itemAt.getUri()));
					}
				}
				else {
					filePath.add(FileUtils.getPath(getApplicationContext(), data.getData()));
				}
				// Starting the fade before the visibility change makes the card fade in instead of
				// appearing at once.
				TransitionManager.beginDelayedTransition(root, new Fade());
				card.setVisibility(View.VISIBLE);
				lj.setText(filePath.get(0));
			}
		}
	}  
	
	
	
	@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(Layout.activity_picture_url);

		// Must come after setContentView, since the bound fields are looked up in the content
		// view; otherwise the toolbar and button calls below would hit null fields.
		ButterKnife.bind(this);

		final StatusBar statusBar = StatusBar.with(this);
		statusBar.statusBarDarkFont(true);
		statusBar.statusBarColor(ColorResources.appbarColor);
		statusBar.navigationBarColor(ColorResources.backgroundColor);
		statusBar.fitsSystemWindows(true);
		statusBar.init();
		toolbar.setTitle(getString(StringRes.图片取直链));
		setSupportActionBar(toolbar);
		// getSupportActionBar returns the toolbar only after the setSupportActionBar call above.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());

		getContentIntent.setType("image/*");
		getContentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

		button1.setOnClickListener(p1 -> PermissionUtils.INSTANCE.request(this, new PictureUrlPermissionCallback(this)));
		button2.setOnClickListener(e -> {
			// An empty path means no image has been picked yet, so a warning is shown and nothing
			// is sent.
			if (TextUtils.isEmpty(lj.getText().toString())) {
				Alerter notifier = Alerter.create(PictureUrlActivity.this);
				notifier.setTitle(StringRes.温馨提示);
				notifier.setText(StringRes.请先选择图片);
				notifier.setBackgroundColorInt(getResources().getColor(ColorResources.error));
				notifier.show();
			} else {
				BitmapUtils.showLoading(this);
				
				UploadRequest request = UploadRequest.create(PictureUrlActivity.this, "https://pic.sogou.com/pic/upload_pic.jsp");
					request.addHeader("Charset", "UTF-8");
					// The file is read from the local path shown in lj and sent as a part named
					// File; PictureUrlCallback receives the outcome.
					request.addFile("File", new File(lj.getText().toString()));
					request.setListener(new PictureUrlCallback(PictureUrlActivity.this));
					request.start();
			}
		});
		
		card3.setOnClickListener(p1 -> {
				// Copies whatever textView currently holds as plain text, with no check for an
				// empty value.
				android.content.ClipboardManager manager = (android.content.ClipboardManager) p1.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
				manager.setPrimaryClip(ClipData.newPlainText("clipboard", textView.getText().toString()));
				Alerter notifier = Alerter.create((android.app.Activity)p1.getContext());
				notifier.setTitle(StringRes.复制成功);
				notifier.setText(StringRes.已成功将内容复制到剪切板);
				notifier.setBackgroundColorInt(getResources().getColor(ColorResources.success));
				notifier.show();
			});
	}
}
