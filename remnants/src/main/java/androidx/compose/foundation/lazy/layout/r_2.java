/*
 * Runs one cleanup on object b when a DisposableEffect leaves composition, chosen by kind a. The
 * cleanup clears a field, calls b() on an e0_2 once per count, unregisters a launcher, dismisses a
 * dialog and disposes its composition, or calls release.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.DisposableEffectResult;

import activity.ActivityResultHolder;
import callbacks.Releasable;
import dialog.DialogWrapper;
import result.ResultLauncher;

public final class r_2 implements DisposableEffectResult {
    public final int a;
    public final Object b;

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.a) {
            case 0:
                ((t_2) this.b).d = null;
                return;
            case 1:
                ((j0_2) this.b).c = null;
                return;
            case 2:
                e0_2 pinnedItem = (e0_2) this.b;
                // The count is read once, so b() runs exactly that many times even if it changes d
                // while looping; a count of zero runs it not at all.
                int intValue = pinnedItem.d.getIntValue();
                for (int i = 0; i < intValue; i++) {
                    pinnedItem.b();
                }
                return;
            case 3:
                ResultLauncher launcher = ((ActivityResultHolder) this.b).launcher;
                // Disposing before the launcher is set throws rather than silently skipping the
                // unregister.
                if (launcher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                launcher.unregister();
                return;
            case 4:
                DialogWrapper dialogWrapper = (DialogWrapper) this.b;
                dialogWrapper.dismiss();
                dialogWrapper.dialogLayout.disposeComposition();
                return;
            default:
                ((Releasable) this.b).release();
                return;
        }
    }

    public r_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
