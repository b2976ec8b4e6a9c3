package com.synerel.vf.android;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under its host: launches MainActivity through the manifest's WalletApplication,
 * against the finance stand-in named by the setting finance_base_url, and prints what its screen shows.
 * Run: mvn -q test-compile exec:java@app [-Dtab=licai|wph|xjd to open a web tab]
 */
@RunWith(AppTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        String tab = System.getProperty("tab");
        if (tab != null) {
            activity.findViewById(activity.getResources().getIdentifier("tab_" + tab, "id",
                    activity.getPackageName())).performClick();
            idle();
        }
        System.out.println("application: " + activity.getApplication().getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "[page] " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
