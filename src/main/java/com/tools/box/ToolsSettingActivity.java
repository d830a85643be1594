/*
 * Hosts a SettingFragment in the setting_layout container of its own layout.
 */
package com.tools.box;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.tools.box.fragment.SettingFragment;

public final class ToolsSettingActivity extends AppCompatActivity {
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(Layout.activity_tools_setting);
       // On recreation the saved state restores the earlier fragment, so adding it only on a fresh
       // start avoids placing a second copy.
       if (bundle == null) {
       FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
       transaction.add(IdRes.setting_layout, new SettingFragment());
       transaction.commit();
       }
   }
}
