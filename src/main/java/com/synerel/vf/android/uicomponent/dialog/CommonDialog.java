package com.synerel.vf.android.uicomponent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.jr.finance.R;

/**
 * A message dialog with one or two buttons; a tap is reported to the {@link ConfirmDialogListener}
 * as (left tapped, right tapped), and the listener decides whether to dismiss.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, String message, int iconRes, String title, String leftText,
                        ConfirmDialogListener listener) {
        this(context, message, iconRes, title, leftText, null, listener);
    }

    public CommonDialog(Context context, String message, int iconRes, String title, String leftText,
                        String rightText, final ConfirmDialogListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog);
        ImageView icon = (ImageView) findViewById(R.id.common_dialog_icon);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        }
        TextView titleView = (TextView) findViewById(R.id.common_dialog_title);
        if (title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.common_dialog_message)).setText(message);
        TextView left = (TextView) findViewById(R.id.common_dialog_left);
        left.setText(leftText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonClick(CommonDialog.this, true, false);
            }
        });
        TextView right = (TextView) findViewById(R.id.common_dialog_right);
        if (rightText != null) {
            right.setText(rightText);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onButtonClick(CommonDialog.this, false, true);
                }
            });
        }
    }

    /** Whether back and a tap outside close the dialog. */
    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }
}
