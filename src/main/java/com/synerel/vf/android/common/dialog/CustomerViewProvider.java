package com.synerel.vf.android.common.dialog;

import android.view.View;

/**
 * A host (activity or fragment) that gives the content view of the dialog shown under a tag.
 */
public interface CustomerViewProvider {

    View getCustomerView(String tag);
}
