/*
 * Stand-in for the hidden framework class com.android.internal.os.BatteryStatsImpl (not in the public SDK
 * nor in Robolectric's android-all), with only the members cn.lorreren.android.device.DeviceUtil calls.
 */
package com.android.internal.os;

import android.os.Parcel;
import android.os.Parcelable;

public final class BatteryStatsImpl {

    public static final Parcelable.Creator<BatteryStatsImpl> CREATOR = new Parcelable.Creator<BatteryStatsImpl>() {
        @Override
        public BatteryStatsImpl createFromParcel(Parcel in) {
            return new BatteryStatsImpl();
        }

        @Override
        public BatteryStatsImpl[] newArray(int size) {
            return new BatteryStatsImpl[size];
        }
    };

    public void distributeWorkLocked(int which) {
    }
}
