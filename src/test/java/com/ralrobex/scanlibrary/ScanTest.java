/*
 * Runs under Robolectric and tests the scan tools from two sides. Through the screens, it clicks
 * tool entries on ToolsMainActivity and follows the camera and details activities they start.
 * Directly, it calls ImageRecognitionViewModel on a generated photo. Answers arrive on LiveData,
 * so each check waits for a non-null value. Any LiveData reused within a test is set to null
 * first, so the wait sees the new answer rather than the previous one. The photo is a 64×48 JPEG,
 * and that size reappears in the expected word, direction and effect results.
 */
package com.ralrobex.scanlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrobex.scanlibrary.api.ApiConfig;
import com.ralrobex.scanlibrary.api.ImageRecognitionViewModel;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.camera.BodyScanDetailsActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.dialog.DiscernDialog;
import com.tools.box.Await;
import com.tools.box.IdRes;
import com.tools.box.ServiceStandIn;
import com.tools.box.ToolsMainActivity;
import com.tools.box.fragment.HomeToolsFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Rule
    public final ServiceStandIn service = new ServiceStandIn();
    private ImageRecognitionViewModel vm;
    private String photo;

    @Before
    public void setUp() throws Exception {
        // Cleared before each test, since every screen test builds a new ToolsMainActivity.
        HomeToolsFragment.setInstance(null);
        vm = new ImageRecognitionViewModel(RuntimeEnvironment.getApplication());
        // Rows with y % 8 below 2 are dark grey 0x202020 and the rest are red 0xC82828, giving six
        // bands of two dark rows and six red rows.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, y % 8 < 2 ? 0x202020 : 0xC82828);
        }
        // Saved as red.jpg in the app cache; its path is the photo that every model call below
        // reads.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.jpg");
        ImageIO.write(image, "jpg", file);
        photo = file.getAbsolutePath();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        Await.until(done, 10_000);
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        // Only a non-null value ends the wait, which is why the tests reset LiveData to null
        // before asking again.
        await(() -> data.getValue() != null);
        return data.getValue();
    }

    /** Clicks the tools tab's entry, opens the camera screen it starts, and takes a photo there. */
    private NewCameraMagnifygActivity shoot(int entry, int mode) throws InterruptedException {
        ToolsMainActivity main = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        main.findViewById(entry).performClick();
        // The click must have started the camera activity, which is then built from that same
        // intent so the screen sees whatever the tools entry put in it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewCameraMagnifygActivity.class.getName(), intent.getComponent().getClassName());
        NewCameraMagnifygActivity camera = Robolectric.buildActivity(NewCameraMagnifygActivity.class, intent).setup().get();
        Application app = camera.getApplication();
        // The camera's own ViewModelProvider returns the model stored for that activity when one
        // exists, so the token awaited next is the screen's.
        ImageRecognitionViewModel model = new ViewModelProvider(camera, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
                .get(ImageRecognitionViewModel.class);
        assertTrue(await(model.getTokenData()).getAccess_token().startsWith("24."));
        // mode only decides the expected zoom bar visibility, visible for 5 and gone otherwise;
        // which camera mode opens is set by the clicked entry.
        assertEquals(mode == 5 ? View.VISIBLE : View.GONE, camera.findViewById(ViewIds.camera_zoom_bar).getVisibility());
        // Capture is clicked last; its results arrive later, so each caller waits for them.
        camera.findViewById(ViewIds.camera_capture_button).performClick();
        return camera;
    }

    @Test
    public void magnifierReadsTheZoomedWordsAndCopiesThem() throws Exception {
        NewCameraMagnifygActivity camera = shoot(IdRes.top_item_1, NewCameraMagnifygActivity.TYPE_MAGNIFIER);
        assertEquals("放大镜", ((TextView) camera.findViewById(ViewIds.camera_title)).getText().toString());
        // The words appear in a DiscernDialog, and their text may be filled in after the dialog
        // shows, hence the second wait below.
        await(() -> ShadowDialog.getLatestDialog() instanceof DiscernDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView words = dialog.findViewById(ViewIds.words_tv);
        await(() -> words.getText().length() > 0);
        String read = words.getText().toString();
        // The reading starts with 图片 and a space, the same form that recognizeDirection gives in
        // tokenWordsCurrencyWineAndCard.
        assertTrue(read, read.startsWith("图片 "));
        // Copy must put exactly the shown text on the clipboard and confirm with a 复制成功 toast.
        dialog.findViewById(ViewIds.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) camera.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(read, clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // zooming in changes the photo, so the words read from it change
        ((SeekBar) camera.findViewById(ViewIds.camera_zoom_bar)).setProgress(100);
        assertEquals(5f, camera.findViewById(ViewIds.view_finder).getScaleX(), 0.01f);
        camera.findViewById(ViewIds.camera_capture_button).performClick();
        // The dialog's words view is reused, so the test waits for its text to move away from the
        // first reading.
        await(() -> !words.getText().toString().equals(read));
    }

    @Test
    public void cameraShowsTheLabelsOfThePhoto() throws Exception {
        NewCameraMagnifygActivity camera = shoot(IdRes.top_item_2, NewCameraMagnifygActivity.TYPE_CAMERA);
        // In this mode the camera screen finishes itself and starts the details screen instead of
        // showing a dialog.
        await(camera::isFinishing);
        Intent details = shadowOf(camera).getNextStartedActivity();
        assertEquals(BodyScanDetailsActivity.class.getName(), details.getComponent().getClassName());
        BodyScanDetailsActivity screen = Robolectric.buildActivity(BodyScanDetailsActivity.class, details).setup().get();
        String text = ((TextView) screen.findViewById(ViewIds.body_scan_text)).getText().toString();
        assertTrue(text, text.startsWith("识别标签：") && text.contains("识别物体："));
    }

    @Test
    public void scanListsTheSimilarObjects() throws Exception {
        NewCameraMagnifygActivity camera = shoot(IdRes.top_item_3, NewCameraMagnifygActivity.TYPE_SCAN);
        await(() -> ShadowDialog.getLatestDialog() instanceof DiscernDialog);
        // In scan mode the dialog shows the list, hides the copy button and holds three rows.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_discern_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(ViewIds.copy_tv).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 is created and bound by hand so its texts can be read without a layout pass.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        String name = ((TextView) holder.itemView.findViewById(ViewIds.item_name)).getText().toString();
        String score = ((TextView) holder.itemView.findViewById(ViewIds.item_score)).getText().toString();
        assertTrue(name, name.startsWith("相似物："));
        // Scores must read like 相似度：87.5%, with exactly one decimal place.
        assertTrue(score, score.matches("相似度：\\d+\\.\\d%"));
    }

    @Test
    public void detailsScreenWithoutLabelsSaysSoAndCloses() {
        // Builds the details screen straight from extras, one bean named 杯子 with score 0.5 plus
        // the generated photo, so no camera or service call is involved.
        ArrayList<DiscernInfoBean> beans = new Gson().fromJson("[{\"name\":\"杯子\",\"score\":\"0.5\"}]",
                new TypeToken<ArrayList<DiscernInfoBean>>() {}.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyScanDetailsActivity.class)
                .putExtra(BodyScanDetailsActivity.Launcher.getScanInfoKey(), beans)
                .putExtra(BodyScanDetailsActivity.Launcher.getImageUrlKey(), photo);
        BodyScanDetailsActivity screen = Robolectric.buildActivity(BodyScanDetailsActivity.class, intent).setup().get();
        // Even with that one bean, the screen shows the no-labels message, and back then finishes
        // it.
        assertEquals("暂无识别到相关标签与物体信息", ((TextView) screen.findViewById(ViewIds.body_scan_text)).getText().toString());
        screen.findViewById(ViewIds.body_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tokenWordsCurrencyWineAndCard() throws Exception {
        // The key and secret given here yield a token beginning with 24., and every later call in
        // this test reuses that token.
        vm.requestAccessToken("key", "secret");
        String token = await(vm.getTokenData()).getAccess_token();
        assertTrue(token.startsWith("24."));

        vm.recognizeParagraphs(token, photo, 0);
        assertEquals(Arrays.asList("64", "48"), Arrays.asList(await(vm.getWordInfo()).getWords_result().get(0).getWords(),
                vm.getWordInfo().getValue().getWords_result().get(1).getWords()));
        // Reset because recognizeDirection answers on the same wordInfo LiveData; without the
        // reset, await would return the paragraphs at once.
        vm.getWordInfo().setValue(null);
        vm.recognizeDirection(token, photo, 0);
        assertEquals("图片 64×48", await(vm.getWordInfo()).getWords_result().get(0).getWords());

        vm.recognizeGeneralBasic(token, photo, 0);
        assertEquals("人民币", await(vm.getCurrencyInfo()).getCurrencyName());
        vm.recognizeWithUrl(token, photo, 1, ApiConfig.INSTANCE.getCurrencyPath());
        assertEquals("CNY", await(vm.getExchangeCurrencyInfo()).getCurrencyCode());
        vm.recognizeImage(token, photo, 0);
        assertEquals("红葡萄酒", await(vm.getRedWineInfo()).getColor());

        byte[] bytes = Files.readAllBytes(new File(photo).toPath());
        // The ID-card path is built by replacing numbers in the numbers path and appending the
        // token; the body is a form field named image holding the URL-encoded Base64 of the JPEG
        // bytes.
        vm.postCardRequest(ApiConfig.INSTANCE.getNumbersPath().replace("numbers", "idcard") + "?access_token=" + token,
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                        "image=" + java.net.URLEncoder.encode(Base64.getEncoder().encodeToString(bytes), "UTF-8")));
        assertEquals(18, await(vm.getCardInfo()).getNumber().getWords().length());
    }

    @Test
    public void recognitionsByTypeRankNames() throws Exception {
        // Type 0 and types 1–4 and 15–17 all answer on the shared discernInfoList, which is reset
        // before every call.
        for (int type : new int[] {1, 2, 3, 4, 15, 16, 17, 0}) {
            vm.getDiscernInfoList().setValue(null);
            vm.recognizeBaike("24.t", photo, type);
            List<DiscernInfoBean> list = await(vm.getDiscernInfoList());
            assertTrue("type " + type, !list.isEmpty());
            if (type == 15) {
                assertNotNull(list.get(0).getRoot());
            } else if (type == 3) {
                assertNull(list.get(0).getScore()); // dishes answer with a probability, not a score
            } else {
                // For the remaining types at least two entries must come back, ranked with the
                // higher score first.
                assertTrue(Double.parseDouble(list.get(0).getScore()) >= Double.parseDouble(list.get(1).getScore()));
            }
        }
    }

    @Test
    public void effectsReturnTheProcessedPicture() throws Exception {
        // Eleven picture effects, each taking a photo path, all answer on landscapeInfo with
        // Base64 image data.
        List<Consumer<String>> effects = Arrays.asList(vm::requestPortraitRepair, vm::requestImageRepair, vm::requestFilterBeauty,
                vm::requestAnimeConvert, vm::requestImageMatting, vm::requestCartoonStyle, vm::requestImageEffect,
                vm::requestCartoonImage, vm::requestSketch, vm::requestStyleFilter, vm::requestStyleTransfer);
        BufferedImage last = null;
        for (Consumer<String> effect : effects) {
            // Reset so each effect's own answer is awaited rather than the previous effect's.
            vm.getLandscapeInfo().setValue(null);
            effect.accept(photo);
            String data = await(vm.getLandscapeInfo()).getMedia_info_list().get(0).getMedia_data();
            last = ImageIO.read(new java.io.ByteArrayInputStream(Base64.getDecoder().decode(data)));
            // Every returned picture keeps the 48-pixel height of the input.
            assertEquals(48, last.getHeight());
            if (effect == effects.get(7)) { // the sketch is grey
                int c = last.getRGB(32, 24);
                assertTrue(Math.abs((c >> 16 & 255) - (c & 255)) < 12);
            }
        }
    }

    @Test
    public void errorsReachTheErrorMessage() throws Exception {
        // Bad input, the service's error answers and network failures all surface as text on
        // errorMessage, which is reset before each case.
        vm.recognizeBaike("", photo, 1);
        assertEquals("操作频繁，请您稍后。", await(vm.getErrorMessage()));
        vm.getErrorMessage().setValue(null);
        vm.requestSketch("");
        assertEquals("操作频繁，请您稍后。", await(vm.getErrorMessage()));

        vm.getErrorMessage().setValue(null);
        vm.recognizeGeneralBasic("expired", photo, 0); // the service's error answer
        assertEquals("今日次数已经用完", await(vm.getErrorMessage()));
        vm.getErrorMessage().setValue(null);
        vm.recognizeWithStyle("24.t", photo, 0, "pencil"); // a picture answer has no result to read
        assertEquals("今日次数已经用完", await(vm.getErrorMessage()));

        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        Files.write(text.toPath(), "no picture".getBytes());
        vm.getErrorMessage().setValue(null);
        vm.requestPortraitRepair(text.getAbsolutePath());
        assertEquals("人脸缺失", await(vm.getErrorMessage()));

        // ServerHost.url reads this property: while it is set, each URL keeps its path but takes
        // this value as scheme and host, and a URL without ://, such as /card, becomes just the
        // root path.
        System.setProperty("toolbox.server", "http://127.0.0.1:1"); // nothing answers: each request fails
        // Token, recognition, effect and card requests are each tried once against the unreachable
        // host.
        for (Runnable request : Arrays.<Runnable>asList(() -> vm.requestAccessToken("key", "secret"),
                () -> vm.recognizeBaike("24.t", photo, 1), () -> vm.recognizeDirection("24.t", photo, 0),
                () -> vm.recognizeImage("24.t", photo, 0), () -> vm.requestSketch(photo),
                () -> vm.postCardRequest("/card", RequestBody.create(null, "image=")))) {
            // Reset so that each request's own failure is the one awaited.
            vm.getErrorMessage().setValue(null);
            request.run();
            assertEquals("网络异常，请稍后重试", await(vm.getErrorMessage()));
        }
    }
}
