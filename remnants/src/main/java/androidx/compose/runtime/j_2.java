/*
 * adapts eleven one-argument calls to a ValueLambda, each taking the stored r plus the invoked
 * value, with q choosing the call and its result returned.
 */
package androidx.compose.runtime;

import collections.ChangeSet;

import lambdas.ValueLambda;

public final class j_2 implements ValueLambda {
    // selects which of the bundled bodies invoke() runs
    public final int q;
    public final Object r;

    @Override // lambdas.ValueLambda
    public final Object invoke(Object value) {
        switch (this.q) {
            case 0:
                // value is cast per case, so its type must match the branch q selects; a mismatch
                // throws ClassCastException.
                return NestedContentMap.a((MovableContentStateReference) this.r, (NestedMovableContent) value);
            case 1:
                return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.c((ChangeSet) this.r, value);
            case 2:
                // case 2 passes r uncast, so any target fits.
                return ComposerImpl.c(this.r, value);
            case 3:
                return MovableContentState.a((MovableContentState) this.r, (MovableContentStateReference) value);
            case 4:
                return Recomposer.a((ControlledComposition) this.r, value);
            case 5:
                return Recomposer.g((Recomposer) this.r, (Throwable) value);
            case 6:
                // cases 6 to 9 unbox value to a primitive, so a null value throws
                // NullPointerException and a different boxed type, such as an Integer for the
                // Double case, throws ClassCastException.
                return SnapshotMutableDoubleStateImpl.a((SnapshotMutableDoubleStateImpl) this.r, ((Double) value).doubleValue());
            case 7:
                return SnapshotMutableFloatStateImpl.a((SnapshotMutableFloatStateImpl) this.r, ((Float) value).floatValue());
            case 8:
                return SnapshotMutableIntStateImpl.a((SnapshotMutableIntStateImpl) this.r, ((Integer) value).intValue());
            case 9:
                return SnapshotMutableLongStateImpl.a((SnapshotMutableLongStateImpl) this.r, ((Long) value).longValue());
            default:
                return SnapshotMutableStateImpl.a((SnapshotMutableStateImpl) this.r, value);
        }
    }

    public j_2(Object target, int index) {
        this.q = index;
        this.r = target;
    }
}
