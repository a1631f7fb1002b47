/*
 * Orders LazyLayoutItemInfo entries by what androidx.appcompat.widget.v_2.b returns for each
 * item's key, compared through Comparisons.compareValues.
 */
package androidx.compose.foundation.lazy.layout;

import java.util.Comparator;

import lazylist.LazyLayoutItemInfo;
import util.Comparisons;

public final class p_2 implements Comparator {
    public final int q;
    public final androidx.appcompat.widget.v_2 r;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The direction is fixed at construction: 0 is ascending, and every other value reverses
        // the order by swapping which item is looked up first.
        switch (this.q) {
            case 0:
                Object key2 = ((LazyLayoutItemInfo) obj).key;
                androidx.appcompat.widget.v_2 provider = this.r;
                return Comparisons.compareValues(provider.b(key2), provider.b(((LazyLayoutItemInfo) obj2).key));
            default:
                Object key4 = ((LazyLayoutItemInfo) obj2).key;
                androidx.appcompat.widget.v_2 provider2 = this.r;
                return Comparisons.compareValues(provider2.b(key4), provider2.b(((LazyLayoutItemInfo) obj).key));
        }
    }

    public p_2(androidx.appcompat.widget.v_2 itemProvider, int i) {
        this.q = i;
        this.r = itemProvider;
    }
}
