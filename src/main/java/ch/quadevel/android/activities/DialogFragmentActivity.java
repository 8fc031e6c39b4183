package ch.quadevel.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import ch.quadevel.android.fragments.BaseFragment;
import ch.quadevel.android.models.menu.LandiMenuItem;

/**
 * Shows one old screen (fragment) whose class name comes in the "DialogFragmentActivity.FragmentName"
 * extra, with the theme of the optional "DialogFragmentActivity.FragmentTheme" extra. The fragment
 * gets the intent's extras as its arguments. It is the toolbar host the fragments call.
 */
public class DialogFragmentActivity extends BaseActivity {

    public static final String EXTRA_FRAGMENT_NAME = "DialogFragmentActivity.FragmentName";
    public static final String EXTRA_FRAGMENT_THEME = "DialogFragmentActivity.FragmentTheme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_FRAGMENT_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            String fragmentName = getIntent().getStringExtra(EXTRA_FRAGMENT_NAME);
            if (fragmentName == null) {
                finish();
                return;
            }
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
            fragment.setArguments(getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * The fragment's toolbar becomes the action bar, with a back arrow that closes the screen.
     */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setupToolbar(Toolbar toolbar) {
        setToolbar(toolbar);
    }

    /**
     * As setToolbar, with the back arrow tinted in color.
     */
    public void setupToolbar(Toolbar toolbar, int color) {
        setToolbar(toolbar);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().mutate().setTint(color);
        }
    }

    /**
     * Shows fragment in place of the current one; back returns to it.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Opens fragment in a new DialogFragmentActivity, with its arguments as the extras.
     */
    public void openInDialogActivity(Fragment fragment) {
        Intent intent = new Intent(this, DialogFragmentActivity.class);
        if (fragment.getArguments() != null) {
            intent.putExtras(fragment.getArguments());
        }
        intent.putExtra(EXTRA_FRAGMENT_NAME, fragment.getClass().getName());
        startActivity(intent);
    }

    /**
     * This host has no menu, so there is no item to select for the type.
     */
    public void selectMenuItemForType(LandiMenuItem.Type type) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            if (baseFragment.closeDrawerIfOpen() || baseFragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
