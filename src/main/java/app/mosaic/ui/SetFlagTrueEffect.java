/*
 * A coroutine body that sets a mutable boolean state to true each time it runs. It never suspends.
 */
package app.mosaic.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagTrueEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState $flag;
   public SetFlagTrueEffect(MutableState flag, Continuation $completion) {
      super(2, $completion);
      $flag = flag;
   }
   @Override
   public final Continuation create(Object value, Continuation $completion) {
      // Each run gets a new instance bound to the new continuation, while the captured state
      // holder is shared.
      return new SetFlagTrueEffect($flag, $completion);
   }
   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SetFlagTrueEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }
   @Override
   public final Object invokeSuspend(Object $result) {
      // If the coroutine was resumed with a failure, that failure is rethrown before the flag is
      // touched.
      ResultKt.throwOnFailure($result);
      $flag.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
