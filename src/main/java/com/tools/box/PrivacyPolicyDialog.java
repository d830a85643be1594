/*
 * Shows a consent dialog that the user can close only with its agree or disagree button, and
 * reports the choice to the registered OnCheckedListener. The body text embeds two clickable
 * spans, and each opens PolicyToolsActivity with a title and a URL from AgreementConfig. The base
 * class calls createBinding from onCreateView, then calls setupViews and bindListeners from
 * onViewCreated. The listener must be set before a button is tapped, or the dialog dismisses
 * without reporting anything.
 */
package com.tools.box;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tools.box.binding.PrivacyDialogBinding;
import com.tools.box.dialog.BaseBindingDialogFragment;
import com.tools.box.setting.PolicyToolsActivity;
import com.tools.box.utils.SpannableTextBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyDialog extends BaseBindingDialogFragment<PrivacyDialogBinding> {
    /**
     * Stays null until setOnCheckedListener is called; the click handlers check for null, so the
     * dialog still dismisses but reports no result.
     */
    private OnCheckedListener listener;

    /**
     * Launches PolicyToolsActivity, passing the agreement title and AgreementConfig's user URL
     * under the companion's keys; setupViews attaches it to the segment appended just before it.
     */
    private ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            Intent intent = new Intent(getContext(), PolicyToolsActivity.class);
            intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "用户协议");
            intent.putExtra(PolicyToolsActivity.Companion.getContentKey(), AgreementConfig.Companion.getUserUrl());
            Context context = getContext();
            // getContext() is null once the fragment is detached, so the launch is skipped instead
            // of building on a missing context.
            if (context != null) context.startActivity(intent);
            ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));

        }

        // Turning off the default underline leaves the link marked only by the color set in
        // setupViews.
        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            ds.setUnderlineText(false);
        }
    };

    /**
     * Works like userAgreementSpan but passes the privacy title and AgreementConfig's privacy URL.
     */
    private ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            Intent intent = new Intent(getContext(), PolicyToolsActivity.class);
            intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "隐私政策");
            intent.putExtra(PolicyToolsActivity.Companion.getContentKey(), AgreementConfig.Companion.getPrivacyUrl());
            Context context = getContext();
            if (context != null) context.startActivity(intent);
            ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            ds.setUnderlineText(false);
        }
    };

    public PrivacyPolicyDialog() {
        // Width ratio 0.9 with height 0 makes the base size the window to 90% of the display width
        // with wrap-content height; for example, a 1080px wide display gives 972px.
        super(0.9f, 0f);
    }

    public interface OnCheckedListener {
        void onChecked(boolean checked);
    }

    /**
     * Keeps only one listener, so a later call replaces the earlier one.
     */
    public final void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        Intrinsics.checkNotNullParameter(onCheckedListener, "onCheckedListener");
        listener = onCheckedListener;
    }

    @Override
    public void setupViews() {
        // Blocks dismissal by back press or outside tap, so the dialog closes only through the two
        // buttons below.
        setCancelable(false);
        binding.titleText.setText("温馨提示");
        binding.welcomeText.setText("欢迎使用" + getResources().getString(StringRes.app_name) + "!");
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpan.onClick,
        // so the spans would draw but never fire.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());

        TextView contentText = binding.contentText;
        // Each segment is appended first and then given its span and color, so the calls follow
        // the text order.
        SpannableTextBuilder builder = new SpannableTextBuilder();
        builder.append("您可阅读完整的");
        builder.setColor(getResources().getColor(ColorResources.base_un_privacy_text));

        builder.append("《用户服务协议》");
        builder.appendClickable(userAgreementSpan);
        builder.setColor(getResources().getColor(ColorResources.base_privacy_text));

        builder.append("《隐私政策》");
        builder.appendClickable(privacyPolicySpan);
        builder.setColor(getResources().getColor(ColorResources.base_privacy_text));

        builder.append("各条款信息，来了解详细内容。如您同意，请点击“同意”开始接受我们的服务。");
        builder.setColor(getResources().getColor(ColorResources.base_un_privacy_text));
        // The built text replaces whatever the layout put in contentText.
        contentText.setText(builder.build());
    }

    @Override
    public void bindListeners() {
        // The lambdas pass the outer instance into the static handlers, which read its listener
        // field.
        binding.agreeText.setOnClickListener(view -> onConfirmClick(PrivacyPolicyDialog.this, view));
        binding.notAgreeText.setOnClickListener(view -> onCancelClick(PrivacyPolicyDialog.this, view));
    }

    /**
     * The listener is called with true before dismiss(), so it runs while the fragment is still
     * attached.
     */
    private static final void onConfirmClick(PrivacyPolicyDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        OnCheckedListener listener = dialog.listener;
        if (listener != null) listener.onChecked(true);
        dialog.dismiss();
    }

    /**
     * Mirrors onConfirmClick but reports false.
     */
    private static final void onCancelClick(PrivacyPolicyDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        OnCheckedListener listener = dialog.listener;
        if (listener != null) listener.onChecked(false);
        dialog.dismiss();
    }

    @Override
    public PrivacyDialogBinding createBinding() {
        // Inflates with the fragment's own layout inflater and no parent, because the base
        // onCreateView ignores the container it receives.
        PrivacyDialogBinding inflated = PrivacyDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        return inflated;
    }
}
