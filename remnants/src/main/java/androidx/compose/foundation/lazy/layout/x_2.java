/*
 * declares one method, b, that maps an Object key to an int.
 */
package androidx.compose.foundation.lazy.layout;

public interface x_2 {
    int b(Object key);
}
