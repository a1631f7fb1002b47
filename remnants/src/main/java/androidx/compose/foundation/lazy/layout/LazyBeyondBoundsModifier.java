/*
 * Supplies itself as a modifier-local value under the key n1.f_2.a, and answers whether more items
 * lie beyond a given interval in a requested direction. hasMoreContent first turns down directions
 * that run across the list's orientation. It then uses isForward to choose between comparing the
 * interval's end with the last item index and comparing its start with zero. isForward resolves
 * left and right through the layout direction's ordinal, so codes 3 and 4 swap meaning between
 * ordinals 0 and 1.
 */
package androidx.compose.foundation.lazy.layout;

public final class LazyBeyondBoundsModifier implements o1.f_2 {
    public static final NonLookaheadPolicy NON_LOOKAHEAD_POLICY = new NonLookaheadPolicy();
    public final b0.d_2 state;
    public final IntervalList intervals;
    public final h2.l layoutDirection;
    public final y.q0_2 orientation;

    public LazyBeyondBoundsModifier(b0.d_2 state, IntervalList intervals, h2.l layoutDirection, y.q0_2 orientation) {
        this.state = state;
        this.intervals = intervals;
        this.layoutDirection = layoutDirection;
        this.orientation = orientation;
    }

    // direction codes: 1 before, 2 after, 3 left, 4 right, 5 above, 6 below
    public final boolean hasMoreContent(LazyInterval interval, int direction) {
        y.q0_2 orientation = this.orientation;
        // Above and below apply only to a vertical list, so a horizontal list reports no more
        // content for them, and left and right are handled the same way for a vertical list.
        if (direction == 5 || direction == 6) {
            if (orientation == y.q0_2.Horizontal) {
                return false;
            }
        } else if (direction == 3 || direction == 4) {
            if (orientation == y.q0_2.Vertical) {
                return false;
            }
        } else if (direction != 1 && direction != 2) {
            throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
        }
        // When moving forward this checks whether items remain after the interval: with m = 10 the
        // last index is 9, so an end of 7 gives true and an end of 9 gives false. When moving
        // backward it checks whether the interval starts after index 0.
        if (isForward(direction) ? interval.end < this.state.a.d().m - 1 : interval.start > 0) {
            return true;
        }
        return false;
    }

    public final boolean isForward(int direction) {
        // Before is always backward and after is always forward; above is backward and below is
        // forward.
        if (direction == 1) {
            return false;
        }
        if (direction != 2) {
            if (direction != 5) {
                if (direction == 6) {
                    return true;
                }
                h2.l layoutDirection = this.layoutDirection;
                // Left counts as forward only when the ordinal is 1, and right only when it is 0;
                // any other ordinal throws.
                if (direction == 3) {
                    int ordinal = layoutDirection.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new androidx.fragment.app.r_2();
                        }
                        return true;
                    }
                } else {
                    if (direction != 4) {
                        throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
                    }
                    int ordinal = layoutDirection.ordinal();
                    if (ordinal == 0) {
                        return true;
                    }
                    if (ordinal != 1) {
                        throw new androidx.fragment.app.r_2();
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final o1.h_2 getKey() {
        return n1.f_2.a;
    }

    @Override
    public final Object getValue() {
        return this;
    }
}
