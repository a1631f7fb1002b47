/*
 * A coroutine body that, when run, reads the current UI state and shows a long toast if it holds
 * an error message, and does nothing otherwise. Unlike the saved-image effect, it leaves the
 * message in the state.
 */
package app.mosaic.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

import com.solnezo.mosaic.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorToastEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final State $uiState$delegate;
   public final Context $context;
   public ShowErrorToastEffect(State uiState$delegate, Context context, Continuation $completion) {
      super(2, $completion);
      $uiState$delegate = uiState$delegate;
      $context = context;
   }
   @Override
   public final Continuation create(Object value, Continuation $completion) {
      return new ShowErrorToastEffect($uiState$delegate, $context, $completion);
   }
   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ShowErrorToastEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }
   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // The state is read once, at the moment the effect runs, through the delegate.
      String error = ((MosaicUiState) $uiState$delegate.getValue()).getErrorMessage();
      if (error == null) {
         // A null message means no error, so no toast is shown.
         return Unit.INSTANCE;
      } else {
         // The error text fills the format argument of msg_error.
         Toast.makeText($context, $context.getString(R.string.msg_error, error), Toast.LENGTH_LONG).show();
         return Unit.INSTANCE;
      }
   }
}
