package com.synerel.vf.android.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.jr.finance.R;

/**
 * A row of the personal screens: a label on the left ({@code leftText}) and a value on the right
 * ({@code rightText}, {@link #setRightImgText}).
 */
public class VfMineItemView extends LinearLayout {

    public TextView mRihgtTv;

    public VfMineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VfMineItemView);
        TextView left = new TextView(context);
        left.setText(a.getString(R.styleable.VfMineItemView_leftText));
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRihgtTv = new TextView(context);
        mRihgtTv.setText(a.getString(R.styleable.VfMineItemView_rightText));
        addView(mRihgtTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        a.recycle();
    }

    public void setRightImgText(String text) {
        mRihgtTv.setText(text);
    }
}
