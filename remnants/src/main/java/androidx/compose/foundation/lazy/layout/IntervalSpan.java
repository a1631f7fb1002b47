/*
 * Describes a run of items by its start index, its size and a scope, and checks in the constructor
 * that the start is not negative and the size is positive.
 */
package androidx.compose.foundation.lazy.layout;

import com.google.android.gms.internal.ads.zm1;

public final class IntervalSpan {
    public final androidx.appcompat.app.w_2 scope;
    public final int size;
    public final int startIndex;

    public IntervalSpan(int startIndex, int size, androidx.appcompat.app.w_2 scope) {
        this.startIndex = startIndex;
        this.size = size;
        this.scope = scope;
        // The fields are set before these checks, but a failing check throws, so the caller never
        // receives the object; for example, size 0 is rejected because at least one item is
        // needed.
        if (startIndex < 0) {
            throw new IllegalArgumentException(zm1.k(startIndex, "startIndex should be >= 0, but was ").toString());
        }
        if (size <= 0) {
            throw new IllegalArgumentException(zm1.k(size, "size should be >0, but was ").toString());
        }
    }
}
