/*
 * Connects SunLoadingIndicator to its image child: the constructor finds the view with id image in
 * source and stores it in the target's field, failing if it is missing or not an ImageView. unbind
 * clears both references and throws if called twice.
 */
package ch.quadevel.android.views.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class SunLoadingIndicator_ViewBinding implements Unbinder {
  private SunLoadingIndicator target;

  public SunLoadingIndicator_ViewBinding(SunLoadingIndicator target, View source) {
    this.target = target;

    target.mLemonImgView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mLemonImgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SunLoadingIndicator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLemonImgView = null;
  }
}
