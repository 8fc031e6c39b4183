package ch.quadevel.android.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import ch.quadevel.android.R;
import ch.quadevel.android.utils.AnalyticsTracker;

/**
 * Base of the old screens' activities: the toolbar's navigation icon and the screen name that is
 * tracked each time the screen comes to the front.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The name tracked for this screen; null tracks nothing.
     */
    public String getScreenName() {
        return null;
    }

    /**
     * Sets the toolbar's (R.id.toolbar) navigation icon, tinted with color unless it is -1.
     */
    public void setNavigationIcon(int drawable, int color) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        Drawable icon = ContextCompat.getDrawable(this, drawable);
        if (icon == null) {
            return;
        }
        if (color != -1) {
            icon = DrawableCompat.wrap(icon.mutate());
            DrawableCompat.setTint(icon, color);
            DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN);
        }
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(icon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String screenName = getScreenName();
        if (screenName != null) {
            AnalyticsTracker.trackScreen(this, screenName);
        }
    }
}
