/*
 * Binds the title and time TextViews of a message row into a MessagelistAdapter.MessageViewHolder
 * when the holder's constructor calls ButterKnife.bind, and clears both in unbind.
 */
package com.synerel.vf.android.usercenter.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class MessagelistAdapter$MessageViewHolder$$ViewBinder<T extends com.synerel.vf.android.usercenter.personal.adapter.MessagelistAdapter.MessageViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids must exist in message_list_item_layout, or binding fails with the quoted field
        // description.
        view = finder.findRequiredView(source, R.id.message_title, "field 'message_title'");
        target.message_title = finder.castView(view, R.id.message_title, "field 'message_title'");
        view = finder.findRequiredView(source, R.id.msg_time, "field 'msg_time'");
        target.msg_time = finder.castView(view, R.id.msg_time, "field 'msg_time'");
    }

    @Override public void unbind(T target) {
        target.message_title = null;
        target.msg_time = null;
    }
}
