/*
 * Tests the picture and video tools on Robolectric. Each test builds a tool activity, clicks its
 * pick button and answers the ACTION_GET_CONTENT request through pick with a file written by
 * picture. It then checks views, banners, toasts, dialogs and files saved under tools(dir) on
 * external storage. Uploading, web-page listing and colouring talk to the rule's server, and
 * stopping that server drives the failure paths. Video input comes from Robolectric's shadow
 * MediaMetadataRetriever and MediaExtractor, keyed by file path. Work that finishes after the
 * click is polled with waitFor.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tools.box.Await;
import com.tools.box.R;
import com.tools.box.ServiceStandIn;
import com.tools.box.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import toolbox.server.ToolboxServer;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    @Rule
    public final ServiceStandIn service = new ServiceStandIn();

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Await.until(condition, 10_000);
    }

    /**
     * Grants both storage permissions to the application; the first upload test calls it only
     * after exercising the refusal path.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The banner's title and text, or null. */
    private static String banner(Activity activity) {
        // Idles first so anything queued on the main looper, such as the banner after a click, is
        // attached before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banner = activity.getWindow().getDecorView().findViewWithTag("Alerter");
        // Joins the first two children as "title|text", e.g. "A|B"; callers split on "\\|" and
        // strip the four-character "已保存到" prefix from the text part to get a saved path.
        return banner == null ? null : ((TextView) banner.getChildAt(0)).getText() + "|" + ((TextView) banner.getChildAt(1)).getText();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A w x h picture of grey stripes written to a PNG file. */
    private static File picture(String name, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The grey level is x * 7 % 256, copied into red, green and blue by multiplying by
        // 0x010101; e.g. x = 10 gives 70, pixel 0xFF464646, which the colouring test relies on.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) bitmap.setPixel(x, y, 0xFF000000 | (x * 7 % 256) * 0x010101);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100, which is lossless; the video tests use such files only for their
            // paths, since their media data is registered on the shadows.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the picker the activity started (checking its type) with the file. */
    private static void pick(Activity activity, String type, File file) {
        // Takes the next activity started for result, so each pick answers exactly one picker
        // request; it fails with an exception if none was started.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(type, picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static String tools(String dir) {
        // Ends with a slash, so e.g. tools("图片压缩") is a prefix of every file saved in that folder.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/工具箱/" + dir + "/";
    }

    @Test
    public void pictureUrlUploadsThePickedPictureAndCopiesItsLink() throws Exception {
        PictureUrlActivity activity = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();
        activity.button2.performClick();
        assertEquals("温馨提示|请先选择图片", banner(activity));

        activity.button1.performClick();
        // The first pick click has requested storage permission, and refusing it gives the
        // permission toast.
        deny(activity);
        assertEquals("请您检查您的存储权限", ShadowToast.getTextOfLatestToast());

        grantStorage();
        activity.button1.performClick();
        // A name with a space and non-ASCII characters; the upload must still return the exact
        // bytes.
        File file = picture("猫 1.png", 40, 30);
        pick(activity, "image/*", file);
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        // After picking, the card shows and lj holds the picked file's path.
        assertEquals(file.getPath(), activity.lj.getText().toString());

        activity.button2.performClick();
        assertTrue(BitmapUtils.loadingDialog.isShowing());
        waitFor(() -> activity.card1.getVisibility() == View.VISIBLE);
        assertFalse(BitmapUtils.loadingDialog.isShowing());
        String link = activity.textView.getText().toString();
        // The link points at the server's /pic/upload/ path, and fetching it must return exactly
        // the bytes of the picked file.
        assertTrue(link, link.startsWith(ToolboxServer.base(service.server) + "/pic/upload/"));
        try (InputStream in = new URL(link).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        activity.card3.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功|已成功将内容复制到剪切板", banner(activity));
    }

    @Test
    public void pictureUrlFailedUploadShowsTheFailure() throws Exception {
        grantStorage();
        PictureUrlActivity activity = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();
        activity.button1.performClick();
        pick(activity, "image/*", picture("a.png", 10, 10));
        // The server is stopped after picking, so only the upload fails; the result card still
        // appears showing the failure text, and the loading dialog is closed.
        service.server.stop(0);
        activity.button2.performClick();
        waitFor(() -> activity.card1.getVisibility() == View.VISIBLE);
        assertFalse(BitmapUtils.loadingDialog.isShowing());
        assertTrue(activity.textView.getText().toString().startsWith("上传失败："));
    }

    @Test
    public void webPictureListsThePagesPicturesAndSavesOne() throws Exception {
        grantStorage();
        WebPictureActivity activity = Robolectric.buildActivity(WebPictureActivity.class).setup().get();
        activity.fab.performClick();
        assertEquals("请输入网址", String.valueOf(activity.textInputLayout.getError()));

        // Text may surround the address; with count=0 the page yields an empty list, yet the
        // adapter is still set, which is what the wait detects.
        activity.textInputEditText.setText("看看 http://pictures.example.com/gallery?count=0");
        activity.fab.performClick();
        waitFor(() -> activity.rv.getAdapter() != null);
        assertEquals(0, activity.rv.getAdapter().getItemCount());

        activity.textInputEditText.setText("http://pictures.example.com/gallery?count=3");
        activity.fab.performClick();
        // The second query replaces the list with three items; although the page was requested by
        // its example.com address, the listed picture URLs name the local server's port, and item
        // 1 is /gallery/2.png.
        waitFor(() -> activity.rv.getAdapter().getItemCount() == 3);
        assertEquals("http://127.0.0.1:" + service.server.getAddress().getPort() + "/gallery/2.png", activity.items.get(1).get("img"));

        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        activity.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.rv.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder holder = activity.rv.findViewHolderForAdapterPosition(0);
        holder.itemView.findViewById(R.id.cardview1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's second button saves the picture; the wait needs both exactly one file in
        // the folder and a media-scan record.
        dialog.findViewById(R.id.button2).performClick();
        File folder = new File(tools("网页图片提取"));
        waitFor(() -> folder.list() != null && folder.list().length == 1 && !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        File saved = folder.listFiles()[0];
        // Saved names follow Image-dd-dd-dd.png, two digits per field, and the saved picture
        // decodes 160 pixels wide.
        assertTrue(saved.getName().matches("Image-\\d\\d-\\d\\d-\\d\\d\\.png"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals(160, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void coloringShowsTheColouredPicture() throws Exception {
        PictureColoringActivity activity = Robolectric.buildActivity(PictureColoringActivity.class).setup().get();
        activity.button1.performClick();
        pick(activity, "image/*", picture("grey.png", 20, 10));
        // The picked picture shows at once; the coloured result arrives later in card1.
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        waitFor(() -> activity.card1.getVisibility() == View.VISIBLE);
        Bitmap coloured = ((BitmapDrawable) activity.imageview1.getDrawable()).getBitmap();
        assertEquals(20, coloured.getWidth());
        int pixel = coloured.getPixel(10, 5), grey = 70;
        // << binds tighter than |, so this is 0xFF000000 | 110 << 16 | 70 << 8 | 20 = 0xFF6E4614:
        // the grey 70 of pixel (10, 5) with red raised by 40, blue lowered by 50 and green
        // unchanged.
        assertEquals(0xFF000000 | (grey + 40) << 16 | grey << 8 | (grey - 50), pixel);
        assertFalse(BitmapUtils.loadingDialog.isShowing());

        // With the server stopped the second colouring fails, which is reported by toast once the
        // loading dialog closes.
        service.server.stop(0);
        activity.button1.performClick();
        pick(activity, "image/*", picture("grey.png", 20, 10));
        waitFor(() -> !BitmapUtils.loadingDialog.isShowing());
        assertEquals("上色失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compressShowsBothSizesFollowsTheQualityAndSaves() throws Exception {
        grantStorage();
        PictureCompressActivity activity = Robolectric.buildActivity(PictureCompressActivity.class).setup().get();
        activity.button2.performClick();
        assertEquals("温馨提示|请先选择图片", banner(activity));

        activity.button1.performClick();
        File file = picture("big.png", 200, 150);
        pick(activity, "image/*", file);
        // Both sizes appear after picking, and the compressed side starts at quality 60.
        assertEquals(View.VISIBLE, activity.linear.getVisibility());
        assertTrue(text(activity, R.id.txt1).startsWith("原图："));
        assertTrue(text(activity, R.id.txt2), text(activity, R.id.txt2).endsWith("（质量 60）"));
        int at60 = activity.compressed.length;
        // setProgress notifies the seek bar listener, and the recompressed bytes are ready before
        // the next line, giving fewer bytes at quality 5 than at 60.
        activity.seekbar1.setProgress(5);
        assertTrue(text(activity, R.id.txt2).endsWith("（质量 5）"));
        assertTrue(activity.compressed.length < at60);

        activity.button2.performClick();
        String[] shown = banner(activity).split("\\|");
        assertEquals("保存成功", shown[0]);
        // Strips the four-character "已保存到" prefix to get the saved path; the file must hold
        // exactly the compressed bytes.
        File saved = new File(shown[1].substring("已保存到".length()));
        assertTrue(saved.getPath().startsWith(tools("图片压缩")));
        assertArrayEquals(activity.compressed, Files.readAllBytes(saved.toPath()));

        activity.button1.performClick();
        // A content URI naming no file written by the test, so the picture cannot be read and a
        // reminder banner reports it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/9")));
        assertEquals("温馨提示|无法读取该图片", banner(activity));
    }

    @Test
    public void watermarkDrawsOnThePickedPictureAndSaves() throws Exception {
        grantStorage();
        PictureWaterActivity activity = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        // A RoboMenuItem with the save id lets onOptionsItemSelected run without inflating the
        // options menu.
        RoboMenuItem save = new RoboMenuItem(R.id.water_save);
        activity.onOptionsItemSelected(save);
        assertEquals("温馨提示|请先选择图片", banner(activity));

        activity.xztp.performClick();
        pick(activity, "image/*", picture("w.png", 80, 60));
        activity.textInputEditText.setText("工具箱");
        // The red swatch sets both the color field and the ys card's background to opaque red.
        activity.findViewById(R.id.color_red).performClick();
        assertEquals(0xFFFF0000, activity.color);
        assertEquals(0xFFFF0000, activity.ys.getCardBackgroundColor().getDefaultColor());
        Bitmap shown = ((BitmapDrawable) activity.img.getDrawable()).getBitmap();
        // The preview keeps the source width of 80, and the saved file keeps its height of 60.
        assertEquals(80, shown.getWidth());

        activity.onOptionsItemSelected(save);
        String[] banner = banner(activity).split("\\|");
        assertEquals("保存成功", banner[0]);
        assertTrue(banner[1].startsWith("已保存到" + tools("图片水印")));
        assertEquals(60, BitmapFactory.decodeFile(banner[1].substring(4)).getHeight());
    }

    @Test
    public void qrCodeEncodesTheTextAndSaves() throws Exception {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        activity.button2.performClick();
        assertEquals("请输入内容", String.valueOf(activity.textInputLayout.getError()));

        // Non-ASCII text checks that the encoding survives the round trip.
        activity.textInputEditText.setText("https://example.com/工具箱");
        activity.button2.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Decodes the dialog's bitmap with ZXing: RGBLuminanceSource reads the ARGB pixels,
        // HybridBinarizer thresholds them, and QRCodeReader must return the same text.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://example.com/工具箱", new QRCodeReader().decode(binary).getText());

        // The dialog's second button saves the code under the QR folder and reports the path in
        // the banner.
        dialog.findViewById(R.id.button2).performClick();
        String[] banner = banner(activity).split("\\|");
        assertEquals("保存成功", banner[0]);
        assertTrue(new File(banner[1].substring(4)).getPath().startsWith(tools("二维码生成")));
        assertTrue(new File(banner[1].substring(4)).exists());
    }

    @Test
    public void video2GifWritesTheFramesAsAGif() throws Exception {
        Video2GifActivity activity = Robolectric.buildActivity(Video2GifActivity.class).setup().get();
        // The .mp4 file only supplies a path; the shadow retriever answers for that path with a
        // 400 ms duration and three frames.
        File video = picture("clip.mp4", 1, 1);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "400");
        int[] colours = {0xFF000000, 0xFFFF0000, 0xFF0000FF};
        for (int i = 0; i < 3; i++) {
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(colours[i]);
            // Frame times are in microseconds, so i * 200000L puts frames at 0, 200 and 400 ms,
            // one for each colour.
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), i * 200000L, frame);
        }
        activity.button1.performClick();
        pick(activity, "video/*", video);
        waitFor(() -> activity.card.getVisibility() == View.VISIBLE);
        File gif = new File(tools("视频转GIF"), "clip.gif");
        assertEquals("已保存到" + gif.getPath(), activity.textView.getText().toString());
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(gif));
        // Three GIF frames at 320 x 240, half the 640 x 480 sources, each keeping its source
        // colour at (100, 100); getRGB returns opaque ARGB, matching the colours array.
        assertEquals(3, reader.getNumImages(true));
        assertEquals(320, reader.read(0).getWidth());
        assertEquals(240, reader.read(0).getHeight());
        for (int i = 0; i < 3; i++) assertEquals(colours[i], reader.read(i).getRGB(100, 100));

        activity.button1.performClick();
        // A file with no registered metadata fails the conversion, and a content URI that can't be
        // opened gives a specific message.
        pick(activity, "video/*", picture("empty.mp4", 1, 1));
        waitFor(() -> activity.textView.getText().toString().startsWith("转换失败"));
        activity.button1.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/9")));
        assertEquals("转换失败：无法读取该视频", activity.textView.getText().toString());
    }

    @Test
    public void extractAudioCopiesTheAudioTrack() throws Exception {
        grantStorage();
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        File video = picture("movie.mp4", 1, 1);
        byte[] samples = "aac samples".getBytes();
        // Two tracks are registered for the path, video first and audio second; the .m4a written
        // must hold exactly the audio track's bytes.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[]{1, 2, 3});
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), samples);
        activity.button1.performClick();
        pick(activity, "video/*", video);
        File audio = new File(tools("视频提取音频"), "movie.m4a");
        waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().contains(audio.getPath()));
        assertArrayEquals(samples, Files.readAllBytes(audio.toPath()));
        // The scan-completed callback is called directly with the saved path, and the success
        // banner and closed loading dialog are checked after it.
        new ExtractAudioScanListener(activity, "movie.m4a").onScanCompleted(audio.getPath(), Uri.fromFile(audio));
        assertEquals("提取成功|已保存到" + audio.getPath(), banner(activity));
        assertFalse(BitmapUtils.loadingDialog.isShowing());

        File silent = picture("silent.mp4", 1, 1);
        // A path with only a video track makes extraction fail with a no-audio-track banner.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(silent.getPath()), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[]{1});
        activity.button1.performClick();
        pick(activity, "video/*", silent);
        // Waits for a banner starting with the reminder title, which the earlier success banner
        // does not.
        waitFor(() -> banner(activity).startsWith("温馨提示"));
        assertEquals("温馨提示|提取失败：该视频没有音轨", banner(activity));
        activity.button1.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/9")));
        assertEquals("温馨提示|提取失败：无法读取该视频", banner(activity));
    }

    /** Answers the activity's last permission request with a refusal. */
    private static void deny(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // One PERMISSION_DENIED per requested permission, passed to onRequestPermissionsResult
        // with the original request code; idling then lets the refusal toast appear.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
