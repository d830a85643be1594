package com.tools.box.tools;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.R;
import com.tools.box.StringRes;
import com.tools.box.utils.BackgroundTask;
import com.tools.box.utils.BitmapUtils;
import com.tools.box.utils.FileUtils;
import com.tools.box.utils.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.statusbar.StatusBar;
import com.tapadoo.alerter.Alerter;

public class ExtractAudioActivity extends AppCompatActivity {
	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	ViewGroup root;
	Toolbar toolbar;
	MaterialButton button1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extract_audio);
		root = findViewById(IdRes.root);
		toolbar = findViewById(IdRes.toolbar);
		button1 = findViewById(IdRes.button1);
		StatusBar statusBar = StatusBar.with(this);
		statusBar.statusBarDarkFont(true);
		statusBar.statusBarColor(ColorResources.appbarColor);
		statusBar.navigationBarColor(ColorResources.backgroundColor);
		statusBar.fitsSystemWindows(true);
		statusBar.init();
		toolbar.setTitle("视频提取音频");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());

		intent.setType("video/*");
		button1.setOnClickListener(v -> PermissionUtils.INSTANCE.request(this, new ExtractAudioPermissionCallback(this)));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
			String video = FileUtils.getPath(getApplicationContext(), data.getData());
			if (video == null) {
				Alerter notifier = Alerter.create(this);
				notifier.setTitle(StringRes.温馨提示);
				notifier.setText("提取失败：无法读取该视频");
				notifier.setBackgroundColorInt(getResources().getColor(ColorResources.error));
				notifier.show();
				return;
			}
			String name = new File(video).getName().replaceAll("\\.[^.]*$", "") + ".m4a";
			File audio = new File(FileUtils.getExternalStoragePath().concat("/工具箱/视频提取音频/"), name);
			BitmapUtils.showLoading(this);
			new BackgroundTask(this) {
				String error;

				@Override
				public void doInBackground() {
					try {
						extractAudio(video, audio);
					} catch (Exception e) {
						error = e.getMessage() != null ? e.getMessage() : e.toString();
					}
				}

				@Override
				public void onFinish() {
					if (error == null) {
						MediaScannerConnection.scanFile(ExtractAudioActivity.this, new String[]{audio.getPath()}, null, new ExtractAudioScanListener(ExtractAudioActivity.this, name));
						return;
					}
					BitmapUtils.loadingDialog.dismiss();
					Alerter notifier = Alerter.create(ExtractAudioActivity.this);
					notifier.setTitle(StringRes.温馨提示);
					notifier.setText("提取失败：" + error);
					notifier.setBackgroundColorInt(getResources().getColor(ColorResources.error));
					notifier.show();
				}
			}.start();
		}
	}

	/** Copies the video's first audio track, sample by sample, into an MPEG-4 audio file. */
	static void extractAudio(String video, File audio) throws IOException {
		MediaExtractor extractor = new MediaExtractor();
		try {
			extractor.setDataSource(video);
			int track = -1;
			for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
				if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith("audio/")) track = i;
			}
			if (track < 0) throw new IOException("该视频没有音轨");
			MediaFormat format = extractor.getTrackFormat(track);
			extractor.selectTrack(track);
			audio.getParentFile().mkdirs();
			MediaMuxer muxer = new MediaMuxer(audio.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
			try {
				int output = muxer.addTrack(format);
				muxer.start();
				ByteBuffer buffer = ByteBuffer.allocate(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1 << 20);
				MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
				int size;
				while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
					info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
					muxer.writeSampleData(output, buffer, info);
					extractor.advance();
				}
				muxer.stop();
			} catch (RuntimeException e) {
				audio.delete();
				throw e;
			} finally {
				muxer.release();
			}
		} finally {
			extractor.release();
		}
	}
}
