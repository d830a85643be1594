/*
 * Shows the home grid of tool shortcuts and turns each tap into the launch of one tool screen.
 * onCreateView inflates the layout binding, and onViewCreated then wires the eight tap targets, so
 * the listeners act on the binding that was just made. The three top items open the same camera
 * screen, each with a different type constant, while the five main items each start their own
 * activity. One static instance is shared: the companion creates it lazily, and the static getter
 * and setter only read or replace it.
 */
package com.tools.box.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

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

    /**
     * Shared slot read by both getInstance methods; it stays null until the companion creates a
     * fragment or setInstance fills it.
     */
    private static HomeToolsFragment instance;

    public static final class ToolsFragmentCompanion {
        private ToolsFragmentCompanion() {
        }

        /**
         * Creates the fragment on the first call and returns that same object afterwards, unless
         * setInstance has put a different one in the slot.
         */
        public HomeToolsFragment getInstance() {
            if (instance==null) {
                instance = new HomeToolsFragment();
            }
            return instance;
        }
    }

    /**
     * Unlike the companion method, this returns the current value without creating one, so it is
     * null before the first creation.
     */
    public static HomeToolsFragment getInstance() {
        return instance;
    }

    public static void setInstance(HomeToolsFragment fragment) {
        instance = fragment;
    }

    private GqzqBinding binding;

    private final GqzqBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent; the fragment framework attaches the returned root view
        // itself.
        binding = GqzqBinding.inflate(layoutInflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupListeners();
    }

    private final void setupListeners() {
        // Initialised before any listener is attached, so every tap on a scan item runs after this
        // setup.
        ScanUtils.Companion.init(requireActivity());
        // Handlers are static and take the fragment explicitly; the clicked view is passed along
        // but never read.
        getBinding().topItem1.setOnClickListener(view -> onMagnifierClick(this, view));
        getBinding().topItem2.setOnClickListener(view -> onCameraClick(this, view));
        getBinding().topItem3.setOnClickListener(view -> onScanClick(this, view));
        getBinding().mainItem1.setOnClickListener(view -> onCompassClick(this, view));
        getBinding().mainItem2.setOnClickListener(view -> onRulerClick(this, view));
        getBinding().mainItem3.setOnClickListener(view -> onLevelClick(this, view));
        getBinding().mainItem4.setOnClickListener(view -> onRubbishClick(this, view));
        getBinding().mainItem5.setOnClickListener(view -> onScreenClick(this, view));
    }

    private static final void onMagnifierClick(HomeToolsFragment fragment, View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the tap arrives.
        NewCameraMagnifygActivity.Companion.start(fragment.requireActivity(), NewCameraMagnifygActivity.TYPE_MAGNIFIER);
    }

    private static final void onCameraClick(HomeToolsFragment fragment, View view) {
        NewCameraMagnifygActivity.Companion.start(fragment.requireActivity(), NewCameraMagnifygActivity.TYPE_CAMERA);
    }

    private static final void onScanClick(HomeToolsFragment fragment, View view) {
        NewCameraMagnifygActivity.Companion.start(fragment.requireActivity(), NewCameraMagnifygActivity.TYPE_SCAN);
    }

    private static final void onCompassClick(HomeToolsFragment fragment, View view) {
        // getContext serves as both the launcher and the Intent source, and it returns null once
        // the fragment is detached.
        fragment.getContext().startActivity(new Intent(fragment.getContext(), CompassActivity.class));
    }

    private static final void onLevelClick(HomeToolsFragment fragment, View view) {
        fragment.getContext().startActivity(new Intent(fragment.getContext(), LevelActivity.class));
    }

    private static final void onRulerClick(HomeToolsFragment fragment, View view) {
        fragment.getContext().startActivity(new Intent(fragment.getContext(), RulerActivity.class));
    }

    private static final void onRubbishClick(HomeToolsFragment fragment, View view) {
        fragment.getContext().startActivity(new Intent(fragment.getContext(), RubbishActivity.class));
    }

    private static final void onScreenClick(HomeToolsFragment fragment, View view) {
        fragment.getContext().startActivity(new Intent(fragment.getContext(), ScreenActivity.class));
    }

}
