/*
 * Stand-in for the customised android-lockpattern library (not published): the screen that creates a
 * gesture pattern or compares one with the saved pattern, under the names the app calls.
 */
package haibison.android.lockpattern;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class LockPatternActivity extends Activity {

    /** Preference key of the saved pattern. */
    public static final String l = "gesture_pwd_sp_key";

    /** Extra: the pattern to compare with; absent when creating a new one. */
    public static final String EXTRA_PATTERN = "pattern";

    /** Intent builder: {@code a(ctx)} creates a pattern, {@code a(ctx, pattern)} compares with one. */
    public static class b {

        private final Intent intent;

        private b(Context context, char[] pattern) {
            intent = new Intent(context, LockPatternActivity.class);
            if (pattern != null) {
                intent.putExtra(EXTRA_PATTERN, pattern);
            }
        }

        public static b a(Context context) {
            return new b(context, null);
        }

        public static b a(Context context, char[] pattern) {
            return new b(context, pattern);
        }

        public Intent a() {
            return intent;
        }
    }
}
