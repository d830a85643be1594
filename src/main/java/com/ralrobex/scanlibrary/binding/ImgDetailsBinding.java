/*
 * Declares the image-details layout's views as public final fields and inflates
 * activity_img_details through the data-binding library. The constructor receives nine views but
 * stores only six, so the other three have no field here.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.LayoutIds;

public abstract class ImgDetailsBinding extends ViewDataBinding {

  public final android.widget.ImageView backIcon;
  public final androidx.recyclerview.widget.RecyclerView imageList;
  public final android.widget.LinearLayout leftPanel;
  public final android.widget.LinearLayout rightPanel;
  public final android.widget.ImageView starIcon;
  public final android.widget.TextView titleText;

  // shareIcon, shareText and picCompare are not kept as fields
  protected ImgDetailsBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.ImageView backIcon, android.widget.LinearLayout leftPanel
    , android.widget.LinearLayout rightPanel, android.widget.ImageView shareIcon
    , android.widget.ImageView shareText, android.widget.ImageView starLayout
    , android.widget.TextView titleText, android.widget.TextView picCompare
    , androidx.recyclerview.widget.RecyclerView imageList) {
    super(bindingComponent, root, localFieldCount);
    this.backIcon = backIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    // The starLayout argument is the one stored as starIcon.
    this.starIcon = starLayout;
    this.titleText = titleText;
    this.imageList = imageList;
  }

  public static ImgDetailsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ImgDetailsBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates with no parent and no attach, so the returned root is not yet in any view
      // hierarchy. The result is cast to this type.
      return (ImgDetailsBinding) ViewDataBinding
      .inflateInternal(inflater, LayoutIds.activity_img_details, null, false, component);
  }
}
