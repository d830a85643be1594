package com.tools.box.tools;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.box.Layout;
import com.tools.box.ToolsActivity;
import com.tools.box.launcher.ToolLauncher;

/** 搜索: every tool's name as a button, narrowed by the typed text; a click opens the tool. */
public class SearchActivity extends ToolsActivity {
    ViewGroup root;
    Toolbar toolbar;
    RecyclerView rv;
    EditText edittext1;
    FrameLayout search_ad_layout;

    @Override
    protected void onCreate(Bundle bundle) {
        getIntent().putExtra("标题", "搜索");
        getIntent().putExtra("功能", ToolLauncher.names());
        super.onCreate(bundle);
        edittext1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ToolsActivity.ButtonAdapter) rv.getAdapter()).getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(Layout.activity_search);
    }
}
