package ch.quadevel.android.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ch.quadevel.android.activities.DialogFragmentActivity;
import ch.quadevel.android.utils.AnalyticsTracker;

/**
 * Base of the old screens' fragments. While attached to a DialogFragmentActivity, each host field
 * holds it (the fragments name the same host differently); otherwise they are null. The screen
 * name is tracked each time the fragment comes to the front.
 */
public abstract class BaseFragment extends Fragment {

    protected DialogFragmentActivity mToolbarHost;
    protected DialogFragmentActivity toolbarHost;
    protected DialogFragmentActivity toolbarHelper;
    protected DialogFragmentActivity host;
    protected DialogFragmentActivity activity;
    protected DialogFragmentActivity hostActivity;
    protected DialogFragmentActivity baseActivity;
    protected DialogFragmentActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        DialogFragmentActivity dialogHost = context instanceof DialogFragmentActivity ? (DialogFragmentActivity) context : null;
        mToolbarHost = dialogHost;
        toolbarHost = dialogHost;
        toolbarHelper = dialogHost;
        host = dialogHost;
        activity = dialogHost;
        hostActivity = dialogHost;
        baseActivity = dialogHost;
        mActivity = dialogHost;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mToolbarHost = null;
        toolbarHost = null;
        toolbarHelper = null;
        host = null;
        activity = null;
        hostActivity = null;
        baseActivity = null;
        mActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        String screenName = getScreenName();
        if (screenName != null) {
            AnalyticsTracker.trackScreen(requireContext(), screenName);
        }
    }

    /**
     * The name tracked for this screen; null tracks nothing.
     */
    public String getScreenName() {
        return null;
    }

    /**
     * True when the fragment handled back itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * True when an open drawer was closed (and back is handled by that).
     */
    public boolean closeDrawerIfOpen() {
        return false;
    }

    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    public String getTitle() {
        return null;
    }

    public String getPageName() {
        return getScreenName();
    }

    public String getLayerName() {
        return null;
    }

    public String getSectionName() {
        return null;
    }

    /**
     * Runs action on the main thread, if the fragment is still attached by then. A network
     * callback that arrives after the screen was left does nothing.
     */
    protected void runOnUiThreadWhileAdded(final Runnable action) {
        FragmentActivity current = getActivity();
        if (current == null) {
            return;
        }
        current.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    action.run();
                }
            }
        });
    }
}
