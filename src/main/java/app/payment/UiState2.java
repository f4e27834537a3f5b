/*
 * Four UI states, Empty, Error, Loading and Success, each a subclass with a shared INSTANCE and no
 * data.
 */
package app.payment;

public abstract class UiState2 {
   /**
    * The int marker is ignored; this constructor only delegates to the no-argument one.
    */
   public UiState2(int marker) {
      this();
   }

   public UiState2() {
   }

   public static final class Empty extends UiState2 {
      public static final Empty INSTANCE = new Empty();

      /**
       * The constructors are public, so identity checks against INSTANCE miss any separately
       * created objects.
       */
      public Empty() {
         super(0);
      }
   }

   public static final class Error extends UiState2 {
      public static final Error INSTANCE = new Error();

      public Error() {
         super(0);
      }
   }

   public static final class Loading extends UiState2 {
      public static final Loading INSTANCE = new Loading();

      public Loading() {
         super(0);
      }
   }

   public static final class Success extends UiState2 {
      public static final Success INSTANCE = new Success();

      public Success() {
         super(0);
      }
   }
}
