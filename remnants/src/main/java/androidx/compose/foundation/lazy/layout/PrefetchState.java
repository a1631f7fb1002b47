/*
 * Holds a provider, a handle field that starts out null, and a y0_2 whose s and t fields each get
 * their own new t.g0_2 built with 6.
 */
package androidx.compose.foundation.lazy.layout;

public final class PrefetchState {
    public final y0_2 prefetchQueues;
    public i7.e_2 handle;
    public final b0.w_2 provider;

    public PrefetchState(b0.w_2 provider) {
        this.provider = provider;
        y0_2 queues = new y0_2();
        // reads a static value of t.s0_2, loading that class
        int unusedValue = t.s0_2.a;
        queues.s = new t.g0_2(6);
        queues.t = new t.g0_2(6);
        this.prefetchQueues = queues;
    }
}
