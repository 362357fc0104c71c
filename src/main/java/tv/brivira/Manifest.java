/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package tv.brivira;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "tv.brivira.permission.C2D_MESSAGE";
    }
}
