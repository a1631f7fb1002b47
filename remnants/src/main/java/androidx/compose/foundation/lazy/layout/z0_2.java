/*
 * declares one method, c, taking an x0_2 named listener.
 */
package androidx.compose.foundation.lazy.layout;

public interface z0_2 {
    void c(x0_2 listener);
}
