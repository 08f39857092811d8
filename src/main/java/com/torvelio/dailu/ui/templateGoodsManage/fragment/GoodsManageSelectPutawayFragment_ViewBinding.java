/*
 * Connects the fragment's annotated fields and click handler to the views of its layout, and
 * undoes this on unbind. The constructor looks up each view by id, stores it in the target, and
 * sends clicks on the shelf-time text and the confirm button to onViewClick. unbind nulls those
 * fields and detaches the listeners.
 */
package com.torvelio.dailu.ui.templateGoodsManage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class GoodsManageSelectPutawayFragment_ViewBinding implements Unbinder {
	private GoodsManageSelectPutawayFragment target;

	/**
	 * These views are kept only so that unbind can remove their click listeners.
	 */
	private View view2131690121;
	private View view2131690122;

	@UiThread
	public GoodsManageSelectPutawayFragment_ViewBinding(final GoodsManageSelectPutawayFragment target, View source) {
		this.target = target;

		View view;
		target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
		target.pullEmptyTv = Utils.findRequiredViewAsType(source, R.id.pull_empty_tv, "field 'pullEmptyTv'", TextView.class);
		target.pullEmptyImg = Utils.findRequiredViewAsType(source, R.id.pull_empty_img, "field 'pullEmptyImg'", ImageView.class);
		// One lookup serves both uses of the shelf-time view: it is stored as a field and also
		// made clickable.
		view = Utils.findRequiredView(source, R.id.tv_goods_manage_select_putaway_shelf_time, "field 'tvGoodsManageSelectPutawayShelfTime' and method 'onViewClick'");
		target.tvGoodsManageSelectPutawayShelfTime = Utils.castView(view, R.id.tv_goods_manage_select_putaway_shelf_time, "field 'tvGoodsManageSelectPutawayShelfTime'", TextView.class);
		view2131690121 = view;
		// DebouncingOnClickListener drops further clicks that arrive in the same frame as an
		// accepted one.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
		// The confirm button is bound only to the handler and gets no field in the fragment.
		view = Utils.findRequiredView(source, R.id.tv_goods_manage_select_putaway_affirm, "method 'onViewClick'");
		view2131690122 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		GoodsManageSelectPutawayFragment target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRefreshView = null;
		target.pullEmptyTv = null;
		target.pullEmptyImg = null;
		target.tvGoodsManageSelectPutawayShelfTime = null;

		view2131690121.setOnClickListener(null);
		view2131690121 = null;
		view2131690122.setOnClickListener(null);
		view2131690122 = null;
	}
}
