package app.mosaic.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.mosaic.ui2.MosaicEditorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.Cell;

/**
 * Picks the drag mode on press: BOTTOM_RIGHT near that corner, MOVE inside the area, NONE
 * elsewhere.
 */
public final class DragModeHandler implements Function1 {
   public final PointerInputScope $density;
   public final float $dragThresholdDp;
   public final Function1 $onDraggingChange;
   public final Function1 $setDragArea;
   public final State $selectedArea;
   public final State $editorTransform;
   public final MutableState $dragMode$delegate;
   public DragModeHandler(PointerInputScope density, float dragThresholdDp, Function1 onDraggingChange, Function1 setDragArea, State selectedArea, State editorTransform, MutableState dragMode$delegate) {
      super();
      $density = density;
      $dragThresholdDp = dragThresholdDp;
      $onDraggingChange = onDraggingChange;
      $setDragArea = setDragArea;
      $selectedArea = selectedArea;
      $editorTransform = editorTransform;
      $dragMode$delegate = dragMode$delegate;
   }
   @Override
   public final Object invoke(Object p1) {
      Offset offset = (Offset) p1;
      Cell area = (Cell) $selectedArea.getValue();
      Rect tr = (Rect) $editorTransform.getValue();
      
      Rect mb = MosaicEditorKt.scaleRect(area, MosaicEditorKt.size(tr));
      Rect ca = mb.translate(tr.getLeft(), tr.getTop());
      // The threshold in pixels is dp times density.
      float mPx = $density.getDensity() * ($dragThresholdDp);
      // Distance from the touch to the area's bottom-right corner, packed as an offset
      boolean isCorner = MosaicEditorKt.distance((long) Float.floatToRawIntBits(ca.getRight()) << 32 | Float.floatToRawIntBits(ca.getBottom()) & 0xffffffffL, offset.getPackedValue()) < mPx;
      
      // The corner check runs before the inside check, so a touch inside the area near the corner
      // resizes rather than moves.
      HandlePosition newMode = isCorner ? HandlePosition.BOTTOM_RIGHT : (MosaicEditorKt.contains(ca, offset.getPackedValue()) ? HandlePosition.MOVE : HandlePosition.NONE);
      
      $dragMode$delegate.setValue(newMode);
      // For any mode but NONE, onDraggingChange gets true and the current selected area is passed
      // to setDragArea. NONE leaves both untouched.
      if ((HandlePosition) $dragMode$delegate.getValue() != HandlePosition.NONE) {
         $onDraggingChange.invoke(Boolean.TRUE);
         $setDragArea.invoke($selectedArea.getValue());
      }
      return Unit.INSTANCE;
   }
}
