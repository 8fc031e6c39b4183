/*
 * Connects RadarFragment's annotated fields to views found by id in the inflated layout, and
 * routes clicks on the play and reload buttons to its methods. The constructor fills these fields
 * after the superclass binding has filled its own. unbind nulls the fields, detaches both click
 * listeners and then unbinds the superclass, and a second call throws.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class RadarFragment_ViewBinding extends SwissMapFragment_ViewBinding {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private RadarFragment target;

    /**
     * Kept only so that unbind can detach the click listener set on it.
     */
    private View viewPlayBtn;

    /**
     * Kept for the same reason; the reload button has no field on the fragment.
     */
    private View viewReloadBtn;

    public RadarFragment_ViewBinding(final RadarFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when the id is absent or
        // the view has another type.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mInfoListView = Utils.findRequiredViewAsType(source, R.id.infoListView, "field 'mInfoListView'", ListView.class);
        target.timeRuler = Utils.findRequiredViewAsType(source, R.id.timeRuler, "field 'timeRuler'", LinearLayout.class);
        target.timeRulerScrollView = Utils.findRequiredViewAsType(source, R.id.timeRulerScrollView, "field 'timeRulerScrollView'", HorizontalScrollView.class);
        target.mErrorCont = Utils.findRequiredViewAsType(source, R.id.errorCont, "field 'mErrorCont'", ViewGroup.class);
        target.mOverlayErrorIV = Utils.findRequiredViewAsType(source, R.id.overlayErrorIV, "field 'mOverlayErrorIV'", ImageView.class);
        // One lookup serves both the field and the click binding, so its description names both.
        view = Utils.findRequiredView(source, R.id.playBtn, "field 'mPlayBtn' and method 'playBtnTapped'");
        target.mPlayBtn = Utils.castView(view, R.id.playBtn, "field 'mPlayBtn'", ImageButton.class);
        viewPlayBtn = view;
        // The debouncing listener drops rapid repeat clicks, so a burst of taps does not flip
        // playing back and forth.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam hands the clicked view to playBtnTapped as an ImageButton.
                target.playBtnTapped(Utils.castParam(v, "doClick", 0, "playBtnTapped", 0, ImageButton.class));
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.timePointerView = Utils.findRequiredView(source, R.id.timePointerView, "field 'timePointerView'");
        target.timeMarkerTime = Utils.findRequiredViewAsType(source, R.id.timeMarkerTimeTextView, "field 'timeMarkerTime'", TextView.class);
        target.timeMarkerDay = Utils.findRequiredViewAsType(source, R.id.timeMarkerDayTextView, "field 'timeMarkerDay'", TextView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.reloadBtn, "method 'reloadBtnTapped'");
        viewReloadBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadBtnTapped();
            }
        });
    }

    @Override
    public void unbind() {
        RadarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerLayout = null;
        target.mInfoListView = null;
        target.timeRuler = null;
        target.timeRulerScrollView = null;
        target.mErrorCont = null;
        target.mOverlayErrorIV = null;
        target.mPlayBtn = null;
        target.mToolbar = null;
        target.timePointerView = null;
        target.timeMarkerTime = null;
        target.timeMarkerDay = null;
        target.footer = null;

        // Detaching the listeners stops the views from calling into a fragment whose fields are
        // now null.
        viewPlayBtn.setOnClickListener(null);
        viewPlayBtn = null;
        viewReloadBtn.setOnClickListener(null);
        viewReloadBtn = null;

        super.unbind();
    }
}
