package com.synerel.vf.android.uicomponent;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 短信验证码的重发按钮: start() 后 60 秒内不可点并显示倒计时, err() 或计时结束后可重发, clear() 停止计时.
 */
public class CountDownTextView extends TextView {

    private static final long SECONDS = 60;

    private CountDownTimer timer;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        clear();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                err();
            }
        }.start();
    }

    /** 发送失败或计时结束: 可以再次获取 */
    public void err() {
        clear();
        setEnabled(true);
        setText("重新获取");
    }

    public void clear() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
