/*
 * Settings screen that fills a titled list and either finishes the hosting activity or opens the
 * agreement, privacy, about or feedback screen. The view is inflated in onCreateView, and
 * listeners are attached in onViewCreated. Both policy entries reuse one viewer activity, passing
 * it a title and an address from AgreementConfig under keys that the viewer's companion supplies.
 * A static instance is created lazily through the companion and cleared in onDestroy.
 */
package com.tools.box.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tools.box.AgreementConfig;
import com.tools.box.FeedBackActivity;
import com.tools.box.binding.SettingToolBinding;
import com.tools.box.dialog.BaseDialogFragment;
import com.tools.box.setting.AboutToolActivity;
import com.tools.box.setting.PolicyToolsActivity;

public final class SettingFragment extends BaseDialogFragment {

    public static final SettingFragmentCompanion companion = new SettingFragmentCompanion();

    /**
     * Shared slot, filled lazily by the companion or by setInstance, and cleared by onDestroy of
     * the object it holds.
     */
    private static SettingFragment instance;

    public static final class SettingFragmentCompanion {
        private SettingFragmentCompanion() {
        }

        /**
         * Builds a new fragment only when the slot is empty, for example after onDestroy has
         * cleared it; otherwise it returns the held one.
         */
        public SettingFragment getInstance() {
            if (instance==null) {
                instance = new SettingFragment();
            }
            SettingFragment settingFragment = instance;
            return settingFragment;
        }
    }

    /**
     * Reads the slot without creating anything, so it is null before the companion's first call or
     * after destruction.
     */
    public static SettingFragment getInstance() {
        return instance;
    }

    public static void setInstance(SettingFragment settingFragment) {
        instance = settingFragment;
    }

    private SettingToolBinding binding;

    public final SettingToolBinding getBinding() {
        SettingToolBinding settingToolBinding = binding;
        return settingToolBinding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
        binding = SettingToolBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older fragment's destruction from clearing a different
        // fragment installed through setInstance.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupListeners(view);
    }

    public void setupListeners(View view) {
        // Fixed title text for the included title bar.
        getBinding().includeTitle.titleText.setText("设置");
        getBinding().includeTitle.backImage.setOnClickListener(view1 -> onExitClick(this, view1));
        getBinding().userTv.setOnClickListener(view12 -> onAgreementClick(this, view12));
        getBinding().privacyTv.setOnClickListener(view13 -> onPrivacyClick(this, view13));
        getBinding().aboutTv.setOnClickListener(view14 -> onAboutClick(this, view14));
        getBinding().feedbackTv.setOnClickListener(view15 -> onFeedbackClick(this, view15));
    }

    private static final void onExitClick(SettingFragment settingFragment, View view) {
        // Back finishes the whole hosting activity rather than only removing this fragment.
        settingFragment.requireActivity().finish();
    }

    private static final void onAgreementClick(SettingFragment settingFragment, View view) {
        Intent intent = new Intent(settingFragment.requireActivity(), PolicyToolsActivity.class);
        // The viewer reads its title and content address under these two companion-supplied keys.
        intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "用户协议");
        intent.putExtra(PolicyToolsActivity.Companion.getContentKey(), AgreementConfig.Companion.getUserUrl());
        settingFragment.requireActivity().startActivity(intent);
    }

    /**
     * Same flow as the agreement entry, with the privacy title and address.
     */
    private static final void onPrivacyClick(SettingFragment settingFragment, View view) {
        Intent intent = new Intent(settingFragment.requireActivity(), PolicyToolsActivity.class);
        intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "隐私政策");
        intent.putExtra(PolicyToolsActivity.Companion.getContentKey(), AgreementConfig.Companion.getPrivacyUrl());
        settingFragment.requireActivity().startActivity(intent);
    }

    private static final void onAboutClick(SettingFragment settingFragment, View view) {
        Intent intent = new Intent(settingFragment.requireActivity(), AboutToolActivity.class);
        settingFragment.requireActivity().startActivity(intent);
    }

    private static final void onFeedbackClick(SettingFragment settingFragment, View view) {
        Intent intent = new Intent(settingFragment.requireActivity(), FeedBackActivity.class);
        settingFragment.requireActivity().startActivity(intent);
    }

}
