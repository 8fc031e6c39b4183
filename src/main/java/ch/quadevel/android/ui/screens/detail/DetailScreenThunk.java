/*
 * Runs one of two detail-screen click handlers: the bookmark handler for classId 0 and the
 * favorite handler for any other value. Each receives the captured callback f$0, and its result is
 * returned.
 */
package ch.quadevel.android.ui.screens.detail;

public final class DetailScreenThunk implements H9.a_2 {
   // selects which click handler is run
   public final int classId;

   public final H9.a_2 f$0;

   public DetailScreenThunk(H9.a_2 callback, int classId) {
      this.classId = classId;
      this.f$0 = callback;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.classId) {
         case 0:
            result = DetailScreenKt.invokeOnBookMarkIconClicked(this.f$0);
            break;
         default:
            result = DetailScreenKt.invokeOnFavoriteIconClicked(this.f$0);
      }

      return result;
   }
}
