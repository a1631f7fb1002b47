/*
 * Implements three handle interfaces with methods that do nothing, except b, which returns a fixed
 * value.
 */
package androidx.compose.foundation.lazy.layout;

public final class NoOpPrefetchHandle implements i0_2, x_2, z0_2 {
    public static final NoOpPrefetchHandle DEFAULT_INSTANCE = new NoOpPrefetchHandle();
    public static final NoOpPrefetchHandle INSTANCE = new NoOpPrefetchHandle();

    @Override
    public final void a() {
    }

    @Override
    public final void c(x0_2 listener) {
    }

    @Override
    public final void cancel() {
    }

    /**
     * Returns -1 for any object passed in, including null.
     */
    @Override
    public final int b(Object obj) {
        return -1;
    }
}
