/*
 * Immutable pair of item indices that compares and hashes by value.
 */
package androidx.compose.foundation.lazy.layout;

public final class LazyInterval {
    public final int end;
    public final int start;

    public LazyInterval(int start, int end) {
        this.start = start;
        this.end = end;
        // An empty interval where start equals end is accepted; only a negative start or an end
        // below the start throws.
        if (start < 0) {
            throw new IllegalArgumentException("negative start index");
        }
        if (end < start) {
            throw new IllegalArgumentException("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyInterval)) {
            return false;
        }
        LazyInterval lazyInterval = (LazyInterval) obj;
        return this.start == lazyInterval.start && this.end == lazyInterval.end;
    }

    @Override
    public final int hashCode() {
        // Computes start * 31 + end, which agrees with equals so equal intervals get equal hashes;
        // for example, (2, 5) gives 67.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return a0.a_2.n(new StringBuilder("Interval(start=").append(this.start).append(", end="), this.end, ')');
    }
}
