package com.synerel.vf.android.base.utils;

import com.synerel.jr.finance.R;

public class AppResources {

    public static final class drawable {
        public static final int loading_default = R.drawable.loading_default;
    }
}
