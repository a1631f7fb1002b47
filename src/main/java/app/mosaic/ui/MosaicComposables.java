/*
 * Holds nine composable lambda singletons, each created once in the static initializer from a
 * content function in MosaicScreenLambda or MosaicLambdas. Each gets its own fixed integer key and
 * false as its tracking flag. Every reader of a field gets the same object, so composition sees a
 * stable lambda across recompositions.
 */
package app.mosaic.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MosaicComposables {
   /**
    * The fields are assigned in a different order than they are declared; this is harmless because
    * no initializer reads another field.
    */
   public static final ComposableLambda saveButtonLambda;
   public static final ComposableLambda processingCardLambda;
   public static final ComposableLambda cancelButtonLambda;
   public static final ComposableLambda processingOverlayLambda;
   public static final ComposableLambda exitButtonLambda;
   public static final ComposableLambda addPhotoButtonLambda;
   public static final ComposableLambda dialogMessageLambda;
   public static final ComposableLambda dialogTitleLambda;
   public static final ComposableLambda addButtonLambda;

   static {
      // The keys must stay distinct and unchanged, because the composer uses them to identify each
      // lambda's group.
      addPhotoButtonLambda = ComposableLambdaKt.composableLambdaInstance(1255586691, false, MosaicScreenLambda.addPhotoButtonContent);
      exitButtonLambda = ComposableLambdaKt.composableLambdaInstance(1983682849, false, MosaicScreenLambda.exitButtonContent);
      cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(504353202, false, MosaicScreenLambda.cancelButtonContent);
      dialogTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1189971315, false, MosaicLambdas.dialogTitleLambda);
      dialogMessageLambda = ComposableLambdaKt.composableLambdaInstance(-1020827540, false, MosaicLambdas.dialogMessageLambda);
      saveButtonLambda = ComposableLambdaKt.composableLambdaInstance(-713829866, false, MosaicLambdas.saveButtonLambda);
      processingCardLambda = ComposableLambdaKt.composableLambdaInstance(1897463031, false, MosaicScreenLambda.processingCardContent);
      processingOverlayLambda = ComposableLambdaKt.composableLambdaInstance(-111468305, false, MosaicScreenLambda.processingOverlayContent);
      addButtonLambda = ComposableLambdaKt.composableLambdaInstance(-566694763, false, MosaicLambdas.addButtonLambda);
   }
}
