package app.mosaic.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds shared composable lambda singletons, created once when this class is first loaded.
 */
public abstract class MosaicComposables {
   public static final ComposableLambda removeButtonLambda;
   public static final ComposableLambda colorPickerLambda;
   public static final ComposableLambda sheetLambda;
   public static final ComposableLambda layerLambda;
   public static final ComposableLambda previewLambda;
   public static final ComposableLambda editorBarLambda;
   public static final ComposableLambda closeIconSelectedLambda;
   public static final ComposableLambda closeIconLambda;
   public static final ComposableLambda deleteLambda;

   static {
      editorBarLambda = ComposableLambdaKt.composableLambdaInstance(1255586691, false, MosaicScreenLambda.addPhotoButtonContent);
      previewLambda = ComposableLambdaKt.composableLambdaInstance(1983682849, false, MosaicScreenLambda.exitButtonContent);
      sheetLambda = ComposableLambdaKt.composableLambdaInstance(504353202, false, MosaicScreenLambda.cancelButtonContent);
      closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-1189971315, false, MosaicLambdas.dialogTitleLambda);
      closeIconSelectedLambda = ComposableLambdaKt.composableLambdaInstance(-1020827540, false, MosaicLambdas.dialogMessageLambda);
      removeButtonLambda = ComposableLambdaKt.composableLambdaInstance(-713829866, false, MosaicLambdas.saveButtonLambda);
      colorPickerLambda = ComposableLambdaKt.composableLambdaInstance(1897463031, false, MosaicScreenLambda.processingCardContent);
      layerLambda = ComposableLambdaKt.composableLambdaInstance(-111468305, false, MosaicScreenLambda.animatedVisibilityContent);
      deleteLambda = ComposableLambdaKt.composableLambdaInstance(-566694763, false, MosaicLambdas.addButtonLambda);
   }
}
