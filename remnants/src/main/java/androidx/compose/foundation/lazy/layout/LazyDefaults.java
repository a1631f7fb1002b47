/*
 * Holds default values for lazy layouts: an index of zero and a packed constraints value built
 * once when the class loads.
 */
package androidx.compose.foundation.lazy.layout;

public abstract class LazyDefaults {
    public static final int DEFAULT_INDEX = 0;
    public static final long DEFAULT_CONSTRAINTS;

    static {
        DEFAULT_CONSTRAINTS = h2.b_2.b(0, 0, 5);
    }
}
