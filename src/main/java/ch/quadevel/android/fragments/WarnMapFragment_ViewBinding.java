/*
 * Connects the fragment's view fields and two click handlers to an inflated root view, and
 * releases them again in unbind. The constructor looks up each view by id and type and wraps the
 * reload and alarm buttons in debouncing listeners that call the fragment's handlers. unbind works
 * only once: it clears the target first, so a second call throws, and then it nulls the fields and
 * removes both listeners.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.WarnMapView;

public class WarnMapFragment_ViewBinding implements Unbinder {
  private WarnMapFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View alarmBtnView;

  private View reloadBtnView;

  public WarnMapFragment_ViewBinding(final WarnMapFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mErrorCont = Utils.findRequiredViewAsType(source, R.id.errorCont, "field 'mErrorCont'", ViewGroup.class);
    target.mWarnMapView = Utils.findRequiredViewAsType(source, R.id.warnMapView, "field 'mWarnMapView'", WarnMapView.class);
    target.mLeftFooterTV = Utils.findRequiredViewAsType(source, R.id.leftFooterTV, "field 'mLeftFooterTV'", TextView.class);
    target.mRightFooterTV = Utils.findRequiredViewAsType(source, R.id.rightFooterTV, "field 'mRightFooterTV'", TextView.class);
    target.mAlarmBtnTV = Utils.findRequiredViewAsType(source, R.id.alarmBtnTV, "field 'mAlarmBtnTV'", TextView.class);
    target.mWarnListView = Utils.findRequiredViewAsType(source, R.id.warnListView, "field 'mWarnListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.reloadBtn, "method 'reloadBtnTapped'");
    reloadBtnView = view;
    // Ignores a repeat click that arrives before the previous click has been handled, then calls
    // the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadBtnTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmBtn, "method 'alarmBtnTapped'");
    alarmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.alarmBtnTapped();
      }
    });
  }

  @Override
  public void unbind() {
    WarnMapFragment target = this.target;
    // Clearing the target before anything else makes a second unbind fail instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFooter = null;
    target.mDrawerLayout = null;
    target.mErrorCont = null;
    target.mWarnMapView = null;
    target.mLeftFooterTV = null;
    target.mRightFooterTV = null;
    target.mAlarmBtnTV = null;
    target.mWarnListView = null;

    // Removing the listeners means the buttons no longer hold a reference to the fragment.
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
    alarmBtnView.setOnClickListener(null);
    alarmBtnView = null;
  }
}
