/*
 * Orders LazyLayoutItemInfo entries by the value x_2.b gives for each item's key, compared through
 * Comparisons.compareValues.
 */
package androidx.compose.foundation.lazy.layout;

import java.util.Comparator;

import lazylist.LazyLayoutItemInfo;
import util.Comparisons;

public final class o_2 implements Comparator {
    public final int q;
    public final x_2 r;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // q of 0 sorts ascending; any other q swaps the operands and sorts descending. For
        // example, values 2 and 5 compare negative in mode 0 and positive otherwise.
        switch (this.q) {
            case 0:
                Object key2 = ((LazyLayoutItemInfo) obj).key;
                x_2 keyIndexMap = this.r;
                return Comparisons.compareValues(keyIndexMap.b(key2), keyIndexMap.b(((LazyLayoutItemInfo) obj2).key));
            default:
                Object key4 = ((LazyLayoutItemInfo) obj2).key;
                x_2 keyIndexMap2 = this.r;
                return Comparisons.compareValues(keyIndexMap2.b(key4), keyIndexMap2.b(((LazyLayoutItemInfo) obj).key));
        }
    }

    public o_2(x_2 itemProvider, int i) {
        this.q = i;
        this.r = itemProvider;
    }
}
