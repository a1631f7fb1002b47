/*
 * Handles the start of a drag on the image by classifying the touch offset as near the selected
 * area's bottom-right corner, inside the area, or elsewhere. The result goes into the drag mode
 * state. On a hit, dragging is announced and the current area is handed to setDragArea. The area
 * and the bounds are read from State on every press.
 */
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

public final class DragModeHandler implements Function1 {
   public final PointerInputScope $density;
   public final float $dragThresholdDp;
   public final Function1 $onDraggingChange;
   public final Function1 $setDragArea;
   public final State $selectedArea;
   public final State $imageBounds;
   public final MutableState $dragMode$delegate;
   public DragModeHandler(PointerInputScope density, float dragThresholdDp, Function1 onDraggingChange, Function1 setDragArea, State selectedArea, State imageBounds, MutableState dragMode$delegate) {
      super();
      $density = density;
      $dragThresholdDp = dragThresholdDp;
      $onDraggingChange = onDraggingChange;
      $setDragArea = setDragArea;
      $selectedArea = selectedArea;
      $imageBounds = imageBounds;
      $dragMode$delegate = dragMode$delegate;
   }
   @Override
   public final Object invoke(Object p1) {
      Offset offset = (Offset) p1;
      Cell area = (Cell) $selectedArea.getValue();
      Rect bounds = (Rect) $imageBounds.getValue();
      // The stored area is scaled by the size of the bounds and then shifted by their left and
      // top, so it can be compared with the touch offset.
      Rect selectedRect = MosaicEditorKt.scaleRect(area, MosaicEditorKt.size(bounds)).translate(bounds.getLeft(), bounds.getTop());
      // This is the threshold in pixels: for example, a density of 3 and 16 dp give 48 px.
      float thresholdPx = $density.getDensity() * $dragThresholdDp;
      // Distance from the touch to the area's bottom-right corner, packed as an offset
      boolean isCorner = MosaicEditorKt.distance((long) Float.floatToRawIntBits(selectedRect.getRight()) << 32 | Float.floatToRawIntBits(selectedRect.getBottom()) & 0xffffffffL, offset.getPackedValue()) < thresholdPx;
      
      // The corner test wins over the inside test, so a touch within the threshold counts as
      // BOTTOM_RIGHT even just outside the rectangle.
      HandlePosition newMode = isCorner ? HandlePosition.BOTTOM_RIGHT : (MosaicEditorKt.contains(selectedRect, offset.getPackedValue()) ? HandlePosition.MOVE : HandlePosition.NONE);
      
      // The mode is stored even for NONE, which overwrites any mode left from an earlier press.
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
