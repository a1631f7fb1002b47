/*
 * Handles each press in the editor, and leaves the selection alone when the press lands on the
 * selected area or on its badge. invoke makes a fresh handler that holds the press offset and the
 * gesture scope, then runs its body at once; the body never suspends. Areas, image bounds,
 * selection and the callback are read through State holders at press time, so the handler uses the
 * latest values without being rebuilt.
 */
package app.mosaic.ui;

import androidx.compose.foundation.gestures.PressGestureScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;

import java.util.List;

import app.mosaic.ui2.MosaicEditorKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import model.Cell;

/**
 * Finds the topmost area containing a press offset and reports its index through onSelectArea.
 */
public final class PressGestureHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * invoke fills in pressOffset and pressScope on the copy that handles one press, before its
    * body runs.
    */
   public long pressOffset;
   public PressGestureScope pressScope;
   public final State $mosaicAreas$delegate;
   public final State $imageBounds$delegate;
   public final State $onSelectArea$delegate;
   public final State $selectedIndex$delegate;
   /**
    * The threshold is in dp, and the body multiplies it by the scope's density to get pixels.
    */
   public final float $dragThresholdDp;
   /**
    * The arity of 3 matches the scope, offset and continuation that invoke receives.
    */
   public PressGestureHandler(State mosaicAreas$delegate, State imageBounds$delegate, State onSelectArea$delegate, State selectedIndex$delegate, float dragThresholdDp, Continuation $completion) {
      super(3, $completion);
      $mosaicAreas$delegate = mosaicAreas$delegate;
      $imageBounds$delegate = imageBounds$delegate;
      $onSelectArea$delegate = onSelectArea$delegate;
      $selectedIndex$delegate = selectedIndex$delegate;
      $dragThresholdDp = dragThresholdDp;
   }
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      PressGestureScope $this$pointerInput = (PressGestureScope) p1;
      // The offset is kept as its packed long, the form the hit-test helpers take.
      long offset = ((Offset) p2).getPackedValue();
      Continuation $completion = (Continuation) p3;
      // Each call makes a fresh instance that holds the offset, so separate presses never
      // share it.
      PressGestureHandler res = new PressGestureHandler($mosaicAreas$delegate, $imageBounds$delegate, $onSelectArea$delegate, $selectedIndex$delegate, $dragThresholdDp, $completion);
      res.pressOffset = offset;
      res.pressScope = $this$pointerInput;
      // The body runs synchronously here and its return value is dropped, so invoke always returns
      // Unit.
      res.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);

      // A press on the selected area, or on its badge while there are several areas, keeps the
      // selection, so the tap that follows removes that area and a drag moves it even where other
      // areas overlap it. A tap elsewhere is still resolved by the tap handler.
      List areas = (List) $mosaicAreas$delegate.getValue();
      int selected = (Integer) $selectedIndex$delegate.getValue();
      // The range check also rejects a negative index, so with no valid selection there is no
      // early exit and the search runs. For example, with two areas and the selection at 1, a
      // press on area 1's badge returns before any search.
      if (selected >= 0 && selected < areas.size()) {
         Rect tr0 = (Rect) $imageBounds$delegate.getValue();
         Rect sel = MosaicEditorKt.scaleRect((Cell) areas.get(selected), MosaicEditorKt.size(tr0)).translate(tr0.getLeft(), tr0.getTop());
         if (MosaicEditorKt.contains(sel, pressOffset) || areas.size() > 1 && MosaicEditorKt.isOnBadge(sel, pressOffset, pressScope.getDensity() * $dragThresholdDp)) {
            return Unit.INSTANCE;
         }
      }
      
      // Topmost area under the press wins, so search from the end
      int idx = -1;
      // An empty list gives -1, so the loop is skipped and no callback fires.
      int i = ((List) $mosaicAreas$delegate.getValue()).size() - 1;
      if (i >= 0) {
         while (true) {
            // j is the next index to try. It is computed before the check so the loop can stop
            // once index 0 has been tried.
            int j = i - 1;
            Cell a = (Cell) ((List) $mosaicAreas$delegate.getValue()).get(i);
            Rect tr = (Rect) $imageBounds$delegate.getValue();
            
            Rect mb = MosaicEditorKt.scaleRect(a, MosaicEditorKt.size(tr));
            // The hit test maps each area onto the current image bounds, which are read again for
            // every area.
            Rect r = mb.translate(tr.getLeft(), tr.getTop());
            if (MosaicEditorKt.contains(r, pressOffset)) {
               idx = i;
               break;
            }
            if (j < 0) break;
            i = j;
         }
      }
      // If no area contains the press, idx stays -1 and the callback is not called.
      if (idx != -1) {
         ((Function1) $onSelectArea$delegate.getValue()).invoke(idx);
      }
      return Unit.INSTANCE;
   }
}
