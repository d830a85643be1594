/*
 * Takes text typed by the user, keeps only the first URL-like piece of it and fetches that address
 * with the system WebView user agent, handing the response to WebPictureLoadCallback.
 * extractImageUrls pulls image sources out of HTML img tags with a regex. The inner ImageAdapter
 * shows rows of image sources as cards loaded by Glide. Tapping a card opens a preview dialog
 * whose save button loads the image again as a bitmap for SaveBitmapTarget.
 */
package com.tools.box.tools;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.Layout;
import com.tools.box.StringRes;
import com.tools.box.ColorResources;
import com.tools.box.IdRes;
import com.tools.box.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import libs.net.http.UploadRequest;
import app.statusbar.StatusBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class WebPictureActivity extends AppCompatActivity {
  @BindView(IdRes.root) ViewGroup root;
  @BindView(IdRes.toolbar) Toolbar toolbar;
  @BindView(IdRes.textInputLayout) TextInputLayout textInputLayout;
  @BindView(IdRes.textInputEditText) TextInputEditText textInputEditText;
  @BindView(IdRes.fab) ExtendedFloatingActionButton fab;
  @BindView(IdRes.rv) RecyclerView rv;
  HashMap<String,Object> params = new HashMap<>();
  /**
   * ImageAdapter reads each row only through the key "img", whose value is passed to Glide as the
   * image source.
   */
  ArrayList<HashMap<String,Object>> items = new ArrayList<>();
  
  @Override
  protected void onCreate(Bundle _savedInstanceState) {
    super.onCreate(_savedInstanceState);
    setContentView(Layout.activity_web_picture);
    ButterKnife.bind(this);
    StatusBar statusBar = StatusBar.of(this);
    statusBar.setLightStatusBar(true);
    statusBar.setStatusBarColor(ColorResources.appbarColor);
    statusBar.setNavigationBarColor(ColorResources.backgroundColor);
    statusBar.setLightNavigationBar(true);
    statusBar.apply();
    
    toolbar.setTitle(getString(StringRes.网页图片提取));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
       public void onClick(View v) {
        onBackPressed();
      }});
    // Keeps up to 9999 off-screen rows cached rather than recycled, so rows scrolled back into
    // view come from the cache without another bind and Glide load.
    rv.setItemViewCacheSize(9999);
    textInputEditText.addTextChangedListener(new TextWatcher() {
        public void beforeTextChanged(CharSequence _param1, final int _param2, final int _param3, final int _param4) {
        	// Clears any earlier "enter a URL" error as soon as the user edits the field.
        	textInputLayout.setErrorEnabled(false);
        }
        public void onTextChanged(CharSequence _param1, final int _param2, final int _param3, final int _param4) {
        }
        public void afterTextChanged(Editable _param1) {
        }});
        fab.setOnClickListener(_view -> {
            // Empty input shows the error in the layout and no request is started.
            if(TextUtils.isEmpty(textInputEditText.getText())){
                textInputLayout.setError(getString(StringRes.请输入网址));
                textInputLayout.setErrorEnabled(true);
            }else{
                BitmapUtils.requestStoragePermission(this);
                // Only the first match of extractUrl is requested, so surrounding words are
                // dropped and the URL ends at the first space or at any character outside its
                // allowed set.
                UploadRequest request = UploadRequest.create(this, extractUrl(String.valueOf(textInputEditText.getText())));
                request.addHeader("Charset", "UTF-8");
                // Sends the device's default WebView user agent, so the request identifies itself
                // like the system browser component.
                request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this));
                request.setCallback(new WebPictureLoadCallback(this));
                request.start();
            }
        });

  }
  /**
   * Finds img tags, case-insensitively, whose src value ends in one of the listed image extensions
   * followed by a word boundary, and returns the sources in document order. Anything after the
   * extension, such as a query string, is left out. The result is an empty list when nothing
   * matches.
   */
  public static List<String> extractImageUrls(String htmlSource){
        List<String> result = new ArrayList<String>();
        String img = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?" + "([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.gif|\\.png|\\.jpe|\\.jpeg|\\.pic)" + "\\b)[^>]*>";
        Pattern p = Pattern.compile(img, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(htmlSource);
        while (m.find()){
            String quote = m.group(1);
            // Group 2 may contain spaces, so an unquoted value can run into later attributes; only
            // the text before the first whitespace is kept. For example, src=a.png alt=x.gif makes
            // group 2 "a.png alt=x.gif", and the code keeps "a.png".
            String src = (quote == null || quote.trim().length() == 0) ? m.group(2).split("\\s+")[0] : m.group(2);
            result.add(src); 
        }
        return result;

    }
    /**
     * Returns the first substring that looks like an http, https or ftp URL, or like a bare dotted
     * host with a two-to-four-letter ending, with an optional port and path. The buffer only ever
     * holds that single match, and an empty string comes back when nothing matches.
     */
    public static String extractUrl(String _string) {
    String t = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((www.)|[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
    String group;
    Pattern p = Pattern.compile(t);
    Matcher m = p.matcher(_string);
    StringBuffer tt = new StringBuffer();
    if (m.find()) {
    group = m.group();
    tt.append(group);
    }

    return tt.toString();
    }
    
    /**
     * Inner, not static, so it can use the activity as Glide's context and read its resources and
     * layouts. Each row is a card with one image, and a tap opens a preview dialog.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        ArrayList<HashMap<String,Object>> items;
        public ImageAdapter(ArrayList<HashMap<String, Object>> itemsList) {
          items = itemsList;
        }
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(Layout.item_bz1, null);

            // Inflating without a parent leaves the view without layout params, so they are set
            // here: the full row width, and a height that follows the content.
            v.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
            return new ImageViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
            View view = holder.itemView;
            CardView cardview = view.findViewById(IdRes.cardview1);
            ImageView tp = view.findViewById(IdRes.tp1);
            // thumbnail(0.1f) shows a version at one tenth of the size first, while the full image
            // loads.
            Glide.with(WebPictureActivity.this)
            	.load(items.get(position).get("img"))
            	.thumbnail(0.1f)
            	.fitCenter()
            	.priority(Priority.IMMEDIATE)
        		.into(tp);
            // Each tap builds a new dialog holding a large preview plus cancel and save buttons.
            cardview.setOnClickListener(v -> {
                AlertDialog dialog = new MaterialAlertDialogBuilder(WebPictureActivity.this).create();
	    final View inflate = View.inflate(WebPictureActivity.this, Layout.dialog_tp, null);
            	dialog.setView(inflate);
            	dialog.show();

            	ImageView imageView = (ImageView)inflate.findViewById(IdRes.imageView);
            	MaterialButton cancel = inflate.findViewById(IdRes.button1);
            	MaterialButton save = inflate.findViewById(IdRes.button2);
            	cancel.setText(StringRes.取消);
            	cancel.setBackgroundColor(getResources().getColor(ColorResources.itemBackColor));
            	cancel.setTextColor(getResources().getColor(ColorResources.editTextColor));
            	save.setText(StringRes.保存);
            	save.setBackgroundColor(getResources().getColor(ColorResources.zts));
            	save.setTextColor(getResources().getColor(ColorResources.white));
                
                Glide.with(WebPictureActivity.this)
                    .load(items.get(position).get("img"))
                     .thumbnail(0.1f)
                    .fitCenter()
                     .priority(Priority.IMMEDIATE)
                    .into(imageView);
            	cancel.setOnClickListener(Cancel -> {
                	dialog.dismiss();	
                });	
                save.setOnClickListener(v2->{    
                    dialog.dismiss();
                    try {
                        BitmapUtils.requestStoragePermission(WebPictureActivity.this);
                        // Loads the same source again as a Bitmap and passes it to
                        // SaveBitmapTarget, together with this adapter (the lambda's this) and the
                        // clicked save button.
                        Glide.with(WebPictureActivity.this)
                            .asBitmap()
                            .load(items.get(position).get("img"))
                            .into(new SaveBitmapTarget(this, v2));
                    }catch(Exception e){
                        }
                    });
		// The dialog's window is changed here, after show(). This local params shadows the
		// activity's field of the same name.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Integer division comes first, which gives about nine tenths of the screen width. For
		// example, 1080 px becomes 1080/10*9 = 972.
		params.width = getResources().getDisplayMetrics().widthPixels/10*9;
		dialog.getWindow().setAttributes(params);
            });
        }

        @Override
        public int getItemCount() {
          return items.size();
        }

        
        public class ImageViewHolder extends RecyclerView.ViewHolder {

          public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
          }
        }
    }
}
