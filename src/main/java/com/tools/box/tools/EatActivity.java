package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.binding.EatBinding;

/** 今天吃什么: shows the page named by the URL extra (the asset game). */
public final class EatActivity extends AppCompatActivity {
    private static final String URL_KEY = "url";

    private EatBinding binding;

    public static String getUrlKey() {
        return URL_KEY;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = EatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.includeTitle.titleText.setText("今天吃什么");
        binding.includeTitle.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(getIntent().getStringExtra(getUrlKey()));
    }
}
