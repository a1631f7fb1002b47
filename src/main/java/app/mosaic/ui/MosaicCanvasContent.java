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
public final class MosaicCanvasContent implements Function2 {
   public final Bitmap $bitmap;
   public final Bitmap $transformedBitmap;
   public final List $mosaicAreas;
   public final int $selectedIndex;
   public final boolean $showUI;
   public final Function1 $onChange;
   public final Function0 $onDone;
   public final Function1 $onSegmentHit;
   public final Function1 $onUpdate;
   public final Modifier $modifier;
   public final int $$changed;
   public MosaicCanvasContent(Bitmap bitmap, Bitmap transformedBitmap, List mosaicAreas, int selectedIndex, boolean showUI, Function1 onChange, Function0 onDone, Function1 onSegmentHit, Function1 onUpdate, Modifier modifier, int changed) {
      super();
      $bitmap = bitmap;
      $transformedBitmap = transformedBitmap;
      $mosaicAreas = mosaicAreas;
      $selectedIndex = selectedIndex;
      $showUI = showUI;
      $onChange = onChange;
      $onDone = onDone;
      $onSegmentHit = onSegmentHit;
      $onUpdate = onUpdate;
      $modifier = modifier;
      $$changed = changed;
   }
   @Override
   public final Object invoke(Object a, Object b) {
      // The changed value passed in is not used. The captured value is passed on instead.
      Composer $composer = (Composer) a;
      // OR-ing in 1 sets the force bit so the restarted call does not skip. updateChangedFlags
      // adapts the stored flags for this restart.
      MosaicEditorKt.MosaicEditor($bitmap, $transformedBitmap, $mosaicAreas, $selectedIndex, $showUI, $onChange, $onDone, $onSegmentHit, $onUpdate, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
      return Unit.INSTANCE;
   }
}
