/*
 * Forwards a two-argument call to the humidity, temperature-and-precipitation or wind graph
 * composable. All three receive the same captured view model, width and int, followed by cmp and
 * the unboxed second argument. classId 0 selects humidity, 1 selects temperature, and every other
 * value selects wind.
 */
package ch.quadevel.android.ui.screens.detail;

public final class DetailGraphComposable implements H9.e_2 {
   // selects which graph composable the call is forwarded to
   public final int classId;

   public final DetailViewModel f$0;
   public final float f$1;
   public final int f$2;

   public DetailGraphComposable(DetailViewModel detailViewModel, float graphWidth, int changed, int classId) {
      this.classId = classId;
      this.f$0 = detailViewModel;
      this.f$1 = graphWidth;
      this.f$2 = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      V.m_2 cmp = (V.m_2)composerArg;
      // Unboxing throws NullPointerException for a null second argument before any graph function
      // runs.
      int index = (Integer)changedArg;
      Object result;
      switch (this.classId) {
         case 0:
            result = DetailHumidityGraphKt.invokeDetailHumidityGraph(this.f$0, this.f$1, this.f$2, cmp, index);
            return result;
         case 1:
            result = DetailTemperatureAndPrecipGraphKt.renderTemperatureAndPrecipGraph(this.f$0, this.f$1, this.f$2, cmp, index);
            return result;
         default:
            result = DetailWindGraphKt.composeDetailWindGraph(this.f$0, this.f$1, this.f$2, cmp, index);
            return result;
      }
   }
}
