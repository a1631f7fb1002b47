/*
 * Builds a copy of the captured area with one property flipped, passes it to onUpdate, and then
 * calls onDismiss. Update always happens before dismiss.
 */
package app.mosaic.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import model.AreaShape;
import model.Cell;
import model.MosaicStyle;

public final class StyleToggleAction implements Function0 {
   // 0 toggles the mosaic style, anything else toggles the area shape
   public final int $kind;
   public final Function1 $onUpdate;
   public final Cell $selectedArea;
   public final Function0 $onDismiss;
   public StyleToggleAction(Function1 onUpdate, Cell selectedArea, Function0 onDismiss, int kind) {
      super();
      $kind = kind;
      $onUpdate = onUpdate;
      $selectedArea = selectedArea;
      $onDismiss = onDismiss;
   }
   @Override
   public final Object invoke() {
      switch ($kind) {
         case 0: {
            // PIXEL becomes BLUR, and any other style becomes PIXEL; bounds, shape and intensity
            // are kept.
            Cell newStyle = $selectedArea.copy($selectedArea.left, $selectedArea.top, $selectedArea.right, $selectedArea.bottom, $selectedArea.shape, $selectedArea.style == MosaicStyle.PIXEL ? MosaicStyle.BLUR : MosaicStyle.PIXEL, $selectedArea.intensity);
            // Because the area is captured at construction, invoking the same instance twice sends
            // the same flipped copy both times.
            $onUpdate.invoke(newStyle);
            $onDismiss.invoke();
            return Unit.INSTANCE;
         }
         default: {
            // RECT becomes CIRCLE, and any other shape becomes RECT.
            Cell newShape = $selectedArea.copy($selectedArea.left, $selectedArea.top, $selectedArea.right, $selectedArea.bottom, $selectedArea.shape == AreaShape.RECT ? AreaShape.CIRCLE : AreaShape.RECT, $selectedArea.style, $selectedArea.intensity);
            $onUpdate.invoke(newShape);
            $onDismiss.invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
