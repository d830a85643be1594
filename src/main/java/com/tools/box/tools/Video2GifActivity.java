/*
 * Lets the user pick a video and writes up to its first ten seconds as an animated GIF in the
 * 工具箱/视频转GIF folder of shared storage. FileUtils.getPath turns the picked Uri into a path.
 * writeGif then runs on a BackgroundTask worker thread behind the shared loading dialog, and
 * onFinish, on the UI thread, dismisses that dialog and shows either the saved path or the error
 * in the card. writeGif samples and scales the frames and writes a GIF89a stream with one fixed
 * palette. It passes each frame's palette indices to writeLzw, which packs the codes through an
 * Lzw.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.R;
import com.tools.box.StringRes;
import com.tools.box.utils.BackgroundTask;
import com.tools.box.utils.BitmapUtils;
import com.tools.box.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.statusbar.StatusBar;

public class Video2GifActivity extends AppCompatActivity {
	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	@BindView(IdRes.root) ViewGroup root;
	@BindView(IdRes.toolbar) Toolbar toolbar;
	@BindView(IdRes.button1) MaterialButton button1;
	@BindView(IdRes.textView) AutoCompleteTextView textView;
	@BindView(IdRes.card) CardView card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video2gif);
		ButterKnife.bind(this);
		StatusBar statusBar = StatusBar.with(this);
		statusBar.statusBarDarkFont(true);
		statusBar.statusBarColor(ColorResources.appbarColor);
		statusBar.navigationBarColor(ColorResources.backgroundColor);
		statusBar.fitsSystemWindows(true);
		statusBar.init();
		toolbar.setTitle("视频转GIF");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());

		intent.setType("video/*");
		button1.setOnClickListener(v -> startActivityForResult(intent, 101));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
			String video = FileUtils.getPath(getApplicationContext(), data.getData());
			if (video == null) {
				card.setVisibility(View.VISIBLE);
				textView.setText("转换失败：无法读取该视频");
				return;
			}
			// Drops only the last extension: clip.mp4 becomes clip.gif, a.b.mp4 becomes a.b.gif,
			// and a name without a dot just gains .gif.
			String name = new File(video).getName().replaceAll("\\.[^.]*$", "") + ".gif";
			File gif = new File(FileUtils.getExternalStoragePath() + "/工具箱/视频转GIF/", name);
			BitmapUtils.showLoading(this);
			new BackgroundTask(this) {
				// Set on the worker thread and read in onFinish, which runs after doInBackground
				// returns; any exception, such as a missing duration, is shown as its toString.
				String error;

				@Override
				public void doInBackground() {
					try {
						writeGif(video, gif);
					} catch (Exception e) {
						error = e.toString();
					}
				}

				@Override
				public void onFinish() {
					BitmapUtils.loadingDialog.dismiss();
					card.setVisibility(View.VISIBLE);
					if (error == null) {
						MediaScannerConnection.scanFile(Video2GifActivity.this, new String[]{gif.getPath()}, null, null);
						textView.setText(getString(StringRes.已保存到) + gif.getPath());
					} else {
						textView.setText("转换失败：" + error);
					}
				}
			}.start();
		}
	}

	/** The video's first ten seconds as a GIF: five frames a second, at most 320 pixels wide. */
	static void writeGif(String video, File gif) throws IOException {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		List<Bitmap> frames = new ArrayList<>();
		try {
			retriever.setDataSource(video);
			long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
			// Samples every 200 ms up to and including min(duration, 10000), so a 1 s clip gives 6
			// frames and any clip of 10 s or more gives 51; getFrameAtTime takes microseconds,
			// hence ms * 1000.
			for (long ms = 0; ms <= Math.min(duration, 10000); ms += 200) {
				Bitmap frame = retriever.getFrameAtTime(ms * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
				if (frame == null) continue;
				// The first kept frame fixes the size of every frame: 1920×1080 becomes 320 wide
				// and 1080*320/1920 = 180 high, and each later frame is scaled to that same size.
				int w = frames.isEmpty() ? Math.min(320, frame.getWidth()) : frames.get(0).getWidth();
				int h = frames.isEmpty() ? frame.getHeight() * w / frame.getWidth() : frames.get(0).getHeight();
				frames.add(Bitmap.createScaledBitmap(frame, w, h, true));
			}
		} finally {
			retriever.release();
		}
		if (frames.isEmpty()) throw new IOException("视频中没有可读取的画面");
		gif.getParentFile().mkdirs();
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(gif))) {
			int w = frames.get(0).getWidth(), h = frames.get(0).getHeight();
			out.write("GIF89a".getBytes("US-ASCII"));
			writeShort(out, w);
			writeShort(out, h);
			// 0xF7 sets a global colour table of 2^(7+1) = 256 entries, followed by background
			// index 0 and aspect ratio 0.
			out.write(new byte[]{(byte) 0xF7, 0, 0});
			// The palette is 3-3-2 RGB, with index bits 7–5 red, 4–2 green and 1–0 blue, each
			// scaled to 0–255; index 0xC4 gives 218, 36, 0.
			for (int i = 0; i < 256; i++) {
				out.write((i >> 5) * 255 / 7);
				out.write((i >> 2 & 7) * 255 / 7);
				out.write((i & 3) * 255 / 3);
			}
			// NETSCAPE2.0 application extension with loop count 0, which GIF viewers take as
			// repeating the animation forever.
			out.write(new byte[]{0x21, (byte) 0xFF, 11, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0});
			int[] pixels = new int[w * h];
			byte[] indices = new byte[w * h];
			for (Bitmap frame : frames) {
				// Per-frame graphic control extension with a delay of 20 hundredths of a second,
				// matching the 200 ms sampling step.
				out.write(new byte[]{0x21, (byte) 0xF9, 4, 0, 20, 0, 0, 0});
				out.write(0x2C);
				writeShort(out, 0);
				writeShort(out, 0);
				writeShort(out, w);
				writeShort(out, h);
				out.write(0);
				frame.getPixels(pixels, 0, w, 0, 0, w, h);
				for (int i = 0; i < pixels.length; i++) {
					int p = pixels[i];
					// Keeps the top 3 bits of red and green and the top 2 of blue to match the
					// palette: pixel 0xC82828 maps to 0xC0 | 0x04 | 0 = 0xC4.
					indices[i] = (byte) ((p >> 16 & 0xE0) | (p >> 11 & 0x1C) | (p >> 6 & 0x03));
				}
				writeLzw(out, indices);
			}
			out.write(0x3B);
		}
	}

	private static void writeShort(OutputStream out, int value) throws IOException {
		out.write(value & 0xFF);
		out.write(value >> 8 & 0xFF);
	}

	/** GIF's LZW image data (minimum code size 8) in sub-blocks of at most 255 bytes. */
	private static void writeLzw(OutputStream out, byte[] indices) throws IOException {
		// Minimum code size 8 makes 256 the clear code, 257 the end-of-information code and 258
		// the first free code, with codes starting 9 bits wide.
		out.write(8);
		Lzw lzw = new Lzw(out);
		Map<Integer, Integer> table = new HashMap<>();
		int next = 258;
		lzw.emit(256);
		int prefix = indices[0] & 0xFF;
		for (int i = 1; i < indices.length; i++) {
			int k = indices[i] & 0xFF;
			Integer code = table.get(prefix << 8 | k);
			if (code != null) {
				prefix = code;
				continue;
			}
			lzw.emit(prefix);
			// At 4096 entries the 12-bit table is full, so this emits clear at 12 bits, drops
			// every entry and restarts at 9 bits without adding the new string.
			if (next == 4096) {
				lzw.emit(256);
				table.clear();
				next = 258;
				lzw.codeSize = 9;
			} else {
				// When next reaches 512 the width grows to 10 bits before code 512 is stored, so
				// the emits that follow use 10 bits.
				if (next >= 1 << lzw.codeSize) lzw.codeSize++;
				table.put(prefix << 8 | k, next++);
			}
			prefix = k;
		}
		lzw.emit(prefix);
		if (next == 1 << lzw.codeSize && next < 4096) lzw.codeSize++;
		lzw.emit(257);
		if (lzw.bitCount > 0) lzw.emit8(lzw.bits);
		lzw.flush();
		out.write(0);
	}

	/** Packs codes least significant bit first into sub-blocks. */
	private static final class Lzw {
		final OutputStream out;
		final byte[] block = new byte[255];
		int length, bits, bitCount, codeSize = 9;

		Lzw(OutputStream out) {
			this.out = out;
		}

		void emit(int code) throws IOException {
			// Codes are packed from bit 0 upward; for example, clear 256 at 9 bits writes byte
			// 0x00 and leaves one bit pending in bits.
			bits |= code << bitCount;
			bitCount += codeSize;
			while (bitCount >= 8) {
				emit8(bits);
				bits >>>= 8;
				bitCount -= 8;
			}
		}

		void emit8(int value) throws IOException {
			block[length++] = (byte) value;
			if (length == 255) flush();
		}

		void flush() throws IOException {
			if (length == 0) return;
			out.write(length);
			out.write(block, 0, length);
			length = 0;
		}
	}
}
