/*
 * Composable content that draws a close icon with a localized description and a tint chosen by the
 * selected flag. The icon vector lives in a shared static field, so the first composition that
 * finds it null builds it and every later composition, from any instance, reuses it. The color
 * scheme is read inside one of two replace groups, picked by the flag.
 */
package app.mosaic.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.solnezo.mosaic.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveIconContent implements Function2 {
   public final boolean $isSelected;
   public RemoveIconContent(boolean isSelected) {
      super();
      $isSelected = isSelected;
   }
   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer) p1;
      int $changed = ((Number) p2).intValue();
      // When the low two bits equal 2, no argument changed; if the composer also allows skipping,
      // the whole body is skipped and the previous output stays.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Trace calls run only while tracing is active, and the matching end call is guarded the
         // same way so the two stay paired.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1516083550, $changed, -1, "com.solnezo.mosaic.presentation.mosaic.EditorBottomBarContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MosaicScreen.kt:482)");
         }

         // The close icon vector is built once and cached
         c1.f_2 rStroke = e7.a_2.d;
         if (rStroke == null) {
            // The vector is named "Rounded.Close" and given 24 for each of its four size values;
            // the path steps below are fixed coordinates and must keep this order.
            c1.e_2 builder = new c1.e_2("Rounded.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int pathFillType = c1.i0_2.a;
            w0.s0_2 sc = new w0.s0_2(w0.r_2.b);
            c1.g_2 pb = new c1.g_2();
            pb.i(18.3f, 5.71f);
            pb.d(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
            pb.g(12.0f, 10.59f);
            pb.g(7.11f, 5.7f);
            pb.d(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
            pb.d(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
            pb.g(10.59f, 12.0f);
            pb.g(5.7f, 16.89f);
            pb.d(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
            pb.d(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
            pb.g(12.0f, 13.41f);
            pb.h(4.89f, 4.89f);
            pb.d(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
            pb.d(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
            pb.g(13.41f, 12.0f);
            pb.h(4.89f, -4.89f);
            pb.d(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
            pb.b();
            c1.e_2.a(builder, pb.q, sc);
            rStroke = builder.b();
            e7.a_2.d = rStroke;
         }

         // Description text is looked up with the desc_remove string resource.
         String string = a.a_2.V($composer, R.string.desc_remove);
         p0.n_2 modifier = androidx.compose.foundation.layout.c_2.d(p0.k_2.a, 16);
         long tint;
         if ($isSelected) {
            // Each branch has its own group key, so when the selected flag flips, the composer
            // replaces this group instead of matching it against the other branch.
            $composer.startReplaceGroup(-1692992740);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
            }
            j0.w_2 colorScheme = (j0.w_2) $composer.consume(j0.y_2.a);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            // The selected tint is built from one scheme color with 0.7; the other branch uses a
            // different color with 0.5.
            tint = w0.r_2.b(colorScheme.b, 0.7f);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(-1692989188);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
            }
            j0.w_2 colorScheme = (j0.w_2) $composer.consume(j0.y_2.a);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            tint = w0.r_2.b(colorScheme.s, 0.5f);
            $composer.endReplaceGroup();
         }

         // The cached vector, description, modifier and chosen tint are passed on together, with
         // the composer.
         j0.j0_2.a(rStroke, string, modifier, tint, $composer, 384, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      return Unit.INSTANCE;
   }
}
