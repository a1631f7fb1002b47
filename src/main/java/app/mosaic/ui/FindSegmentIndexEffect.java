package app.mosaic.ui;

import androidx.compose.runtime.State;

import java.util.List;

import app.mosaic.ui2.MosaicEditorKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import model.Cell;

/**
 * Finds the topmost area containing a press offset and reports its index through onSegmentHit.
 */
public final class FindSegmentIndexEffect extends SuspendLambda implements Function3 {
   public long L$0;
   public final State $mosaicAreas$delegate;
   public final State $editorTransform$delegate;
   public final State $onSegmentHit$delegate;
   public FindSegmentIndexEffect(State mosaicAreas$delegate, State editorTransform$delegate, State onSegmentHit$delegate, Continuation $completion) {
      super(3, $completion);
      $mosaicAreas$delegate = mosaicAreas$delegate;
      $editorTransform$delegate = editorTransform$delegate;
      $onSegmentHit$delegate = onSegmentHit$delegate;
   }
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      y.t0_2 $this$pointerInput = (y.t0_2) p1;
      long offset = ((v0.b_2) p2).a;
      Continuation $completion = (Continuation) p3;
      // Each call makes a fresh instance that holds the offset in L$0, so separate presses never
      // share it.
      FindSegmentIndexEffect res = new FindSegmentIndexEffect($mosaicAreas$delegate, $editorTransform$delegate, $onSegmentHit$delegate, $completion);
      res.L$0 = offset;
      res.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      t6.a_2.v($result);
      long it = L$0;
      
      // Topmost area under the press wins, so search from the end
      int idx = -1;
      // An empty list gives -1, so the loop is skipped and no callback fires.
      int i = ((List) $mosaicAreas$delegate.getValue()).size() - 1;
      if (i >= 0) {
         while (true) {
            int j = i - 1;
            Cell a = (Cell) ((List) $mosaicAreas$delegate.getValue()).get(i);
            v0.c_2 tr = (v0.c_2) $editorTransform$delegate.getValue();
            
            v0.c_2 mb = MosaicEditorKt.scaleRect(a, tr.c());
            // The hit test uses each area's rectangle after the current editor transform, which is
            // read again for every area.
            v0.c_2 r = mb.g(((v0.c_2) $editorTransform$delegate.getValue()).d());
            if (r.a(it)) {
               idx = i;
               break;
            }
            if (j < 0) break;
            i = j;
         }
      }
      // If no area contains the press, idx stays -1 and the callback is not called.
      if (idx != -1) {
         ((Function1) $onSegmentHit$delegate.getValue()).invoke(new Integer(idx));
      }
      return Unit.INSTANCE;
   }
}
