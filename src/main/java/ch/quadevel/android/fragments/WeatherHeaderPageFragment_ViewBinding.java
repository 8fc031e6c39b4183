/*
 * Binds fifteen views of an inflated layout to fields of a WeatherHeaderPageFragment and clears
 * them again on unbind. The constructor assigns every field up front. unbind nulls the same
 * fields, so the fragment holds no views after its layout is gone. Both steps must cover the same
 * set of fields.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class WeatherHeaderPageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It is set to null by the first unbind, and that null is
     * what makes a second unbind call fail.
     */
    private WeatherHeaderPageFragment target;

    /**
     * Each lookup searches the source view tree by id and casts to the given class. A missing id
     * or a wrong view type fails here with an exception whose message uses the quoted field
     * description, so the layout and these fields must be kept in step.
     */
    public WeatherHeaderPageFragment_ViewBinding(WeatherHeaderPageFragment target, View source) {
        this.target = target;

        target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.loadIndicator, "field 'mLoadIndicator'", SunLoadingIndicator.class);
        target.mFullsizeCont = Utils.findRequiredViewAsType(source, R.id.fullSizeCont, "field 'mFullsizeCont'", RelativeLayout.class);
        target.mMinSizeCont = Utils.findRequiredViewAsType(source, R.id.minSizeCont, "field 'mMinSizeCont'", RelativeLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", RelativeLayout.class);
        target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.locationTV, "field 'mLocationTV'", TextView.class);
        target.mTempTV = Utils.findRequiredViewAsType(source, R.id.tempTV, "field 'mTempTV'", TextView.class);
        target.mCond1TV = Utils.findRequiredViewAsType(source, R.id.cond1TV, "field 'mCond1TV'", TextView.class);
        target.mCond2TV = Utils.findRequiredViewAsType(source, R.id.cond2TV, "field 'mCond2TV'", TextView.class);
        target.mLocationMinTV = Utils.findRequiredViewAsType(source, R.id.locationMinTV, "field 'mLocationMinTV'", TextView.class);
        target.mTempMinTV = Utils.findRequiredViewAsType(source, R.id.tempMinTV, "field 'mTempMinTV'", TextView.class);
        target.mCondMinTV = Utils.findRequiredViewAsType(source, R.id.condMinTV, "field 'mCondMinTV'", TextView.class);
        target.mWeatherIcon = Utils.findRequiredViewAsType(source, R.id.weatherIcon, "field 'mWeatherIcon'", ImageView.class);
        target.mWeatherMinIcon = Utils.findRequiredViewAsType(source, R.id.weatherMinIcon, "field 'mWeatherMinIcon'", ImageView.class);
        // The warningIV and curLocationIV ids are cast to ViewGroup rather than ImageView, so the
        // layout must use container views at these two ids or binding fails.
        target.mWarningIcon = Utils.findRequiredViewAsType(source, R.id.warningIV, "field 'mWarningIcon'", ViewGroup.class);
        target.mCurLocationIV = Utils.findRequiredViewAsType(source, R.id.curLocationIV, "field 'mCurLocationIV'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local variable before the field is nulled, so the rest of this
        // method can still clear the fragment's fields.
        WeatherHeaderPageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLoadIndicator = null;
        target.mFullsizeCont = null;
        target.mMinSizeCont = null;
        target.mContent = null;
        target.mLocationTV = null;
        target.mTempTV = null;
        target.mCond1TV = null;
        target.mCond2TV = null;
        target.mLocationMinTV = null;
        target.mTempMinTV = null;
        target.mCondMinTV = null;
        target.mWeatherIcon = null;
        target.mWeatherMinIcon = null;
        target.mWarningIcon = null;
        target.mCurLocationIV = null;
    }
}
