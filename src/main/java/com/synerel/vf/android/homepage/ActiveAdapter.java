/*
 * Supplies the pages of a looping banner, one per ActiveModel entry. Each page is an ImageView
 * whose picture the shared ImageLoader fetches from appPicURL, and a tap passes the entry to the
 * presenter's onActiveItemClick. With two or more entries getCount reports Integer.MAX_VALUE, and
 * getView maps every position back into the list with position % size, so the entries repeat
 * without end. A ViewHolder stored as the view tag lets recycled views skip building a new
 * ImageView.
 */
package com.synerel.vf.android.homepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.homepage.api.model.ActiveModel;

import java.util.List;

public class ActiveAdapter extends BaseAdapter{

	protected List<ActiveModel> models;
	protected Context context;

	protected MineContract.Presenter presenter;

	public ActiveAdapter(Context context,MineContract.Presenter presenter, List<ActiveModel> models) {
		this.models = models;
		this.context = context;
		this.presenter=presenter;
	}

	// More than one item reports an endless count so the pages loop
	@Override
	public int getCount() {
		// The nested ternary reads as models == null ? 0 : (size <= 1 ? size : MAX). For example,
		// null gives 0, one entry gives 1, and three entries give Integer.MAX_VALUE.
		return models == null ? 0 : models.size()<=1?models.size():Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		// For example, position 7 with 3 entries shows entry 1, because 7 % 3 = 1.
		final ActiveModel model = models.get(position%models.size());
		if (convertView == null) {
			holder=new ViewHolder();
			view=new ImageView(context);
			holder.imageView=(ImageView)view;
			// MATCH_PARENT fills the page, and CENTER shows the image unscaled until loading
			// finishes.
			holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
			view.setTag(holder);
		} else {
			view=convertView;
			holder=(ViewHolder)view.getTag();
		}
		// The scale type follows the load stage: CENTER while loading or after a failure, and
		// FIT_XY once a bitmap arrives, which stretches it to the page bounds. Because views are
		// recycled, onLoadingStarted resets CENTER so a stretched earlier image does not pass its
		// mode on.
		ImageLoader.getInstance().displayImage(model.appPicURL, holder.imageView, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				ImageView iv=(ImageView)view;
				iv.setScaleType(ImageView.ScaleType.CENTER);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				ImageView iv=(ImageView)view;
				iv.setScaleType(ImageView.ScaleType.CENTER);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				ImageView iv=(ImageView)view;
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
			}
		});
		// The listener is replaced on every bind, so a recycled view always reports the entry it
		// now shows. Empty destination or product values are sent as "", with no extra args.
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onActiveItemClick(position%models.size(), StringUtils.isEmpty(model.destinationURL) ? "" : model.destinationURL, StringUtils.isEmpty(model.productId) ? "" : model.productId,new String[0]);
			}
		});
		return view;
	}

	class ViewHolder {
		ImageView imageView;
	}
}
