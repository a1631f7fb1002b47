/*
 * Pairs a prefetch state with a list of requests that starts empty.
 */
package androidx.compose.foundation.lazy.layout;

import java.util.ArrayList;

public final class PrefetchRequestQueue {
    public final ArrayList requests;
    public final PrefetchState state;

    public PrefetchRequestQueue(PrefetchState state) {
        this.state = state;
        this.requests = new ArrayList<>();
    }
}
