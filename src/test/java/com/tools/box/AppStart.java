/*
 * Starts the app the way a launcher would: it resolves the package's launch intent, builds that
 * activity through its full setup and drains the main looper. It then prints the activity's type
 * name and every visible non-empty text in its window, followed by the text of each showing dialog
 * fragment.
 */
package com.tools.box;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launches the manifest's launcher activity, as a phone's launcher would, and prints what shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Runs tasks posted during setup, so fragments and dialogs added after resume are in place
        // before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getName());
        print(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // A dialog fragment draws in its own window, outside the activity's decor view, so
                // its tree is printed separately; a fragment whose dialog is absent or not showing
                // is skipped.
                Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("== dialog " + fragment.getClass().getName());
                    print(dialog.getWindow().getDecorView());
                }
            }
        }
    }

    private static void print(View view) {
        // A view that is invisible or gone hides its whole subtree, so the recursion stops here
        // without visiting its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
