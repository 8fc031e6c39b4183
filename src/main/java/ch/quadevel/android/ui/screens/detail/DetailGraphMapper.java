/*
 * Hands a one-argument drawing call to the humidity, temperature or wind graph's drawing function.
 * Each receives the captured long color and item list, plus the argument cast as drawScope.
 * classId 0 picks humidity, 1 picks temperature, and any other value picks wind.
 */
package ch.quadevel.android.ui.screens.detail;

import java.util.List;

public final class DetailGraphMapper implements H9.c_2 {
   // selects which graph drawing the call is forwarded to
   public final int classId;

   public final long f$0;
   public final List f$1;

   public DetailGraphMapper(long color, List items, int classId) {
      this.classId = classId;
      this.f$0 = color;
      this.f$1 = items;
   }

   @Override
   public final Object invoke(Object argument) {
      // The cast runs before the switch, so an argument of the wrong type fails for every classId
      // alike.
      q0.d_2 drawScope = (q0.d_2)argument;
      Object result;
      switch (this.classId) {
         case 0:
            result = DetailHumidityGraphKt.drawGraphContent(this.f$0, this.f$1, drawScope);
            break;
         case 1:
            result = DetailTemperatureAndPrecipGraphKt.drawTemperatureGraph(this.f$0, this.f$1, drawScope);
            break;
         default:
            result = DetailWindGraphKt.drawWindGraph(this.f$0, this.f$1, drawScope);
      }

      return result;
   }
}
