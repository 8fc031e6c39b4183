/*
 * Activity that, after its base class's onCreate, sets its Compose content to the sample
 * configuration content from AppWidgetSmallKtKt.
 */
package ch.quadevel.android.ui.widget;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

public final class WidgetSmallConfigActivity extends Hilt_WidgetSmallConfigActivity {
    public static final int $stable = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing null as the parent leaves the composition without a parent composition context.
        ComponentActivityKt.setContent(this, null, AppWidgetSmallKtKt.getSampleConfigContent());
    }
}
