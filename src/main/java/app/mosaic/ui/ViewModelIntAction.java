/*
 * Binds a view model and an index. Invoke runs setSelectedIndex for kind 0 and removeItem for any
 * other kind.
 */
package app.mosaic.ui;

import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelIntAction implements Function0 {
   // Picks which view model action is run with the index
   public final int $kind;
   public final MosaicViewModel $viewModel;
   public final int $index;
   public ViewModelIntAction(MosaicViewModel viewModel, int index, int kind) {
      super();
      $kind = kind;
      $viewModel = viewModel;
      $index = index;
   }
   @Override
   public final Object invoke() {
      switch ($kind) {
         case 0:
            $viewModel.setSelectedIndex($index);
            return Unit.INSTANCE;
         // Any nonzero kind, such as 1 or 5, removes the item at the index.
         default:
            $viewModel.removeItem($index);
            return Unit.INSTANCE;
      }
   }
}
