package ch.quadevel.android.views.widgets;

/**
 * Told which forecast cell (day or 3-hour slot) was tapped.
 */
public interface ForecastClickListener {

    void onSelect(int position);

    default void onForecastClicked(int position) {
        onSelect(position);
    }

    default void onForecastClick(int position) {
        onSelect(position);
    }
}
