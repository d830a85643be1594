/*
 * Lists tools as buttons. onCreate reads a comma-separated "功能" extra, wraps each entry in a map
 * under the key "name", and hands that list to ButtonAdapter in a two-span staggered grid. Tapping
 * a button passes its name to a series of ToolLauncher methods. The adapter also implements
 * Filterable to narrow the buttons by name: allItems keeps the full list, while filteredItems is
 * what the grid shows. The toolbar title comes from the "标题" extra, and its navigation icon acts
 * as back.
 */
package com.tools.box;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.tools.box.launcher.ToolLauncher;

import java.util.ArrayList;
import java.util.HashMap;

import app.statusbar.StatusBar;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

public class ToolsActivity extends AppCompatActivity {

    ViewGroup rootView;
    Toolbar toolbar;
    RecyclerView recyclerView;

   public class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder> implements Filterable {
      Context context;
      /**
       * allItems is the activity's full list. filteredItems starts as that same list object and is
       * later replaced by the filter's results.
       */
      ArrayList<HashMap<String, Object>> allItems;
      ArrayList<HashMap<String, Object>> filteredItems;

      public ButtonAdapter(Context context, ArrayList<HashMap<String, Object>> arrayList) {
         this.context = context;
         LayoutInflater.from(context);
         allItems = arrayList;
         filteredItems = arrayList;
      }

      public Filter getFilter() {
         Filter filter = new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
               // Matching is a case-insensitive substring test: with the query "Cal", a tool named
               // "calculator" matches because both sides are lower-cased.
               String lowerCase = charSequence.toString().toLowerCase();
               // An empty query brings back the whole list rather than an empty result.
               if (lowerCase.isEmpty()) {
                  filteredItems = allItems;
               } else {
                  ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
                  for (int i = 0; i < allItems.size(); i++) {
                     if (String.valueOf(allItems.get(i).get("name")).toLowerCase().contains(lowerCase)) {
                        arrayList.add(allItems.get(i));
                     }
                  }
                  filteredItems = arrayList;
               }
               Filter.FilterResults filterResults = new Filter.FilterResults();
               filterResults.values = filteredItems;
               return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
               // Filter calls this on the UI thread with the result of performFiltering.
               // notifyDataSetChanged redraws every row, since no per-item difference is worked
               // out.
               filteredItems = (ArrayList<HashMap<String, Object>>) filterResults.values;
               notifyDataSetChanged();
            }
        };
         return filter;
      }

      @Override
      public int getItemCount() {
         // Counts only the filtered list, so rows outside the current matches are never bound.
         return filteredItems.size();
      }

      @Override
      public ButtonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
          View view = View.inflate(context, Layout.item_button, null);
         return new ButtonViewHolder(view);
      }

      @Override
      public void onBindViewHolder(ButtonViewHolder buttonViewHolder, int i) {
          buttonViewHolder.button.setText((CharSequence) filteredItems.get(i).get("name"));
          // The listener is set again at every bind, replacing whatever a recycled holder had from
          // its previous item.
          buttonViewHolder.button.setOnClickListener(
                  (view) -> {
                  // Every launcher method below receives the same name string, one after another.
                  ToolLauncher.routeTool(ToolsActivity.this,String.valueOf(filteredItems.get(i).get("name")));
                  ToolLauncher.launchTool(ToolsActivity.this,String.valueOf(filteredItems.get(i).get("name")));
                  ToolLauncher.openTool(ToolsActivity.this,String.valueOf(filteredItems.get(i).get("name")));
                  ToolLauncher.startTool(ToolsActivity.this,String.valueOf(filteredItems.get(i).get("name")));
                  ToolLauncher.showTool(ToolsActivity.this,String.valueOf(filteredItems.get(i).get("name")));
                  ToolLauncher.handleTool(ToolsActivity.this,String.valueOf(filteredItems.get(i).get("name")));
                  ToolLauncher.dispatchTool(ToolsActivity.this,String.valueOf(filteredItems.get(i).get("name")));
                  ToolLauncher.navigateTool(ToolsActivity.this,String.valueOf(filteredItems.get(i).get("name")));
                  ToolLauncher.selectTool(ToolsActivity.this,String.valueOf(filteredItems.get(i).get("name")));
                  }
          );
      }

      class ButtonViewHolder extends RecyclerView.ViewHolder {
          MaterialButton button;

          public ButtonViewHolder(View itemView) {
              super(itemView);
              button = itemView.findViewById(IdRes.button1);
          }
      }
   }
    private HashMap<String, Object> currentItem = new HashMap<>();
   private final ArrayList<HashMap<String, Object>> items = new ArrayList<>();

    @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(Layout.activity_tools);
        ButterKnife.bind(this);
      rootView = findViewById(IdRes.root);
      toolbar = findViewById(IdRes.toolbar);
      recyclerView = findViewById(IdRes.rv);

      StatusBar statusBar = StatusBar.with(this);
      statusBar.statusBarDarkFont(true);
      statusBar.statusBarColor(ColorResources.appbarColor);
      statusBar.navigationBarColor(ColorResources.backgroundColor);
      statusBar.fitsSystemWindows(true);
      statusBar.init();
      toolbar.setTitle(getIntent().getStringExtra("标题"));
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      toolbar.setNavigationOnClickListener((view) -> {


            onBackPressed();
      });
      recyclerView.setItemViewCacheSize(9999);
      // split drops trailing empty strings, so "a,b," gives two tools, while "a,,b" gives three,
      // one with an empty name. If the extra is missing, split runs on null and onCreate throws.
      String[] arr = getIntent().getStringExtra("功能").split(",");
      String[] arrIdTmp = arr;

      int myindex;
      for(myindex = 0; myindex < arrIdTmp.length; ++myindex) {
         String item = arrIdTmp[myindex];
         // Each entry needs its own map; reusing one map would make every row show the last name.
         currentItem = new HashMap<>();
         currentItem.put("name", item);
         items.add(currentItem);
      }
      Fade transition = new Fade();
      // Starts a fade that applies to the layout changes made next, such as the grid filling in.
      TransitionManager.beginDelayedTransition(rootView, transition);
      recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
      ButtonAdapter adapter = new ButtonAdapter(this, items);
      recyclerView.setAdapter(adapter);
      recyclerView.getAdapter().notifyDataSetChanged();
   }
}
