/*
 * Replays one MosaicEditor call when the Compose runtime restarts its scope. It passes the
 * composer along with the bitmaps, areas, selection, callbacks and modifier captured when the
 * entry was built. The fields are final, so each restart redraws with those same values.
 */
package app.mosaic.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.mosaic.ui2.MosaicEditorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart entry that calls MosaicEditor again with the arguments captured at the first call.
 */
public final class MosaicEditorRestart implements Function2 {
   public final Bitmap $bitmap;
   public final Bitmap $previewBitmap;
   public final List $mosaicAreas;
   public final int $selectedIndex;
   public final boolean $isPreviewStale;
   public final Function1 $onRemoveArea;
   public final Function0 $onEditEnd;
   public final Function1 $onSelectArea;
   public final Function1 $onAreaChange;
   public final Modifier $modifier;
   /**
    * Only one changed value is kept and there is no default mask, so every parameter, the modifier
    * included, is passed explicitly on restart.
    */
   public final int $$changed;
   /**
    * The parameter order here must line up with the field assignments below and with
    * MosaicEditor's own order, which invoke relies on.
    */
   public MosaicEditorRestart(Bitmap bitmap, Bitmap previewBitmap, List mosaicAreas, int selectedIndex, boolean isPreviewStale, Function1 onRemoveArea, Function0 onEditEnd, Function1 onSelectArea, Function1 onAreaChange, Modifier modifier, int changed) {
      super();
      $bitmap = bitmap;
      $previewBitmap = previewBitmap;
      $mosaicAreas = mosaicAreas;
      $selectedIndex = selectedIndex;
      $isPreviewStale = isPreviewStale;
      $onRemoveArea = onRemoveArea;
      $onEditEnd = onEditEnd;
      $onSelectArea = onSelectArea;
      $onAreaChange = onAreaChange;
      $modifier = modifier;
      $$changed = changed;
   }
   @Override
   public final Object invoke(Object a, Object b) {
      // The changed value passed in is not used. The captured value is passed on instead.
      Composer $composer = (Composer) a;
      // OR-ing in 1 sets the force bit so the restarted call does not skip. updateChangedFlags
      // adapts the stored flags for this restart.
      MosaicEditorKt.MosaicEditor($bitmap, $previewBitmap, $mosaicAreas, $selectedIndex, $isPreviewStale, $onRemoveArea, $onEditEnd, $onSelectArea, $onAreaChange, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
      // Unit is returned because the restart produces no value.
      return Unit.INSTANCE;
   }
}
