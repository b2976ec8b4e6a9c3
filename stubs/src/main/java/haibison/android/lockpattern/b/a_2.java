/*
 * Stand-in for the customised android-lockpattern library (not published): the event its screen posts
 * on the app's EventBus when a pattern has been set or removed.
 */
package haibison.android.lockpattern.b;

public class a_2 {

    public enum Type {
        SUCCESS, DELETE
    }

    private final Type type;

    public a_2(Type type) {
        this.type = type;
    }

    public Type a() {
        return type;
    }
}
