package com.tools.box;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tools.box.binding.MuYuLayoutBinding;
import com.tools.box.fragment.ToolsFragment;
import com.tools.box.fragment.SettingFragment;

import java.util.ArrayList;
import java.util.Iterator;

import u3007u3007.u3007O8O00oou3007.u3007O_2;

public final class MuYuActivity extends AppCompatActivity {

    private MuYuLayoutBinding binding;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MuYuLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTabListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ToolsFragment.Companion.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setupTabListeners() {
        showFragment(MuyuFragment.Companion.getInstance());
        MuYuLayoutBinding tabBinding = this.binding;
        if (tabBinding != null) {
            tabBinding.firstIcon.setSelected(true);
            tabBinding.firstPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MuYuActivity.onFirstTabClick(tabBinding, MuYuActivity.this, view);
                }
            });
            tabBinding.secondPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MuYuActivity.onSecondTabClick(tabBinding, MuYuActivity.this, view);
                }
            });
            tabBinding.thirdPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MuYuActivity.onThirdTabClick(tabBinding, MuYuActivity.this, view);
                }
            });
        }
    }

    private static final void onFirstTabClick(MuYuLayoutBinding muYuLayoutBinding, MuYuActivity this$0, View view) {
        muYuLayoutBinding.firstIcon.setSelected(true);
        muYuLayoutBinding.secondIcon.setSelected(false);
        muYuLayoutBinding.thirdIcon.setSelected(false);
        this$0.showFragment(MuyuFragment.Companion.getInstance());
    }

    private static final void onSecondTabClick(MuYuLayoutBinding muYuLayoutBinding, MuYuActivity this$0, View view) {
        muYuLayoutBinding.firstIcon.setSelected(false);
        muYuLayoutBinding.secondIcon.setSelected(true);
        muYuLayoutBinding.thirdIcon.setSelected(false);
        this$0.showFragment(ToolsFragment.Companion.getInstance());
    }

    private static final void onThirdTabClick(MuYuLayoutBinding muYuLayoutBinding, MuYuActivity this$0, View view) {
        muYuLayoutBinding.firstIcon.setSelected(false);
        muYuLayoutBinding.secondIcon.setSelected(false);
        muYuLayoutBinding.thirdIcon.setSelected(true);
        this$0.showFragment(SettingFragment.Companion.getInstance());
    }

    /**
     * 移除所有Fragment
     */
    public final void detachAllFragments() {
        Iterator<Fragment> iterator = this.fragments.iterator();
        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.O〇80Oo0O(fragment);
            ft.〇〇();
        }
    }

    /**
     * 切换到指定Fragment
     * @param fragment Fragment
     */
    public final void showFragment(Fragment fragment) {
        detachAllFragments();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (u3007O_2.〇o〇0O〇0O(this.fragments, fragment)) {
            ft.〇8〇0(fragment);
        } else {
            int containerId = ViewIds.muyu_layout;
            ft.〇Ooo(containerId, fragment);
            Fragment newFragment = fragment;
            this.fragments.add(newFragment);
        }
        ft.〇〇();
    }
}
