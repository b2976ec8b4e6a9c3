/*
 * Connects MineFragment to the views of a layout source, matched by id. Four fields are assigned,
 * and six views get a debounced click listener that calls the fragment's single onClick(View).
 * bind must run before the fragment touches tvTitle, llBarContainer, emptyView or mineDivider.
 * unbind sets those fields back to null so the fragment no longer holds those views.
 */
package com.synerel.vf.android.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent, and the quoted text names the field in
		// that error. castView checks that the view really is a TextView.
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = (View) finder.findRequiredView(source, R.id.ll_bar_container, "field 'llBarContainer'");
		target.llBarContainer = view;
		// ll_empty is both stored as emptyView and given a click listener. The fragment's onClick
		// switch has no case for it, so a tap on it reaches the default branch.
		view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'emptyView' and method 'onClick'");
		target.emptyView = view;
		// DebouncingOnClickListener suppresses a click that follows too closely on the previous
		// one, so a fast double tap runs onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.view_mine_divider, "field 'mineDivider'");
		target.mineDivider = view;
		// The remaining ids are only click targets, so no field is assigned for them and unbind
		// has nothing to clear.
		view = (View) finder.findRequiredView(source, R.id.iv_person_center, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.iv_help_center, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_click_refresh, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.iv_net_error_help_center, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.iv_net_error_person_center, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

	}

	@Override
	public void unbind(T target) {
		// Only the four fields assigned in bind are reset here.
		target.tvTitle = null;
		target.llBarContainer = null;
		target.emptyView = null;
		target.mineDivider = null;
	}
}
