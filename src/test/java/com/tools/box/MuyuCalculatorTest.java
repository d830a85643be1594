/*
 * Checks the height-and-weight calculator. pick opens the wheel dialog behind a row, selects a
 * label by its index among the displayed values and confirms, and calculate presses the button.
 * Results come back from the service rule on another thread, so the answer dialog is awaited by
 * polling the main looper.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tools.box.utils.BitmapUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MuyuCalculatorTest {
    @Rule
    public final ServiceStandIn service = new ServiceStandIn();
    private CalculatorActivity activity;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    /** Opens the wheel behind a row, turns it to the given label and confirms. */
    private void pick(int row, String label) {
        activity.findViewById(row).performClick();
        AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = (NumberPicker) shadowOf(wheel).getView();
        // The wheel is set by position, so the label's index among the displayed values picks it.
        picker.setValue(java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(label));
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains tasks posted by the confirm button so the row text is updated before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void calculate() {
        activity.findViewById(IdRes.calculator_bt).performClick();
    }

    @Test
    public void missingHeightOrWeightIsAskedForAndTheLoadingDialogGoesAway() {
        assertEquals("身高体重计算器", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // With nothing chosen, the toast asks for height and the loading dialog does not stay up.
        calculate();
        assertEquals("请选择您的身高", ShadowToast.getTextOfLatestToast());
        assertFalse(BitmapUtils.loadingDialog.isShowing());

        // After 170 is picked on this row, the toast moves on to asking for weight.
        pick(IdRes.user_width_layout, "170");
        calculate();
        assertEquals("请选择您的体重", ShadowToast.getTextOfLatestToast());
        assertFalse(BitmapUtils.loadingDialog.isShowing());
    }

    @Test
    public void theServiceAnswersStandardWeightAndBmiForSexHeightAndWeight() throws Exception {
        pick(IdRes.user_height_layout, "男");
        pick(IdRes.user_width_layout, "170");
        pick(IdRes.user_gender_layout, "65");
        assertEquals("男", ((TextView) activity.findViewById(IdRes.user_height_text)).getText().toString());
        calculate();
        assertTrue(BitmapUtils.loadingDialog.isShowing());

        // The answer is ready once a dialog other than the loading dialog is the latest one shown.
        Await.until(() -> ShadowDialog.getLatestDialog() != BitmapUtils.loadingDialog, 20_000);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertFalse(BitmapUtils.loadingDialog.isShowing());
        String message = ((TextView) answer.findViewById(android.R.id.message)).getText().toString();
        // The expected figures match (170 − 80) × 0.7 = 63.0 kg, ±10% giving 56.7 to 69.3, and 65
        // / 1.70² ≈ 22.49, shown as 22.5.
        assertTrue(message, message.contains("标准体重：63.0kg"));
        assertTrue(message, message.contains("56.7～69.3"));
        assertTrue(message, message.contains("BMI：22.5"));
        assertTrue(message, message.contains("体型：正常"));
    }
}
