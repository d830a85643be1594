/*
 * Shows a list of recognition results in a RecyclerView, one row per DiscernInfoBean.
 * onCreateViewHolder inflates the row layout through data binding and keeps only the root view in
 * the holder. onBindViewHolder recovers the binding from that root and writes the bean's name and,
 * when present, its score as a percentage. The adapter keeps the list passed to it rather than a
 * copy, so later changes to that list show only after the usual notify calls.
 */
package com.ralrobex.scanlibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.scanlibrary.LayoutIds;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.binding.ItemDiscernBaseBinding;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class DiscernAdapter extends  RecyclerView.Adapter<DiscernAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<DiscernInfoBean> dataList;


    public DiscernAdapter( Context context,  ArrayList<DiscernInfoBean> dataList) {
        super();
        this.context = context;
        this.dataList = dataList;
    }

    public final ArrayList<DiscernInfoBean> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the binding stays tied
        // to the root view, and onBindViewHolder relies on that.
        final Object databind = DataBindingUtil.inflate(LayoutInflater.from(this.context), LayoutIds.discern_item_layout, parent, false);
        final View root = ((ItemDiscernBaseBinding)databind).getRoot();
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder,  int position) {
        final ItemDiscernBaseBinding itemBinding = (ItemDiscernBaseBinding)DataBindingUtil.getBinding(holder.itemView);
        // If the row view carries no binding, the row is left as it was.
        if (itemBinding  != null )	{
            final DiscernInfoBean bean = (DiscernInfoBean) this.getDataList().get(position);
            if(!TextUtils.isEmpty(bean.getScore())){
                // score rounded half-up to two places, shown as a percentage
                final double	result = new BigDecimal(bean.getScore()).setScale(2, 4).multiply(new BigDecimal(100)).doubleValue();
                itemBinding.scoreView.setVisibility(View.VISIBLE);
                itemBinding.scoreView.setText("相似度："+result +"%");
            }else{
                itemBinding.scoreView.setVisibility(View.GONE);
            }
            itemBinding.nameView.setText("相似物："+bean.getName());


        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(
                final View itemView) {
            super(itemView);
        }
    }
}
