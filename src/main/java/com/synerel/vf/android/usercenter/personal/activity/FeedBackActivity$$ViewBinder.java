/*
 * Connects FeedBackActivity's views to its fields. bind looks up the feedback text field, phone
 * field, commit view and remaining-count label by layout id and casts each one to its field's
 * type. It also sends clicks on the commit view to commitFeedback, and unbind clears the same four
 * fields.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.feedbackEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.feedback_content_et, "field 'feedbackEt'"), R.id.feedback_content_et, "field 'feedbackEt'");
        target.phoneEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'"), R.id.phone_et, "field 'phoneEt'");
        // The commit view is stored uncast because its field is a plain View, and the same lookup
        // supplies both the field and the click target.
        View view = (View) finder.findRequiredView(source, R.id.tv_commit, "field 'commitTxt' and method 'commitFeedback'");
        target.commitTxt = view;
        // ButterKnife's DebouncingOnClickListener ignores a second click that arrives right after
        // the first, so a fast double tap calls commitFeedback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commitFeedback();
            }
        });
        target.canEtNumText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.can_et_text, "field 'canEtNumText'"), R.id.can_et_text, "field 'canEtNumText'");
    }

    @Override
    public void unbind(T target) {
        target.feedbackEt = null;
        target.phoneEt = null;
        target.commitTxt = null;
        target.canEtNumText = null;
    }
}
