/*
 * Builds one row of a drop-down list: it inflates a layout holding a text and an image, fills the
 * text from the leftText and leftTextColor XML attributes, and lets callers flip the image on and
 * off with changeShow.
 */
package com.synerel.vf.android.uicomponent.dropview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.jr.finance.R;

public class DropListItemView extends RelativeLayout {
    private Context mContext;
    private TextView tv;
    private ImageView iv;
    private String leftText;
    private int colorRes;

    public DropListItemView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public DropListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Passing this as the root attaches the inflated children to this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.drop_list_item, this);
        iv = (ImageView) findViewById(R.id.iv_chose);
        tv = (TextView) findViewById(R.id.tv_show);
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.dropListItem);
        if (!StringUtils.isEmpty(mTypedArray)) {
            leftText = mTypedArray.getString(R.styleable.dropListItem_leftText);
            // If the attribute is absent, the colour resource color_65 is used instead.
            colorRes = mTypedArray.getColor(R.styleable.dropListItem_leftTextColor, context.getResources().getColor(R.color.color_65));
            // The TypedArray is recycled only after both attributes have been read from it.
            mTypedArray.recycle();
        }
        tv.setText(leftText);
        tv.setTextColor(colorRes);
    }

    public void changeShow() {
        // Any state other than VISIBLE, including GONE, becomes VISIBLE. Hiding uses INVISIBLE, so
        // the row keeps the image's space and its width does not jump.
        iv.setVisibility(iv.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }
}
