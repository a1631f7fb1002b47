/*
 * Wraps another zero-argument action, and invoke runs it once and returns Unit.
 */
package app.mosaic.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
   public final int $kind;
   public final Function0 $origin;
   public DelegatingAction(Function0 origin, int kind) {
      super();
      $kind = kind;
      $origin = origin;
   }
   @Override
   public final Object invoke() {
      // Every kind value, including any other than 0 and 1, leads to the same single call.
      switch ($kind) {
         case 0:
            $origin.invoke();
            return Unit.INSTANCE;
         case 1:
            $origin.invoke();
            return Unit.INSTANCE;
         default:
            $origin.invoke();
            return Unit.INSTANCE;
      }
   }
}
