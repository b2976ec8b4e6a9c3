/*
 * Lists BindCardInfo entries as rows with a label, a description and an optional arrow. The
 * constructor keeps the caller's list itself, and getCount and getItem read it on each call, so
 * they reflect its current contents. getView reuses rows through a ViewHolder tag and resets every
 * view on each call, since recycled rows keep whatever the previous item set.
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
import com.synerel.vf.android.usercenter.api.model.BindCardInfo;

import java.util.List;

public class UserBankCardInfoAdapter extends BaseAdapter {

    private Context context;
    private List<BindCardInfo> bindCardInfos;

    @Override
    public Object getItem(int position) {
        return getBindCardInfo(position);
    }

    public UserBankCardInfoAdapter(Context context, List<BindCardInfo> bindCardInfos) {
        this.context = context;
        this.bindCardInfos = bindCardInfos;
    }

    @Override
    public int getCount() {
        // bindCardInfos must not be null, as size() is called on it directly.
        return bindCardInfos.size();
    }

    public BindCardInfo getBindCardInfo(int position) {
        return bindCardInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only a fresh row is inflated from item_back_card; its holder is stored as the tag so
            // getTag returns it on reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_back_card, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BindCardInfo info = getBindCardInfo(position);
        // When isEmpty reports true, the label is set to empty text rather than left alone, so a
        // reused row does not keep the previous card's label. The description below is handled the
        // same way.
        if (!StringUtils.isEmpty(info.getModuleShowName())) {
            holder.itemLabelTv.setText(info.getModuleShowName());
        } else {
            holder.itemLabelTv.setText("");
        }
        if (!StringUtils.isEmpty(info.getTextShowName())) {
            holder.itemDescTv.setText(info.getTextShowName());
        } else {
            holder.itemDescTv.setText("");
        }
        // Rows without a link hide the arrow and need less right padding
        if (StringUtils.isEmpty(info.getTextUrl())) {
            holder.arrowImg.setVisibility(View.GONE);
            // Setting the arrow and padding in both branches keeps a recycled row from carrying
            // the other branch's values.
            holder.itemDescTv.setPadding(0, 0, DimenUtil.dpToPx(context, 15.0F), 0);
        } else {
            holder.arrowImg.setVisibility(View.VISIBLE);
            holder.itemDescTv.setPadding(0, 0, DimenUtil.dpToPx(context, 26.0F), 0);
        }
        return convertView;
    }

    static class ViewHolder {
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
