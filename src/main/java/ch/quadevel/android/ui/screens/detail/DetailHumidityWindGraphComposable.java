/*
 * Forwards a two-argument call to a graph canvas composable: the humidity canvas for classId 0 and
 * the wind canvas for any other value. The captured item list, width and int are passed in order,
 * followed by cmp and the unboxed second argument. Unlike the graph composable forwarder, it
 * carries the items list instead of the view model.
 */
package ch.quadevel.android.ui.screens.detail;

import java.util.List;

public final class DetailHumidityWindGraphComposable implements H9.e_2 {
   // selects which graph composable the call is forwarded to
   public final int classId;

   public final List f$0;
   public final float f$1;
   public final int f$2;

   public DetailHumidityWindGraphComposable(List items, float graphWidth, int changed, int classId) {
      this.classId = classId;
      this.f$0 = items;
      this.f$1 = graphWidth;
      this.f$2 = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      V.m_2 cmp = (V.m_2)composerArg;
      int index = (Integer)changedArg;
      Object result;
      switch (this.classId) {
         case 0:
            result = DetailHumidityGraphKt.invokeDetailHumidityGraphCanvas(this.f$0, this.f$1, this.f$2, cmp, index);
            break;
         default:
            result = DetailWindGraphKt.composeWindGraphCanvas(this.f$0, this.f$1, this.f$2, cmp, index);
      }

      return result;
   }
}
