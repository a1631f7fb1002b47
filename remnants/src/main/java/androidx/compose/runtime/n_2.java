/*
 * adapts three two-argument calls to a ContentLambda, putting the stored r ahead of first and
 * second.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import channels.ChangeChannel;

import java.util.Set;

public final class n_2 implements lambdas.ContentLambda {
    // selects which of the bundled bodies invoke() runs
    public final int q;
    public final Object r;

    @Override // lambdas.ContentLambda
    public final Object invoke(Object first, Object second) {
        switch (this.q) {
            case 0:
                // cases 0 and 1 expect first as a Set and second as a Snapshot.
                return Recomposer$recompositionRunner$2.a((Recomposer) this.r, (Set) first, (Snapshot) second);
            case 1:
                return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.a((ChangeChannel) this.r, (Set) first, (Snapshot) second);
            default:
                // the default branch instead needs an Integer first, unboxed, and any second.
                return ComposerKt.a((RememberManager) this.r, ((Integer) first).intValue(), second);
        }
    }

    public n_2(Object target, int index) {
        this.q = index;
        this.r = target;
    }
}
