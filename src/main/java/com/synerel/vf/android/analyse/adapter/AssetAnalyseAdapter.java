/*
 * Feeds a list with asset rows. setItems replaces the adapter's own list and triggers a refresh.
 * getView inflates or reuses a row, fills its icon, name and amount from the AssetItem at that
 * position, and makes the row open the item's detail URL in CommonWebViewActivity. Widgets are
 * looked up once per inflated row through AssetViewHolder and kept in the row's tag.
 */
package com.synerel.vf.android.analyse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.analyse.model.AssetItem;
import com.synerel.vf.android.comwebview.activity.CommonWebViewActivity;

import java.util.ArrayList;

/**
 * 分析资产adapter
 */
public class AssetAnalyseAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<AssetItem> items = new ArrayList<AssetItem>();

    public AssetAnalyseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until setItems is called again.
     */
    public void setItems(ArrayList<AssetItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // The size check only covers an empty list; any other out-of-range index still throws from
        // get.
        return items.size() > 0 ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final AssetItem item = items.get(i);
        AssetViewHolder holder;
        View view = convertView;
        // A new row is inflated and its holder stored as the tag. A recycled row returns the
        // holder that was set when it was first inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.asset_item_layout, viewGroup, false);
            holder = new AssetViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (AssetViewHolder) view.getTag();
        }
        ImageLoader.getInstance().displayImage(item.getIconUrl(), holder.iconImage);
        holder.productName.setText(item.getProductName());
        holder.amountText.setText(item.getAmount());
        // The listener is set on every call because a recycled row would otherwise keep the click
        // target of the item it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(CommonWebViewActivity.createIntent(context, "示例平台", item.getDetailUrl()));
            }
        });
        return view;
    }

    class AssetViewHolder {
        @Bind(R.id.icon_image)
        ImageView iconImage;
        @Bind(R.id.product_name)
        TextView productName;
        @Bind(R.id.product_amount)
        TextView amountText;

        public AssetViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
