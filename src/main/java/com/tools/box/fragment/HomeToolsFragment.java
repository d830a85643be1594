package com.tools.box.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.utils.ScanUtils;
import com.tools.box.binding.GqzqBinding;
import com.tools.box.tools.CompassActivity;
import com.tools.box.tools.LevelActivity;
import com.tools.box.tools.RubbishActivity;
import com.tools.box.tools.RulerActivity;
import com.tools.box.tools.ScreenActivity;

public final class HomeToolsFragment extends Fragment {

    public static final ToolsFragmentCompanion companion = new ToolsFragmentCompanion();

    private static HomeToolsFragment instance;

    public static final class ToolsFragmentCompanion {
        private ToolsFragmentCompanion() {
        }

        public HomeToolsFragment getInstance() {
            if (instance==null) {
                instance = new HomeToolsFragment();
            }
            HomeToolsFragment toolsFragment2 = instance;
            return toolsFragment2;
        }
    }

    public static HomeToolsFragment getInstance() {
        return instance;
    }

    public static void setInstance(HomeToolsFragment toolsFragment2) {
        instance = toolsFragment2;
    }

    private GqzqBinding binding;

    private final GqzqBinding getBinding() {
        GqzqBinding gqzqBinding = binding;
        return gqzqBinding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = GqzqBinding.inflate(layoutInflater);
        GqzqBinding gqzqBinding = binding;
        if (gqzqBinding == null) {
            return null;
        }
        return gqzqBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupListeners();
    }

    private final void setupListeners() {
        ScanUtils.Companion.init(requireActivity());
        getBinding().topItem1.setOnClickListener(view -> onMagnifierClick(this, view));
        getBinding().topItem2.setOnClickListener(view1 -> onCameraClick(this, view1));
        getBinding().topItem3.setOnClickListener(view12 -> onScanClick(this, view12));
        getBinding().mainItem1.setOnClickListener(view13 -> onCompassClick(this, view13));
        getBinding().mainItem2.setOnClickListener(view14 -> onRulerClick(this, view14));
        getBinding().mainItem3.setOnClickListener(view15 -> onLevelClick(this, view15));
        getBinding().mainItem4.setOnClickListener(view16 -> onRubbishClick(this, view16));
        getBinding().mainItem5.setOnClickListener(view17 -> onScreenClick(this, view17));
    }

    private static final void onMagnifierClick(HomeToolsFragment toolsFragment2, View view) {
        NewCameraMagnifygActivity.Companion companion2 = NewCameraMagnifygActivity.Companion;
        FragmentActivity requireActivity = toolsFragment2.requireActivity();
        companion2.start(requireActivity, 5);
    }

    private static final void onCameraClick(HomeToolsFragment toolsFragment2, View view) {
        NewCameraMagnifygActivity.Companion companion2 = NewCameraMagnifygActivity.Companion;
        FragmentActivity requireActivity = toolsFragment2.requireActivity();
        companion2.start(requireActivity, 7);
    }

    private static final void onScanClick(HomeToolsFragment toolsFragment2, View view) {
        NewCameraMagnifygActivity.Companion companion2 = NewCameraMagnifygActivity.Companion;
        FragmentActivity requireActivity = toolsFragment2.requireActivity();
        companion2.start(requireActivity, 11);
    }

    private static final void onCompassClick(HomeToolsFragment toolsFragment2, View view) {
        Context context = toolsFragment2.getContext();
        context.startActivity(new Intent(toolsFragment2.getContext(), CompassActivity.class));
    }

    private static final void onLevelClick(HomeToolsFragment toolsFragment2, View view) {
        Context context = toolsFragment2.getContext();
        context.startActivity(new Intent(toolsFragment2.getContext(), LevelActivity.class));
    }

    private static final void onRulerClick(HomeToolsFragment toolsFragment2, View view) {
        Context context = toolsFragment2.getContext();
        context.startActivity(new Intent(toolsFragment2.getContext(), RulerActivity.class));
    }

    private static final void onRubbishClick(HomeToolsFragment toolsFragment2, View view) {
        Context context = toolsFragment2.getContext();
        context.startActivity(new Intent(toolsFragment2.getContext(), RubbishActivity.class));
    }

    private static final void onScreenClick(HomeToolsFragment toolsFragment2, View view) {
        Context context = toolsFragment2.getContext();
        context.startActivity(new Intent(toolsFragment2.getContext(), ScreenActivity.class));
    }

}
