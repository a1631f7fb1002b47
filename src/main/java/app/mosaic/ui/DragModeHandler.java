package app.mosaic.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.mosaic.ui2.MosaicEditorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.Cell;

/**
 * Picks the drag mode on press: BOTTOM_RIGHT near that corner, MOVE inside the area, NONE
 * elsewhere.
 */
public final class DragModeHandler implements Function1 {
   public final j1.v_2 $density;
   public final float $dragThresholdDp;
   public final Function1 $onUpdate;
   public final Function1 $onSnapshotChange;
   public final State $selectedArea;
   public final State $editorTransform;
   public final MutableState $dragMode$delegate;
   public DragModeHandler(j1.v_2 density, float dragThresholdDp, Function1 onUpdate, Function1 onSnapshotChange, State selectedArea, State editorTransform, MutableState dragMode$delegate) {
      super();
      $density = density;
      $dragThresholdDp = dragThresholdDp;
      $onUpdate = onUpdate;
      $onSnapshotChange = onSnapshotChange;
      $selectedArea = selectedArea;
      $editorTransform = editorTransform;
      $dragMode$delegate = dragMode$delegate;
   }
   @Override
   public final Object invoke(Object p1) {
      v0.b_2 offset = (v0.b_2) p1;
      Cell area = (Cell) $selectedArea.getValue();
      v0.c_2 tr = (v0.c_2) $editorTransform.getValue();
      
      v0.c_2 mb = MosaicEditorKt.scaleRect(area, tr.c());
      v0.c_2 ca = mb.g(((v0.c_2) $editorTransform.getValue()).d());
      // The threshold in pixels is dp times density.
      float mPx = ((j1.k0_2) $density).getDensity() * ($dragThresholdDp);
      // Distance from the touch to the area's bottom-right corner, packed as an offset
      boolean isCorner = MosaicEditorKt.distance((long) Float.floatToRawIntBits(ca.c) << 32 | Float.floatToRawIntBits(ca.d) & 0xffffffffL, offset.a) < mPx;
      
      // The corner check runs before the inside check, so a touch inside the area near the corner
      // resizes rather than moves.
      HandlePosition newMode = isCorner ? HandlePosition.BOTTOM_RIGHT : (ca.a(offset.a) ? HandlePosition.MOVE : HandlePosition.NONE);
      
      $dragMode$delegate.setValue(newMode);
      // For any mode but NONE, onUpdate gets true and the current selected area is passed to
      // onSnapshotChange. NONE leaves both untouched.
      if ((HandlePosition) $dragMode$delegate.getValue() != HandlePosition.NONE) {
         $onUpdate.invoke(Boolean.TRUE);
         $onSnapshotChange.invoke($selectedArea.getValue());
      }
      return Unit.INSTANCE;
   }
}
