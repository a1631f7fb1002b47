/*
 * wraps two fixed no-argument calls in one ActionLambda class and returns the chosen call's result
 * from invoke.
 */
package androidx.compose.runtime;

public final class a_2 implements lambdas.ActionLambda {
    // selects which of the bundled bodies invoke() runs
    public final int q;

    @Override // lambdas.ActionLambda
    public final Object invoke() {
        switch (this.q) {
            case 0:
                return ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a();
            // any index other than 0 runs this call.
            default:
                return ComputedProvidableCompositionLocal.a();
        }
    }

    public a_2(int index) {
        this.q = index;
    }
}
