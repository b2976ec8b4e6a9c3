package com.synerel.vf.android.uicomponent.dropview;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class DropListItemViewTest {

    @Test
    public void showsItsStyledTextAndTogglesTheCheckMark() {
        DropListItemView view = new DropListItemView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.leftText, "By yield")
                .addAttribute(R.attr.leftTextColor, "#ff0000")
                .build());
        TextView text = (TextView) view.findViewById(R.id.tv_show);
        assertEquals("By yield", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        view.changeShow();
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_chose).getVisibility());
    }
}
