/*
 * Backs a grid of ItemFinanceModel cells. getView reuses or inflates mine_finance_gird_item and
 * keeps a FinanceGridViewHolder in the view's tag. bindItem fills in name, profit, icon and click
 * handling for the item at that position. The shared amountVisible flag decides whether profit is
 * shown or masked. updateItems and setAmountVisible change the data or that flag and then call
 * notifyDataSetChanged, so every visible cell is bound again.
 */
package com.synerel.vf.android.homepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.homepage.api.model.ItemFinanceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的理财模块gridview
 */
public class MineFinanceGridAdapter extends BaseAdapter {

    /**
     * bindItem reads this on each bind. When it is false, every profit text shows a fixed mask
     * instead of the item's value.
     */
    private boolean amountVisible;
    /**
     * updateItems replaces the contents of this list in place instead of swapping the reference.
     */
    protected List<ItemFinanceModel> items = new ArrayList<ItemFinanceModel>();
    private final Context context;
    private final MineContract.Presenter clickListener;

    /**
     * items starts empty, so the grid shows nothing until updateItems is called.
     */
    public MineFinanceGridAdapter(Context context, boolean amountVisible, MineContract.Presenter clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.amountVisible = amountVisible;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a fresh inflation creates a holder. A recycled convertView already carries one in
        // its tag, so the cast below finds a holder in both cases.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.mine_finance_gird_item, parent, false);
            view.setTag(new FinanceGridViewHolder(view));
        }
        bindItem((FinanceGridViewHolder) view.getTag(), position);
        return view;
    }

    public class FinanceGridViewHolder {
        @Bind(R.id.tv_finance_name)
        TextView tvFinanceName;
        @Bind(R.id.tv_finance_profit)
        TextView tvFinanceProfit;
        @Bind(R.id.ll_finance_container)
        View financeContainer;
        @Bind(R.id.iv_finance_show)
        ImageView ivFinanceShow;

        public FinanceGridViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Text and icon are written on both branches because a recycled holder still shows the last
     * item's content. A branch that set nothing would leave that stale content on screen.
     */
    private void bindItem(final FinanceGridViewHolder holder, int position) {
        final ItemFinanceModel item = (ItemFinanceModel) getItem(position);
        holder.tvFinanceName.setText(StringUtils.isEmpty(item.moduleShowName) ? "" : item.moduleShowName);
        // Masking ignores the item's text entirely; for example, a profit of 12.50 shows as
        // "****".
        if(!amountVisible){
            maskText(holder.tvFinanceProfit);
        }else{
            holder.tvFinanceProfit.setText(StringUtils.isEmpty(item.textShowName) ? "" : item.textShowName);
        }

        // ImageLoader loads the URL asynchronously. On failure the cell falls back to the white
        // colour resource; on success the bitmap is set directly.
        if (!StringUtils.isEmpty(item.moduleIconUrl)) {
            ImageLoader.getInstance().displayImage(item.moduleIconUrl, holder.ivFinanceShow, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    holder.ivFinanceShow.setImageResource(R.color.bg_white_FFFFFF);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    holder.ivFinanceShow.setImageBitmap(loadedImage);
                }
            });
        } else {
            // Cancelling first stops a load started earlier for this recycled ImageView from
            // landing on top of the blank image.
            ImageLoader.getInstance().cancelDisplayTask(holder.ivFinanceShow);
            holder.ivFinanceShow.setImageResource(R.color.bg_white_FFFFFF);
        }

        final String textUrl = item.textUrl;
        // Each new listener captures this item's textUrl and actionPoint, so a tap reports the
        // cell that was tapped.
        if (StringUtils.isEmpty(textUrl)) {
            holder.financeContainer.setClickable(false);
        } else {
            final String actionPoint = item.actionPoint;
            holder.financeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onMineLinkClick(textUrl, actionPoint, new String[0]);
                }
            });
        }
    }

    /**
     * Clears and refills the existing list, then notifies once. newItems must not be null, because
     * addAll would throw.
     */
    public void updateItems(boolean amountVisible,List<ItemFinanceModel> newItems) {
        this.amountVisible = amountVisible;
        this.items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setAmountVisible(boolean visible){
        amountVisible = visible;
        notifyDataSetChanged();
    }


    private void maskText(TextView textView){
        textView.setText("****");
    }
}
