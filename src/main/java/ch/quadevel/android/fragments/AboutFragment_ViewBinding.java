/*
 * Fills the header image and a list of four link text views from the source view. Each lookup is a
 * required one, so a missing view fails the binding. unbind nulls both fields and throws
 * IllegalStateException if called a second time.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.headerImg, "field 'mHeaderImg'", ImageView.class);
    // The list follows the order of the ids: fenacoTV, swissDevTV, meteoTV, designTV.
    // listFilteringNull leaves out any null entry.
    target.mLinkViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fenacoTV, "field 'mLinkViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.swissDevTV, "field 'mLinkViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.meteoTV, "field 'mLinkViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.designTV, "field 'mLinkViews'", TextView.class));
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderImg = null;
    target.mLinkViews = null;
  }
}
