package app.mosaic.ui;

import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.Cell;

/**
 * Edits the UI state and then calls generateMosaic(true).
 */
public final class ViewModelStateUpdate implements Function0 {
   // Picks which state update is applied before regenerating
   public final int $kind;
   public final MosaicViewModel $viewModel;
   public ViewModelStateUpdate(MosaicViewModel viewModel, int kind) {
      super();
      $kind = kind;
      $viewModel = viewModel;
   }
   @Override
   public final Object invoke() {
      switch ($kind) {
         case 0:
            // Appends a new area and selects it, retrying until the state swap succeeds
            while (true) {
               z9.g0_2 sf = $viewModel.uiStateFlow;
               Object ov = sf.getValue();
               MosaicUiState s = (MosaicUiState) ov;
               ArrayList mApplied = z8.r_2.j0(s.mosaicAreas, Cell.DEFAULT);
               // The new area is last, so it gets the selected index. For example, 3 areas become
               // 4 and index 3 is selected.
               int idx = mApplied.size() - 1;
               // If h returns false, the loop reads the state again and rebuilds the copy, so a
               // concurrent update is not lost.
               if (sf.h(ov, MosaicUiState.copy(s, false, true, null, null, null, mApplied, idx, null, null, 413))) break;
            }
            // Regeneration runs only after the new state is stored.
            $viewModel.generateMosaic(true);
            return Unit.INSTANCE;
         default:
            // Same retry pattern, but this branch passes no area list and 0 as the index.
            while (true) {
               z9.g0_2 sf = $viewModel.uiStateFlow;
               Object ov = sf.getValue();
               if (sf.h(ov, MosaicUiState.copy((MosaicUiState) ov, false, true, null, null, null, null, 0, null, null, 509))) break;
            }
            $viewModel.generateMosaic(true);
            return Unit.INSTANCE;
      }
   }
}
