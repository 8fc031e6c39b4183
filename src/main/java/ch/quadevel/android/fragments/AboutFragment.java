/*
 * Shows the about screen. onCreateView inflates the layout and binds the views. onActivityCreated
 * then hands the toolbar to the host, picks the tablet or phone header image, and makes the links
 * in four text views tappable. It depends on the binding in onCreateView having filled mHeaderImg
 * and mLinkViews first.
 */
package ch.quadevel.android.fragments;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.utils.LandiAppContext;

import java.util.List;

public class AboutFragment extends BaseFragment {

    @BindViews({R.id.fenacoTV, R.id.swissDevTV, R.id.meteoTV, R.id.designTV})
    List<TextView> mLinkViews;

    @BindView(R.id.headerImg)
    ImageView mHeaderImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() is not null here because onCreateView returned the inflated view; mToolbarHost
        // is inherited.
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        mToolbarHost.setToolbar(toolbar);

        if (LandiAppContext.isTablet()) {
            mHeaderImg.setImageResource(R.drawable.img_about_header_tablet);
        }
        else {
            mHeaderImg.setImageResource(R.drawable.img_about_header);
        }

        for (TextView textView : mLinkViews) {
            // Without a LinkMovementMethod, links in these texts are drawn but do not respond to
            // taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
