package com.synerel.vf.android.usercenter.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the updateBtn field and its click listener, so the view is found once
    // and reused.
    view = finder.findRequiredView(source, R.id.update_version, "field 'updateBtn' and method 'toUpdate'");
    target.updateBtn = finder.castView(view, R.id.update_version, "field 'updateBtn'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toUpdate();
        }
      });
    target.version_name = finder.castView(finder.findRequiredView(source, R.id.version_name, "field 'version_name'"), R.id.version_name, "field 'version_name'");
    view = finder.findRequiredView(source, R.id.big_img_logo, "method 'toDownLoad'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toDownLoad();
        }
      });
  }

  @Override public void unbind(T target) {
    target.updateBtn = null;
    target.version_name = null;
  }
}
