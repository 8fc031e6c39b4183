/*
 * Shows one-time tooltip popups below anchor views and remembers which were shown in a private
 * SharedPreferences file, together with an on/off switch that defaults to on. One process-wide
 * instance, built on the application context, keeps the popup that is open, so showHint opens
 * nothing while it is still showing and turning tooltips off closes it. The context passed to
 * showHint builds the popup's TextView and reads its resources.
 */
package weather.app.core.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ch.quadevel.android.R;

/**
 * Tooltips (hints) of the old screens: each hint text is shown once, next to its view, while
 * tooltips are on (the setting in the settings screen). A tap closes it.
 */
public class HintPresenter {

    private static final String PREFERENCES = "HintPresenter";
    private static final String KEY_ENABLED = "HintPresenter.Enabled";
    private static final String KEY_SHOWN_PREFIX = "HintPresenter.Shown.";

    private static HintPresenter instance;

    private final SharedPreferences preferences;
    private PopupWindow currentHint;

    private HintPresenter(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized HintPresenter getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the shared instance holds no activity.
            instance = new HintPresenter(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isTooltipsEnabled() {
        // Tooltips count as on until setTooltipsEnabled(false) has been stored.
        return preferences.getBoolean(KEY_ENABLED, true);
    }

    public void setTooltipsEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
        if (!enabled) {
            // The open hint closes at once, so switching tooltips off takes effect on screen.
            hideHint();
        }
    }

    /**
     * Shows the hint below anchor unless tooltips are off, it was shown before, or another hint is
     * open.
     *
     * @param screen the screen the hint belongs to (1 header, 2 home, 3 forecast, 4 detail)
     */
    public void showHint(Context context, View anchor, int textResId, int screen) {
        // A view with no window token is not attached to a window, so there is nothing to show the
        // popup against yet.
        if (!isTooltipsEnabled() || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        // Example: screen 2 and a text resource entry named hint_search give
        // "HintPresenter.Shown.2.hint_search", so the same text can be shown once on each screen.
        String key = KEY_SHOWN_PREFIX + screen + "." + context.getResources().getResourceEntryName(textResId);
        if (preferences.getBoolean(key, false) || (currentHint != null && currentHint.isShowing())) {
            return;
        }
        // The hint is marked as shown before the popup opens, so it counts as seen even if it is
        // closed at once.
        preferences.edit().putBoolean(key, true).apply();

        // 12 dp converted to pixels for this display, for example 24 px at density 2.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()));
        TextView textView = new TextView(context);
        textView.setText(textResId);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.primary));
        textView.setPadding(padding, padding, padding, padding);

        final PopupWindow popup = new PopupWindow(textView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        // A tap dismisses the popup but leaves it here; isShowing is then false, so the next
        // showHint can still open a hint.
        currentHint = popup;
        popup.showAsDropDown(anchor, 0, 0, Gravity.START);
    }

    public void show(Context context, View anchor, int textResId, int screen) {
        showHint(context, anchor, textResId, screen);
    }

    public void hideHint() {
        if (currentHint != null) {
            currentHint.dismiss();
            currentHint = null;
        }
    }
}
