/*
 * Shows messages in a ListView, each row giving a title and a time. replaceMessages swaps the
 * adapter's own list for a copy of the given models and asks the view to redraw. getView fills a
 * recycled or freshly inflated row through a MessageViewHolder kept as the row's tag.
 */
package com.synerel.vf.android.usercenter.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.usercenter.personal.model.MessageModel;

import java.util.ArrayList;

public class MessagelistAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<MessageModel> messages = new ArrayList<>();

    public MessagelistAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing first means repeated calls never pile up duplicates. models must be non-null, since
     * addAll is called on it directly.
     */
    public void replaceMessages(ArrayList<MessageModel> models) {
        messages.clear();
        messages.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Null is returned only for an empty list; when the list has items, an out-of-range
        // position still throws.
        return messages.size() > 0 ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageModel message = messages.get(position);
        MessageViewHolder holder;
        if (convertView == null) {
            // Only a fresh row is inflated; its holder goes into the tag so a recycled row skips
            // the lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.message_list_item_layout, parent, false);
            holder = new MessageViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        holder.message_title.setText(message.messgTitle);
        holder.msg_time.setText(message.messgTime);
        return convertView;

    }

    class MessageViewHolder {
        @Bind(R.id.message_title)
        TextView message_title;
        @Bind(R.id.msg_time)
        TextView msg_time;
        public MessageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
