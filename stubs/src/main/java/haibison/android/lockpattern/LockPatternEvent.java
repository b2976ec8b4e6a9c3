/*
 * Stand-in for the customised android-lockpattern library (not published): the event its screen posts
 * on the app's EventBus when a pattern has been set or removed.
 */
package haibison.android.lockpattern;

public class LockPatternEvent {

    public enum Type {
        SUCCESS, DELETE
    }

    private final Type type;

    public LockPatternEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
