/*
 * Snapshot state holding an index window worked out from a starting index and read back as a
 * q9.d_2.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class PrefetchRangeState implements State {
    public int lastIndex;
    public final MutableState rangeState;

    public PrefetchRangeState(int index) {
        // round down to a multiple of 30
        int start = (index / 30) * 30;
        // The bounds passed are 100 below and 130 above the rounded start, with the lower bound
        // floored at 0; for example, index 75 rounds to 60 and gives bounds 0 and 190.
        this.rangeState = SnapshotStateKt.mutableStateOf(la.b_2.S(Math.max(start - 100, 0), start + 130), SnapshotStateKt.structuralEqualityPolicy());
        this.lastIndex = index;
    }

    @Override
    public final Object getValue() {
        return (q9.d_2) this.rangeState.getValue();
    }
}
