package app.mosaic.ui;

import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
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
               MutableStateFlow sf = $viewModel.uiStateFlow;
               Object ov = sf.getValue();
               MosaicUiState s = (MosaicUiState) ov;
               List areas = CollectionsKt.plus(s.getMosaicAreas(), Cell.DEFAULT);
               // The new area is last, so it gets the selected index. For example, 3 areas become
               // 4 and index 3 is selected.
               int idx = areas.size() - 1;
               // If compareAndSet returns false, the loop reads the state again and rebuilds the copy, so a
               // concurrent update is not lost.
               if (sf.compareAndSet(ov, s.copy(s.isLoading(), true, s.getSourceBitmap(), s.getDisplayBitmap(), s.getPreviewBitmap(), areas, idx, s.getSavedImageUri(), s.getErrorMessage()))) break;
            }
            // Regeneration runs only after the new state is stored.
            $viewModel.generateMosaic(true);
            return Unit.INSTANCE;
         default:
            // Same retry pattern, but this branch only marks the preview stale.
            while (true) {
               MutableStateFlow sf = $viewModel.uiStateFlow;
               Object ov = sf.getValue();
               MosaicUiState s = (MosaicUiState) ov;
               if (sf.compareAndSet(ov, s.copy(s.isLoading(), true, s.getSourceBitmap(), s.getDisplayBitmap(), s.getPreviewBitmap(), s.getMosaicAreas(), s.getSelectedAreaIndex(), s.getSavedImageUri(), s.getErrorMessage()))) break;
            }
            $viewModel.generateMosaic(true);
            return Unit.INSTANCE;
      }
   }
}
