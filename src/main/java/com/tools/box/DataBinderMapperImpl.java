/*
 * Lets the data binding runtime turn an inflated view into its generated binding class.
 * getDataBinder translates a layout resource id into a local constant from 1 to 10 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected layout tag
 * before constructing the binding. getLayoutId goes the other way, from tag string to layout id,
 * through InnerLayoutIdLookup. collectDependencies returns the mappers of two libraries so their
 * layouts are resolved too. The two lookup tables must be kept in step whenever a layout is added
 * or removed.
 */
package com.tools.box;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.box.binding.MagnifyingBindingImpl;
import com.tools.box.binding.MainTabBinding;
import com.tools.box.binding.MainTabBindingImpl;
import com.tools.box.binding.RunLayoutBindingImpl;
import com.tools.box.binding.ToolsWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, which
   * getDataBinder treats as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYCALCULATOR = 1;

  private static final int LAYOUT_ACTIVITYMAGNIFYING = 2;

  private static final int LAYOUT_ACTIVITYMAINTOOLS = 3;

  private static final int LAYOUT_ACTIVITYMUYULAYOUT = 4;

  private static final int LAYOUT_ACTIVITYRUNLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYTOOLSWEBVIEW = 6;

  private static final int LAYOUT_FRAGMENTGQZQ = 7;

  private static final int LAYOUT_FRAGMENTNEWHOMETOOLS = 8;

  private static final int LAYOUT_FRAGMENTNEWTOOLS = 9;

  private static final int LAYOUT_TITLEBARTOOL = 10;

  /**
   * Keyed by layout resource id and filled once, with all ten layouts, in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.activity_calculator, LAYOUT_ACTIVITYCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.activity_magnifying, LAYOUT_ACTIVITYMAGNIFYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.activity_main_tools, LAYOUT_ACTIVITYMAINTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.activity_mu_yu_layout, LAYOUT_ACTIVITYMUYULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.activity_run_layout, LAYOUT_ACTIVITYRUNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.activity_tools_web_view, LAYOUT_ACTIVITYTOOLSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.fragment_gqzq, LAYOUT_FRAGMENTGQZQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.fragment_new_home_tools, LAYOUT_FRAGMENTNEWHOMETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.fragment_new_tools, LAYOUT_FRAGMENTNEWTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.title_bar_tool, LAYOUT_TITLEBARTOOL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added; the runtime consults them for layouts that
    // are not listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrobex.scanlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id that is not in the table, so another mapper can handle it. For a
   * known layout, a missing tag throws a RuntimeException and any other tag throws an
   * IllegalArgumentException; only the tag ending in _0 is accepted for each layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALCULATOR: {
          if("layout/activity_calculator_0".equals(tag)) {
            // The binding class is chosen here per layout, not derived from the layout's name; for
            // example, activity_calculator yields UserInfoBindingImpl and fragment_new_tools
            // yields SettingBindingImpl.
            return new com.tools.box.binding.UserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGNIFYING: {
          if("layout/activity_magnifying_0".equals(tag)) {
            return new MagnifyingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnifying is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTOOLS: {
          if("layout/activity_main_tools_0".equals(tag)) {
            return new MainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUYULAYOUT: {
          if("layout/activity_mu_yu_layout_0".equals(tag)) {
            return new MainTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mu_yu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUNLAYOUT: {
          if("layout/activity_run_layout_0".equals(tag)) {
            return new RunLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_run_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLSWEBVIEW: {
          if("layout/activity_tools_web_view_0".equals(tag)) {
            return new ToolsWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tools_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGQZQ: {
          if("layout/fragment_gqzq_0".equals(tag)) {
            return new com.tools.box.binding.GqzqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gqzq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOMETOOLS: {
          if("layout/fragment_new_home_tools_0".equals(tag)) {
            return new com.tools.box.binding.FlowLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWTOOLS: {
          if("layout/fragment_new_tools_0".equals(tag)) {
            return new com.tools.box.binding.SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARTOOL: {
          if("layout/title_bar_tool_0".equals(tag)) {
            return new com.tools.box.binding.TitleBarToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_tool is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The multi-root variant returns null for a null or empty array and checks only the tag of
   * views[0]. The switch has no cases, so every layout, known or not, ends in null once the tag
   * check passes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its layout; a null or unknown tag gives 0, while
   * layout/title_bar_tool_0 gives Layout.title_bar_tool.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Held in a nested class, so the map is built on first use of getLayoutId rather than when the
   * mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_calculator_0", Layout.activity_calculator);
      sKeys.put("layout/activity_magnifying_0", Layout.activity_magnifying);
      sKeys.put("layout/activity_main_tools_0", Layout.activity_main_tools);
      sKeys.put("layout/activity_mu_yu_layout_0", Layout.activity_mu_yu_layout);
      sKeys.put("layout/activity_run_layout_0", Layout.activity_run_layout);
      sKeys.put("layout/activity_tools_web_view_0", Layout.activity_tools_web_view);
      sKeys.put("layout/fragment_gqzq_0", Layout.fragment_gqzq);
      sKeys.put("layout/fragment_new_home_tools_0", Layout.fragment_new_home_tools);
      sKeys.put("layout/fragment_new_tools_0", Layout.fragment_new_tools);
      sKeys.put("layout/title_bar_tool_0", Layout.title_bar_tool);
    }
  }
}
