/*
 * Lists FinancialInfo entries in a ListView, one row each, with an optional icon, a label, a
 * description and an optional arrow. The list passed to the constructor is held, not copied, so
 * changes the caller makes show up once the adapter is notified. getView recycles rows through a
 * ViewHolder tag and sets every view on each call, because a reused row still carries the previous
 * item's state.
 */
package com.synerel.vf.android.usercenter.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.base.utils.DimenUtil;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.imageloader.ImageLoaderHelper;
import com.synerel.vf.android.usercenter.api.model.FinancialInfo;

import java.util.List;

public class FinancialListAdapter extends BaseAdapter {

    private Context context;
    private List<FinancialInfo> financialInfos;

    @Override
    public Object getItem(int position) {
        return getFinancialInfo(position);
    }

    public FinancialListAdapter(Context context, List<FinancialInfo> financialInfos) {
        this.context = context;
        this.financialInfos = financialInfos;
    }

    @Override
    public int getCount() {
        // financialInfos must not be null, as size() is called on it directly.
        return financialInfos.size();
    }

    public FinancialInfo getFinancialInfo(int position) {
        return financialInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled row, a new one is inflated from item_finacial and its holder is stored
        // as the tag so getTag can return it later.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_finacial, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FinancialInfo info = getFinancialInfo(position);
        // When the URL is empty the icon is set to GONE rather than left as it was, so a recycled
        // row never shows an earlier item's image.
        if(!StringUtils.isEmpty(info.getModuleIconUrl())){
            holder.itemIcon.setVisibility(View.VISIBLE);
            ImageLoaderHelper.display(info.getModuleIconUrl(), holder.itemIcon);
        } else {
            holder.itemIcon.setVisibility(View.GONE);
        }
        holder.itemLabelTv.setText(info.getModuleShowName());
        holder.itemDescTv.setText(info.getTextShowName());
        // Rows without a link hide the arrow and need less right padding
        if(StringUtils.isEmpty(info.getTextUrl())){
            holder.arrowImg.setVisibility(View.GONE);
            // Both branches set the arrow visibility and the padding, so a recycled row never
            // keeps the other branch's values.
            holder.itemDescTv.setPadding(0, 0, DimenUtil.dpToPx(context, 15.0F), 0);
        } else {
            holder.arrowImg.setVisibility(View.VISIBLE);
            holder.itemDescTv.setPadding(0, 0, DimenUtil.dpToPx(context, 26.0F), 0);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_icon)
        ImageView itemIcon;
        @Bind(R.id.item_label_tv)
        TextView itemLabelTv;
        @Bind(R.id.item_desc_tv)
        TextView itemDescTv;
        @Bind(R.id.arrow_img)
        ImageView arrowImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
