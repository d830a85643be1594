/*
 * Hosts a two-tab screen. Each tab click marks its own tab selected, clears the other, and calls
 * showFragment with either the home tools fragment or the settings fragment. showFragment first
 * hides every fragment recorded in the fragments list. It then shows the requested fragment if it
 * is recorded, or adds it to the container and records it if it is not yet attached. The list is
 * the activity's own record of what it added, so only the fragments it tracks get hidden or shown.
 */
package com.tools.box;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tools.box.databinding.MainTabBinding;
import com.tools.box.dialog.BaseActivity;
import com.tools.box.fragment.SettingFragment;
import com.tools.box.fragment.HomeToolsFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ToolsMainActivity extends BaseActivity {
   private MainTabBinding binding;
   private ArrayList<Fragment> fragments = new ArrayList();

   private final void showFragment(Fragment fragment) {
      this.hideAllFragments();
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      // Recognizing a fragment here depends on getInstance returning the same object as before. If
      // the fragment is not recorded but is already added, neither branch runs and only an empty
      // transaction is committed.
      if (this.fragments.contains(fragment)) {
         transaction.show(fragment);
      } else if (!fragment.isAdded()) {
         this.fragments.add(fragment);
         transaction.add(IdRes.container, fragment);
      }

      transaction.commit();
   }

   private final void hideAllFragments() {
      if (fragments.size() > 0) {
         for(Fragment fragment : fragments) {
            // Each hide gets its own transaction, committed before showFragment commits the show
            // or add.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commit();
         }
      }

   }

   private static final void onFirstTabClick(ToolsMainActivity activity, View it) {
      activity.getBinding().firstTab.setSelected(true);
      activity.getBinding().secondTab.setSelected(false);
      activity.showFragment(HomeToolsFragment.companion.getInstance());
   }

   private static final void onSecondTabClick(ToolsMainActivity activity, View it) {
      activity.getBinding().firstTab.setSelected(false);
      activity.getBinding().secondTab.setSelected(true);
      activity.showFragment(SettingFragment.companion.getInstance());
   }

   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.binding = MainTabBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.getBinding().getRoot());
      this.initWindow();
      this.showFragment(HomeToolsFragment.companion.getInstance());
      this.getBinding().firstTab.setSelected(true);
      this.getBinding().firstTab.setOnClickListener((view) -> {
          onFirstTabClick(this, view);
      });
      this.getBinding().secondTab.setOnClickListener((view) -> {
          onSecondTabClick(this, view);
      });
   }

   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
   }

   protected void onStop() {
      super.onStop();
   }

   protected void onDestroy() {
      super.onDestroy();
   }

   /**
    * Throws if called before onCreate sets the binding.
    */
   public final MainTabBinding getBinding() {
      MainTabBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      return currentBinding;
   }
}
