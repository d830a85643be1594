/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served) under the obfuscated names CalculatorActivity
   uses: this class = OptionsPickerView, nested O8u3007oO8u300788_2 = OptionsPickerBuilder. A wheel (NumberPicker) in a
   dialog; 确定 reports the chosen index to the listener. */
package u3007ou30070Ou30070O.O8u3007oO8u300788.O8u3007oO8u300788;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class O8u3007oO8u300788<T> {

    /** OnOptionsSelectListener.onOptionsSelect(options1, options2, options3, view). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View view);
    }

    /** OptionsPickerBuilder(context, listener).build(). */
    public static class O8u3007oO8u300788_2 {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public O8u3007oO8u300788_2(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> O8u3007oO8u300788<T> 〇8OOO() {
            return new O8u3007oO8u300788<>(context, listener);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items;

    O8u3007oO8u300788(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setPicker(list) */
    public void 〇O〇(List<T> list) {
        this.items = list;
    }

    /** show() */
    public void o8o0() {
        final NumberPicker wheel = new NumberPicker(context);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        new AlertDialog.Builder(context)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onOptionsSelect(wheel.getValue(), 0, 0, wheel))
                .show();
    }
}
