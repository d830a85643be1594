/*
 * Turns an inflated data-binding layout into its generated binding class. getDataBinder takes a
 * layout resource id, maps it through a sparse table to a local number from 1 to 7, checks the
 * root view's tag and builds the matching binding. getLayoutId runs the other way, from tag string
 * to resource id. The two tables and the switch must list the same seven layouts, and a layout in
 * only one of them yields null or 0. activity_new_camera_magnify and discerntips_dialog_layout
 * from LayoutIds are in neither table, so they get no binding here.
 */
package com.ralrobex.scanlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.binding.BodyScanBindingImpl;
import com.ralrobex.scanlibrary.binding.CardScanInfoBinding;
import com.ralrobex.scanlibrary.binding.DetailsImgBinding;
import com.ralrobex.scanlibrary.binding.ImageSourceListBinding;
import com.ralrobex.scanlibrary.binding.ItemScoreBinding;
import com.ralrobex.scanlibrary.binding.PicStyleBindingImpl;
import com.ralrobex.scanlibrary.binding.SourceSelectBinding;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBODYSCAN = 1;

  private static final int LAYOUT_ACTIVITYCARDSCAN = 2;

  private static final int LAYOUT_ACTIVITYIMGDETAILS = 3;

  private static final int LAYOUT_ACTIVITYPICSTYLELAYOUT = 4;

  private static final int LAYOUT_ACTIVITYSDSOURCES = 5;

  private static final int LAYOUT_DISCERNITEMLAYOUT = 6;

  private static final int LAYOUT_FRAGMENTIMAGESOURCE = 7;

  /**
   * Keyed by layout resource id and valued by the local numbers above; sized for its seven
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_body_scan, LAYOUT_ACTIVITYBODYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_card_scan, LAYOUT_ACTIVITYCARDSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_img_details, LAYOUT_ACTIVITYIMGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_pic_style_layout, LAYOUT_ACTIVITYPICSTYLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_sdsources, LAYOUT_ACTIVITYSDSOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.discern_item_layout, LAYOUT_DISCERNITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_image_source, LAYOUT_FRAGMENTIMAGESOURCE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0, fails the check below and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view not inflated through data binding carries no marker tag and fails here with a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBODYSCAN: {
          // The tag must match exactly, including the _0 suffix; for example, a view tagged
          // layout/activity_body_scan_1 throws IllegalArgumentException instead of returning null.
          if("layout/activity_body_scan_0".equals(tag)) {
            return new BodyScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_body_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDSCAN: {
          if("layout/activity_card_scan_0".equals(tag)) {
            return new CardScanInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMGDETAILS: {
          if("layout/activity_img_details_0".equals(tag)) {
            return new DetailsImgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_img_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICSTYLELAYOUT: {
          if("layout/activity_pic_style_layout_0".equals(tag)) {
            return new PicStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_style_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSDSOURCES: {
          if("layout/activity_sdsources_0".equals(tag)) {
            return new SourceSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sdsources is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCERNITEMLAYOUT: {
          if("layout/discern_item_layout_0".equals(tag)) {
            return new ItemScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for discern_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGESOURCE: {
          if("layout/fragment_image_source_0".equals(tag)) {
            return new ImageSourceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_source is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root layouts get no binding: this overload returns null for every id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unlisted tag both give 0, the same value the sparse lookup uses for an
    // absent layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested so the string map is built on the first getLayoutId call, not when the mapper class
   * loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      // Each key is the tag getDataBinder compares against, mapped back to the same resource id
      // used in the sparse table.
      sKeys.put("layout/activity_body_scan_0", LayoutIds.activity_body_scan);
      sKeys.put("layout/activity_card_scan_0", LayoutIds.activity_card_scan);
      sKeys.put("layout/activity_img_details_0", LayoutIds.activity_img_details);
      sKeys.put("layout/activity_pic_style_layout_0", LayoutIds.activity_pic_style_layout);
      sKeys.put("layout/activity_sdsources_0", LayoutIds.activity_sdsources);
      sKeys.put("layout/discern_item_layout_0", LayoutIds.discern_item_layout);
      sKeys.put("layout/fragment_image_source_0", LayoutIds.fragment_image_source);
    }
  }
}
