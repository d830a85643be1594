/*
 * Hosts a three-tab bottom bar and swaps three singleton fragments inside one container. onCreate
 * inflates the binding, then setupTabListeners shows the first fragment and wires the panel
 * clicks. Each click handler marks one icon as selected and calls showFragment. That method hides
 * every tracked fragment, then shows the target if it was already added, or adds it to the
 * container and records it. The fragments list is the shared state, and it gains one entry per
 * distinct fragment. Permission results are forwarded to the tools fragment.
 */
package com.tools.box;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tools.box.binding.MainTabBindingBase;
import com.tools.box.fragment.ToolsFragment;
import com.tools.box.fragment.SettingFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class MuYuActivity extends AppCompatActivity {

    private MainTabBindingBase binding;

    /**
     * Holds each fragment already added to the container; showFragment reads it to choose between
     * add and show, and detachAllFragments hides every entry.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setupTabListeners, which skips all listener wiring when
        // it is null.
        binding = MainTabBindingBase.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTabListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the ToolsFragment instance whichever tab is visible.
        ToolsFragment.Companion.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setupTabListeners() {
        // The first fragment is shown at startup and its icon is marked selected so the bar
        // matches before any click.
        showFragment(MuyuFragment.Companion.getInstance());
        MainTabBindingBase tabBinding = this.binding;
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

    /**
     * Leaves exactly one icon selected; the other two handlers repeat this pattern, so adding a
     * tab means updating all three.
     */
    private static final void onFirstTabClick(MainTabBindingBase muYuLayoutBinding, MuYuActivity this$0, View view) {
        muYuLayoutBinding.firstIcon.setSelected(true);
        muYuLayoutBinding.secondIcon.setSelected(false);
        muYuLayoutBinding.thirdIcon.setSelected(false);
        this$0.showFragment(MuyuFragment.Companion.getInstance());
    }

    private static final void onSecondTabClick(MainTabBindingBase muYuLayoutBinding, MuYuActivity this$0, View view) {
        muYuLayoutBinding.firstIcon.setSelected(false);
        muYuLayoutBinding.secondIcon.setSelected(true);
        muYuLayoutBinding.thirdIcon.setSelected(false);
        this$0.showFragment(ToolsFragment.Companion.getInstance());
    }

    private static final void onThirdTabClick(MainTabBindingBase muYuLayoutBinding, MuYuActivity this$0, View view) {
        muYuLayoutBinding.firstIcon.setSelected(false);
        muYuLayoutBinding.secondIcon.setSelected(false);
        muYuLayoutBinding.thirdIcon.setSelected(true);
        this$0.showFragment(SettingFragment.companion.getInstance());
    }

    /**
     * 移除所有Fragment
     */
    public final void detachAllFragments() {
        // Each fragment is hidden in its own committed transaction; with an empty list nothing is
        // committed.
        Iterator<Fragment> iterator = this.fragments.iterator();
        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(fragment);
            ft.commit();
        }
    }

    /**
     * 切换到指定Fragment
     * @param fragment Fragment
     */
    public final void showFragment(Fragment fragment) {
        // Hiding all first leaves only the target visible, e.g. with A and B tracked and B
        // requested, both are hidden, then B is shown again.
        detachAllFragments();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Choosing show for a known fragment keeps the same instance from being added to the
        // container twice.
        if (CollectionsKt.contains(this.fragments, fragment)) {
            ft.show(fragment);
        } else {
            int containerId = IdRes.muyu_layout;
            // The new fragment is recorded in the list so later calls only show it.
            ft.add(containerId, fragment);
            Fragment newFragment = fragment;
            this.fragments.add(newFragment);
        }
        ft.commit();
    }
}
