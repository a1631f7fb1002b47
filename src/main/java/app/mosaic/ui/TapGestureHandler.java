/*
 * Resolves a completed tap on the editor. It first computes the selected area's rectangle in
 * screen coordinates by scaling the area to the image bounds and shifting it to their top-left
 * corner. It then chooses between removal and selection. Every input is read from its State holder
 * when the tap arrives, so one handler keeps seeing the latest areas, selection and callbacks.
 */
package app.mosaic.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.List;

import app.mosaic.ui2.MosaicEditorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.Cell;

/**
 * Tap handler. A tap near the selected area's corner with more than one area present calls
 * onRemoveArea with the selected index. Otherwise the topmost area under the tap goes to
 * onSelectArea.
 */
public final class TapGestureHandler implements Function1 {
   /**
    * The pointer input scope is held only for its density.
    */
   public final PointerInputScope $density;
   public final float $dragThresholdDp;
   public final State $selectedArea$delegate;
   public final State $imageBounds$delegate;
   public final State $mosaicAreas$delegate;
   public final State $onRemoveArea$delegate;
   public final State $selectedIndex$delegate;
   public final State $onSelectArea$delegate;
   public TapGestureHandler(PointerInputScope density, float dragThresholdDp, State selectedArea$delegate, State imageBounds$delegate, State mosaicAreas$delegate, State onRemoveArea$delegate, State selectedIndex$delegate, State onSelectArea$delegate) {
      super();
      $density = density;
      $dragThresholdDp = dragThresholdDp;
      $selectedArea$delegate = selectedArea$delegate;
      $imageBounds$delegate = imageBounds$delegate;
      $mosaicAreas$delegate = mosaicAreas$delegate;
      $onRemoveArea$delegate = onRemoveArea$delegate;
      $selectedIndex$delegate = selectedIndex$delegate;
      $onSelectArea$delegate = onSelectArea$delegate;
   }
   @Override
   public final Object invoke(Object p1) {
      Offset offset = (Offset) p1;
      // The selected area is read and mapped even when the tap ends up in the hit search, because
      // the badge test needs its rectangle first.
      Cell area = (Cell) $selectedArea$delegate.getValue();
      Rect bounds = (Rect) $imageBounds$delegate.getValue();
      Rect selectedRect = MosaicEditorKt.scaleRect(area, MosaicEditorKt.size(bounds)).translate(bounds.getLeft(), bounds.getTop());
      // Converts the threshold from dp to pixels. For example, 24 dp at density 2.5 gives 60 px.
      float thresholdPx = $density.getDensity() * $dragThresholdDp;
      // Whether the tap lies on the badge at the area's top-right corner
      boolean onBadge = MosaicEditorKt.isOnBadge(selectedRect, offset.getPackedValue(), thresholdPx);
      // With a single area, a corner tap falls through to the hit search instead of calling
      // onRemoveArea.
      if (((List) $mosaicAreas$delegate.getValue()).size() > 1 && onBadge) {
         ((Function1) $onRemoveArea$delegate.getValue()).invoke($selectedIndex$delegate.getValue());
      } else {
         // Topmost area under the tap wins, so search from the end
         int idx = -1;
         // An empty list gives -1 and skips the loop.
         int i = ((List) $mosaicAreas$delegate.getValue()).size() - 1;
         if (i >= 0) {
            while (true) {
               // For example, with three areas where the tap lies inside areas 0 and 2, index 2 is
               // checked first and wins, so area 0 is never selected.
               int j = i - 1;
               Cell a = (Cell) ((List) $mosaicAreas$delegate.getValue()).get(i);
               Rect tr2 = (Rect) $imageBounds$delegate.getValue();
               
               Rect mb2 = MosaicEditorKt.scaleRect(a, MosaicEditorKt.size(tr2));
               Rect r = mb2.translate(tr2.getLeft(), tr2.getTop());
               if (MosaicEditorKt.contains(r, offset.getPackedValue())) {
                  idx = i;
                  break;
               }
               // After index 0 has been checked, j is -1 and the search ends.
               if (j < 0) break;
               i = j;
            }
         }
         // If no area is under the tap, idx stays -1 and nothing is called.
         if (idx != -1) {
            ((Function1) $onSelectArea$delegate.getValue()).invoke(idx);
         }
      }
      // Unit is returned whether an area was removed, selected or neither.
      return Unit.INSTANCE;
   }
}
