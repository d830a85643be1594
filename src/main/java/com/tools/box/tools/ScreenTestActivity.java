/*
 * Shows an instruction text, then on each tap on that text paints the window background with a
 * colour drawn at random from a list of four. The first tap also clears the text, and the same
 * colour can come up twice in a row.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;

import com.tools.box.binding.ScreenTestBinding;
import com.tools.box.dialog.BaseActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ScreenTestActivity extends BaseActivity {
    private ScreenTestBinding binding;
    /**
     * Each entry is a full 32-bit ARGB value held as a long, and it is narrowed to an int when
     * applied.
     */
    private final List<Long> colors =
            CollectionsKt.listOf(
                    new Long[]{0xFF000000L, 0xFFFFFFFFL, 0xFFFF0000L, 0xFF00FF00L});

    private static final void setRandomBackground(ScreenTestActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().text.setText("");
        // IntRange(0, 3) includes both ends, so the index is 0, 1, 2 or 3, which fits the four
        // colours. The size check guards the lookup if the list gets shorter.
        int randomIndex =
                RangesKt.random(
                        new IntRange(0, 3), Random.Default);
        if (randomIndex < this$0.getColors().size()) {
            // Narrowing long to int keeps the low 32 bits, so 0xFFFF0000L becomes the ARGB int
            // with alpha and red at FF.
            this$0.getWindow().getDecorView().setBackgroundColor((int) (long) this$0.getColors().get(randomIndex));
        }
    }

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        binding = ScreenTestBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().text.setText("\u5c4f\u5e55\u4f1a\u663e\u793a\u4e0d\u540c\u989c\u8272,\u8bf7\u68c0\u67e5\u5c4f\u5e55\u662f\u5426\u6709\u9ed1\u70b9\u548c\u4eae\u70b9,\u70b9\u51fb\u5c4f\u5e55\u5f00\u59cb\u6d4b\u8bd5");

        ScreenTestActivity activity = this;
        getBinding().text.setOnClickListener((view) -> setRandomBackground(activity, view));
    }

    /**
     * Throws if it is called before onCreate has set the binding.
     */
    public final ScreenTestBinding getBinding() {
        ScreenTestBinding result = binding;
        Intrinsics.checkNotNull(result);
        return result;
    }

    public final List<Long> getColors() {
        return colors;
    }
}
