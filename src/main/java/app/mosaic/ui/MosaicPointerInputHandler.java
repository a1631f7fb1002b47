/*
 * Builds a fresh press handler and tap handler on each invocation, both fed from the stored State
 * holders and drag threshold, and runs detectTapGestures with them on the given scope. The tap
 * handler also receives the scope itself.
 */
package app.mosaic.ui;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pointer input block that passes a press handler and a tap handler to detectTapGestures, with the
 * receiver as density.
 */
public final class MosaicPointerInputHandler implements PointerInputEventHandler {
   public final State $mosaicAreas;
   public final State $imageBounds;
   public final State $onSelectArea;
   /**
    * This threshold is given to both handlers, as is the shared index and area state.
    */
   public final float $dragThresholdDp;
   public final State $selectedArea;
   public final State $onRemoveArea;
   public final State $selectedIndex;
   public MosaicPointerInputHandler(State mosaicAreas, State imageBounds, State onSelectArea, float dragThresholdDp, State selectedArea, State onRemoveArea, State selectedIndex) {
      super();
      $mosaicAreas = mosaicAreas;
      $imageBounds = imageBounds;
      $onSelectArea = onSelectArea;
      $dragThresholdDp = dragThresholdDp;
      $selectedArea = selectedArea;
      $onRemoveArea = onRemoveArea;
      $selectedIndex = selectedIndex;
   }
   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      // Null is passed for the double-tap and long-press slots, so only presses and taps get
      // handlers here.
      Object result = TapGestureDetectorKt.detectTapGestures(
         scope,
         null,
         null,
         new PressGestureHandler($mosaicAreas, $imageBounds, $onSelectArea, $selectedIndex, $dragThresholdDp, null),
         new TapGestureHandler(
            scope,
            $dragThresholdDp,
            $selectedArea,
            $imageBounds,
            $mosaicAreas,
            $onRemoveArea,
            $selectedIndex,
            $onSelectArea
         ),
         continuation
      );
      // A suspension marker is passed straight back so the caller suspends; any completed result
      // is reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
