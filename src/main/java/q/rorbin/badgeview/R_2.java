/*
 * Holds the app_name string resource id as a static int in a nested class that cannot be
 * instantiated.
 */
package q.rorbin.badgeview;

public final class R_2 {
    public static final class string {
        public static int app_name = 2131886414;

        private string() {}
    }
}
