package app.mosaic.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pointer input block that passes a press handler and a tap handler to y.s2_2.d, with the receiver
 * as density.
 */
public final class MosaicPointerInputHandler implements PointerInputEventHandler {
   public final State $selectedArea;
   public final State $editorTransform;
   public final State $mosaicAreas;
   public final float $dragThresholdDp;
   public final State $dragMode$delegate;
   public final State $onChange;
   public final State $onSegmentDrag;
   public MosaicPointerInputHandler(State selectedArea, State editorTransform, State mosaicAreas, float dragThresholdDp, State dragMode$delegate, State onChange, State onSegmentDrag) {
      super();
      $selectedArea = selectedArea;
      $editorTransform = editorTransform;
      $mosaicAreas = mosaicAreas;
      $dragThresholdDp = dragThresholdDp;
      $dragMode$delegate = dragMode$delegate;
      $onChange = onChange;
      $onSegmentDrag = onSegmentDrag;
   }
   @Override
   public final Object invoke(j1.v_2 p2, Continuation p3) {
      // Both handlers read State holders, so they see current values without this block being
      // recreated.
      Object result = y.s2_2.d(
         p2,
         new FindSegmentIndexEffect($selectedArea, $editorTransform, $mosaicAreas, null),
         new DragGestureHandler(
            p2,
            $dragThresholdDp,
            $dragMode$delegate,
            $editorTransform,
            $selectedArea,
            $onChange,
            $onSegmentDrag,
            $mosaicAreas
         ),
         p3
      );
      CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The suspension marker is returned unchanged so the caller suspends. Any completed result
      // becomes Unit.
      return result == coroutine_suspended ? result : Unit.INSTANCE;
   }
}
