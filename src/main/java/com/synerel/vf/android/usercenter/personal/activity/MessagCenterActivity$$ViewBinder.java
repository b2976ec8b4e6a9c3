/*
 * Looks up the message list view by id, casts it to ListView and stores it in the activity's
 * msglistview field, and unbind sets that field back to null.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class MessagCenterActivity$$ViewBinder<T extends MessagCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.msglistview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.message_listview, "field 'msglistview'"), R.id.message_listview, "field 'msglistview'");
    }

    @Override
    public void unbind(T target) {
        target.msglistview = null;
    }
}
