/*
 * Continuation for a suspending call on its owner: it records the value it resumes with and calls
 * owner.c again with itself, so the call can carry on from its saved label.
 */
package androidx.compose.foundation.lazy.layout;

public final class LazyPrefetchContinuation extends e9.c_2 {
    public final d_2 owner;
    public c9.j_2 prefetchJob;
    public Object result;
    public int label;

    public LazyPrefetchContinuation(d_2 owner, e9.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Passing this object back gives owner.c the stored result and the label with the sign bit
        // set.
        return this.owner.c(this);
    }
}
