/*
 * Opens the tool grid and the search screen under Robolectric and checks that each name becomes
 * one button and that clicking a button starts exactly the activity for that name. list builds the
 * grid from a title and a comma-separated name list passed as intent extras. grid forces a measure
 * and layout so view holders exist, and button reads the label button out of a bound holder. The
 * shadow activity's queue of started intents shows what each click opened.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.tools.box.tools.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * The title extra sets the toolbar title, and the names extra becomes one grid item per
     * comma-separated name, as the first test checks with three names.
     */
    private static ToolsActivity list(String names) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsActivity.class)
                .putExtra("标题", "常用工具").putExtra("功能", names);
        return Robolectric.buildActivity(ToolsActivity.class, intent).setup().get();
    }

    /**
     * A RecyclerView binds no holders until it is laid out, so this measures and lays it out at a
     * fixed 1080 × 4000 pixels; positions that fall outside that area have no holder, and looking
     * them up gives null.
     */
    private static RecyclerView grid(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static MaterialButton button(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button1);
    }

    @Test
    public void gridShowsTheTitleAndOneButtonPerNameInTwoColumns() {
        ToolsActivity activity = list("指南针,计数器,生成MD5");
        RecyclerView rv = grid(activity);
        assertEquals("常用工具", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("计数器", button(rv, 1).getText().toString());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicking the toolbar's navigation button must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // the back arrow
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachLauncherMethodOpensExactlyItsOwnTool() {
        Object[][] cases = {
                {"水平仪", LevelActivity.class},             // routeTool
                {"应用管理", AppActivity.class},             // launchTool
                {"二维码生成", QRCodeActivity.class},        // openTool
                {"手机号归属地查询", PhoneAttributionActivity.class}, // startTool
                {"网页图片提取", WebPictureActivity.class},  // showTool
                {"Json格式化", JsonActivity.class},          // handleTool
                {"计数器", JiShuQiActivity.class},           // dispatchTool
                {"光线检测", LightActivity.class},           // navigateTool
                {"视频转GIF", Video2GifActivity.class},      // selectTool
        };
        StringBuilder names = new StringBuilder();
        // Joins the names with commas, with no comma before the first one.
        for (Object[] c : cases) names.append(names.length() == 0 ? "" : ",").append(c[0]);
        ToolsActivity activity = list(names.toString());
        RecyclerView rv = grid(activity);
        for (int i = 0; i < cases.length; i++) {
            button(rv, i).performClick();
            // Takes the one intent the click started and then checks that the queue is empty, so a
            // click that starts two activities also fails.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(cases[i][0].toString(), ((Class<?>) cases[i][1]).getName(), started.getComponent().getClassName());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void aNameNoToolHasOpensNothing() {
        // A name with no matching tool still gets a button, but clicking it starts nothing.
        ToolsActivity activity = list("不存在的工具");
        button(grid(activity), 0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void searchNarrowsTheToolsAsTextIsTypedAndOpensTheOneClicked() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView rv = grid(activity);
        int all = rv.getAdapter().getItemCount();
        ((EditText) activity.findViewById(R.id.edittext1)).setText("图片");
        // The looper is drained so any update posted by the text change is applied, and the grid
        // is laid out again so holders exist for the narrowed items.
        shadowOf(Looper.getMainLooper()).idle();
        rv = grid(activity);
        assertEquals(4, rv.getAdapter().getItemCount());
        // The unfiltered list must hold more than 20 tools, so the drop to four shows the filter
        // actually narrowed it.
        assertEquals(true, all > 20);
        MaterialButton first = button(rv, 0);
        first.performClick();
        assertEquals(PictureWaterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("图片水印", first.getText().toString());
    }
}
