/*
 * Replays one InteractionLayer call when the Compose runtime restarts its scope. The constructor
 * stores the arguments of that call together with its changed and default flags. invoke, called
 * with the composer, passes the stored values back in InteractionLayer's parameter order. Because
 * all fields are final, a restart always reuses the values from when this entry was made, and a
 * call with new values needs a new instance.
 */
package app.mosaic.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.geometry.Rect;

import java.util.List;

import app.mosaic.ui2.MosaicEditorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model.Cell;

/**
 * Restart entry that calls InteractionLayer again with the arguments captured at the first call.
 */
public final class InteractionLayerRestart implements Function2 {
   public final List $mosaicAreas;
   public final Cell $selectedArea;
   public final int $selectedIndex;
   public final Rect $imageBounds;
   public final boolean $showUI;
   public final float $bottomPadding;
   public final float $startPadding;
   public final float $sliderAreaHeightPx;
   public final Function1 $onRemoveArea;
   public final Function1 $onAreaChange;
   public final Function1 $onSelectArea;
   public final Function0 $onEditEnd;
   public final Function1 $onDraggingChange;
   public final Function1 $onSelect;
   /**
    * $$changed is the changed value given to the first call, kept so that each restart starts from
    * the same flags.
    */
   public final int $$changed;
   /**
    * $$default marks which parameters the first call left to their default values, so the restart
    * applies the same defaults.
    */
   public final int $$default;
   /**
    * Arguments are stored as given; the constructor checks nothing, so null lists or callbacks are
    * kept as they are.
    */
   public InteractionLayerRestart(List mosaicAreas, Cell selectedArea, int selectedIndex, Rect imageBounds, boolean showUI, float bottomPadding, float startPadding, float sliderAreaHeightPx, Function1 onRemoveArea, Function1 onAreaChange, Function1 onSelectArea, Function0 onEditEnd, Function1 onDraggingChange, Function1 onSelect, int changed, int defaultFlags) {
      super();
      $mosaicAreas = mosaicAreas;
      $selectedArea = selectedArea;
      $selectedIndex = selectedIndex;
      $imageBounds = imageBounds;
      $showUI = showUI;
      $bottomPadding = bottomPadding;
      $startPadding = startPadding;
      $sliderAreaHeightPx = sliderAreaHeightPx;
      $onRemoveArea = onRemoveArea;
      $onAreaChange = onAreaChange;
      $onSelectArea = onSelectArea;
      $onEditEnd = onEditEnd;
      $onDraggingChange = onDraggingChange;
      $onSelect = onSelect;
      $$changed = changed;
      $$default = defaultFlags;
   }
   @Override
   public final Object invoke(Object a, Object b) {
      // The incoming changed value is ignored. The captured flags are used instead.
      Composer $composer = (Composer) a;
      // The argument order must match InteractionLayer's parameter list exactly. Only the changed
      // flags get the force bit, while the default mask keeps its bits.
      MosaicEditorKt.InteractionLayer($mosaicAreas, $selectedArea, $selectedIndex, $imageBounds, $showUI, $bottomPadding, $startPadding, $sliderAreaHeightPx, $onRemoveArea, $onAreaChange, $onSelectArea, $onEditEnd, $onDraggingChange, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), 0, $$default);
      // The restart has no result of its own, so Unit is returned.
      return Unit.INSTANCE;
   }
}
