/*
 * adapts two Updater calls to a ContentLambda, passing the stored block r along with first and
 * second.
 */
package androidx.compose.runtime;

import common.EmptyResult;

import lambdas.ValueLambda;

public final class p_2 implements lambdas.ContentLambda {
    // selects which of the bundled bodies invoke() runs
    public final int q;
    public final ValueLambda r;

    @Override // lambdas.ContentLambda
    public final Object invoke(Object first, Object second) {
        switch (this.q) {
            case 0:
                // second is cast to EmptyResult in both cases, so another type throws.
                return Updater.a(this.r, first, (EmptyResult) second);
            default:
                return Updater.b(this.r, first, (EmptyResult) second);
        }
    }

    public p_2(ValueLambda block, int index) {
        this.q = index;
        this.r = block;
    }
}
