/*
 * runs one of three calls on the stored target r as an ActionLambda, returning that call's result.
 */
package androidx.compose.runtime;

public final class b_2 implements lambdas.ActionLambda {
    public final Object r;
    // selects which of the bundled bodies invoke() runs
    public final int q;

    @Override // lambdas.ActionLambda
    public final Object invoke() {
        switch (this.q) {
            case 0:
                return ComposerImpl.d((ComposerImpl) this.r);
            case 1:
                return ComposerImpl.b((ComposerImpl) this.r);
            // any index besides 0 and 1 lands here, so r must then be a Recomposer or the cast
            // throws.
            default:
                return Recomposer.e((Recomposer) this.r);
        }
    }

    public b_2(Object target, int index) {
        this.q = index;
        this.r = target;
    }
}
