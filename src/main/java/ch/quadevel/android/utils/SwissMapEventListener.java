package ch.quadevel.android.utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Fades the Swiss map in once its image is ready; on a load error it stays hidden.
 */
public class SwissMapEventListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {

    private final SubsamplingScaleImageView mapView;

    public SwissMapEventListener(SubsamplingScaleImageView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onReady() {
        mapView.animate().alpha(1.0f).setDuration(300);
    }
}
