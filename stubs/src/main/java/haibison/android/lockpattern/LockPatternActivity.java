/*
 * Stand-in for the customised android-lockpattern library (not published): the screen that creates a
 * gesture pattern or compares one with the saved pattern, under the names the app calls.
 * The pattern is the order in which the nine dots are tapped. Creating saves it under {@link #PREF_KEY_PATTERN}
 * in the app's preferences and posts LockPatternEvent(SUCCESS). Comparing: a match answers 203 (unlocked), or with
 * the extra "reset_pass" removes the pattern and posts LockPatternEvent(DELETE); "忘记手势密码" or back answers 202
 * (give up).
 */
package haibison.android.lockpattern;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.vf.android.base.utils.PreferenceHelper;

import de.greenrobot.event.EventBus;

public class LockPatternActivity extends Activity {

    /** Preference key of the saved pattern. */
    public static final String PREF_KEY_PATTERN = "gesture_pwd_sp_key";

    /** Extra: the pattern to compare with; absent when creating a new one. */
    public static final String EXTRA_PATTERN = "pattern";

    public static final int RESULT_UNLOCKED = 203;
    public static final int RESULT_GIVE_UP = 202;

    private final StringBuilder drawn = new StringBuilder();
    private char[] expected;
    private TextView prompt;

    /**
     * Intent builder: {@code newPatternCreator(ctx)} creates a pattern, {@code newPatternComparator(ctx, pattern)}
     * compares with one.
     */
    public static class IntentBuilder {

        private final Intent intent;

        private IntentBuilder(Context context, char[] pattern) {
            intent = new Intent(context, LockPatternActivity.class);
            if (pattern != null) {
                intent.putExtra(EXTRA_PATTERN, pattern);
            }
        }

        public static IntentBuilder newPatternCreator(Context context) {
            return new IntentBuilder(context, null);
        }

        public static IntentBuilder newPatternComparator(Context context, char[] pattern) {
            return new IntentBuilder(context, pattern);
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expected = getIntent().getCharArrayExtra(EXTRA_PATTERN);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        prompt = new TextView(this);
        prompt.setText(expected == null ? "绘制解锁图案" : "请绘制手势密码");
        root.addView(prompt);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(this);
            for (int col = 1; col <= 3; col++) {
                final String dot = String.valueOf(row * 3 + col);
                line.addView(button(dot, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (drawn.indexOf(dot) < 0) {
                            drawn.append(dot);
                            v.setSelected(true);
                        }
                    }
                }));
            }
            root.addView(line);
        }
        root.addView(button("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        }));
        if (expected != null) {
            root.addView(button("忘记手势密码", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            }));
        }
        setContentView(root);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setTag(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void confirm() {
        String pattern = drawn.toString();
        clear();
        if (expected == null) {
            if (pattern.length() < 4) {
                prompt.setText("至少连接4个点，请重新绘制");
                return;
            }
            PreferenceHelper.getInstance(this).putString(PREF_KEY_PATTERN, pattern);
            EventBus.getDefault().post(new LockPatternEvent(LockPatternEvent.Type.SUCCESS));
            setResult(RESULT_OK);
        } else if (!pattern.equals(new String(expected))) {
            prompt.setText("密码错误，请重新绘制");
            return;
        } else if (getIntent().getBooleanExtra("reset_pass", false)) {
            PreferenceHelper.getInstance(this).putString(PREF_KEY_PATTERN, "");
            EventBus.getDefault().post(new LockPatternEvent(LockPatternEvent.Type.DELETE));
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_UNLOCKED);
        }
        finish();
    }

    private void clear() {
        drawn.setLength(0);
        View root = prompt.getRootView();
        for (int dot = 1; dot <= 9; dot++) {
            root.findViewWithTag(String.valueOf(dot)).setSelected(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (expected != null && !getIntent().getBooleanExtra("reset_pass", false)) {
            setResult(RESULT_GIVE_UP);
        }
        finish();
    }
}
