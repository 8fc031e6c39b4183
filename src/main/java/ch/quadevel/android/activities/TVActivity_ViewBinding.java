/*
 * Fills TVActivity's video container, video view, error container and loading indicator fields
 * from the view tree. It routes background taps to bgContTapped and reload taps to
 * reloadBtnTapped. unbind nulls the fields, removes both listeners and fails if called a second
 * time.
 */
package ch.quadevel.android.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class TVActivity_ViewBinding implements Unbinder {
  private TVActivity target;

  private View bgContView;
  private View reloadBtnView;

  public TVActivity_ViewBinding(final TVActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoCont = Utils.findRequiredViewAsType(source, R.id.videoCont, "field 'mVideoCont'", FrameLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mErroCont = Utils.findRequiredViewAsType(source, R.id.errorCont, "field 'mErroCont'", ViewGroup.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.loadIndicator, "field 'mLoadIndicator'", SunLoadingIndicator.class);
    // The shared local view is reused for each clickable view, and each one is saved in its own
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.bgCont, "method 'bgContTapped'");
    bgContView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on the background calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgContTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.reloadBtn, "method 'reloadBtnTapped'");
    reloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadBtnTapped();
      }
    });
  }

  @Override
  public void unbind() {
    TVActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoCont = null;
    target.mVideoView = null;
    target.mErroCont = null;
    target.mLoadIndicator = null;

    // Both listeners hold target, so detaching them releases the activity.
    bgContView.setOnClickListener(null);
    bgContView = null;
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
  }
}
