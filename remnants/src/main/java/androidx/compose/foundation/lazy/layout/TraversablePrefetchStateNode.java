/*
 * Node that carries a settable prefetch state reference and returns its own fully qualified class
 * name as its key from j.
 */
package androidx.compose.foundation.lazy.layout;

import p1.z1_2;

public final class TraversablePrefetchStateNode extends p0.m implements z1_2 {
    public PrefetchState prefetchState;

    // traverse key of this node
    @Override
    public final Object j() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
