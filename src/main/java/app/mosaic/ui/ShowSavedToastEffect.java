/*
 * A coroutine body that shows a short "saved to gallery" toast when the UI state holds a saved
 * image URI. It then clears that URI in the view model's state flow so the same save is not
 * announced twice. If there is no URI, it does nothing.
 */
package app.mosaic.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

import com.solnezo.mosaic.R;
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShowSavedToastEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final State $uiState$delegate;
   public final Context $context;
   public final MosaicViewModel $viewModel;
   public ShowSavedToastEffect(State uiState$delegate, Context context, MosaicViewModel viewModel, Continuation $completion) {
      super(2, $completion);
      $uiState$delegate = uiState$delegate;
      $context = context;
      $viewModel = viewModel;
   }
   @Override
   public final Continuation create(Object value, Continuation $completion) {
      return new ShowSavedToastEffect($uiState$delegate, $context, $viewModel, $completion);
   }
   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ShowSavedToastEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }
   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      MosaicUiState s = (MosaicUiState) $uiState$delegate.getValue();
      // The check reads the delegate's state, while the clearing below works on the view model's
      // flow directly.
      if (s.getSavedImageUri() == null) {
         return Unit.INSTANCE;
      } else {
         Toast.makeText($context, $context.getString(R.string.msg_saved_to_gallery), Toast.LENGTH_SHORT).show();
         // Clears the saved marker once the toast has been shown
         while (true) {
            // Each pass reads the flow afresh, and compareAndSet succeeds only if no other writer
            // changed the state in between. A concurrent update is therefore retried instead of
            // overwritten.
            MutableStateFlow flow = $viewModel.uiStateFlow;
            Object value = flow.getValue();
            MosaicUiState s2 = (MosaicUiState) value;
            // Every field is copied back unchanged except the saved URI, which is set to null.
            if (flow.compareAndSet(value, s2.copy(s2.isLoading(), s2.isPreviewStale(), s2.getSourceBitmap(), s2.getDisplayBitmap(), s2.getPreviewBitmap(), s2.getMosaicAreas(), s2.getSelectedAreaIndex(), null, s2.getErrorMessage()))) break;
         }
         return Unit.INSTANCE;
      }
   }
}
