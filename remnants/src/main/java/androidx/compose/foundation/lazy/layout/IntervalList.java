/*
 * Holds a growable vector of LazyInterval entries that starts empty with room for 16.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.collection.MutableVector;

public final class IntervalList {
    public final MutableVector intervals = new MutableVector(new LazyInterval[16], 0);
}
