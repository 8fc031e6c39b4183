/*
 * Connects the WinFragment layout to the fragment: it assigns thirteen view fields and attaches
 * click listeners to five views that call the fragment's tap handlers. unbind reverses both steps,
 * nulling the fields and removing the listeners. Both methods must stay in step with the
 * fragment's fields and handler names.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class WinFragment_ViewBinding implements Unbinder {
    private WinFragment target;

    /**
     * The clickable views are kept here only so unbind can detach their listeners.
     */
    private View leftPriceView;
    private View rightPriceView;
    private View sendBtnView;
    private View reloadBtnView;
    private View infoBtnView;

    /**
     * target is final so the anonymous listeners can capture it and forward clicks to it.
     */
    public WinFragment_ViewBinding(final WinFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.loadIndicator, "field 'mLoadIndicator'", SunLoadingIndicator.class);
        target.mNoContestTV = Utils.findRequiredViewAsType(source, R.id.noContestTV, "field 'mNoContestTV'", TextView.class);
        target.mErrorCont = Utils.findRequiredViewAsType(source, R.id.errorCont, "field 'mErrorCont'", ViewGroup.class);
        // The two prize containers are both a field and a click source, so the view is looked up
        // once, cast for the field, and reused for the listener. The description names both uses
        // for error messages.
        View view = Utils.findRequiredView(source, R.id.leftPriceCont, "field 'mLeftPriceCont' and method 'leftPriceTapped'");
        target.mLeftPriceCont = Utils.castView(view, R.id.leftPriceCont, "field 'mLeftPriceCont'", ViewGroup.class);
        leftPriceView = view;
        // Butter Knife's debouncing listener filters rapid repeated taps, so a fast double tap
        // does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leftPriceTapped();
            }
        });

        view = Utils.findRequiredView(source, R.id.rightPriceCont, "field 'mRightPriceCont' and method 'rightPriceTapped'");
        target.mRightPriceCont = Utils.castView(view, R.id.rightPriceCont, "field 'mRightPriceCont'", ViewGroup.class);
        rightPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightPriceTapped();
            }
        });

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mScrollCont = Utils.findRequiredViewAsType(source, R.id.scrollCont, "field 'mScrollCont'", ViewGroup.class);
        target.mTitleET = Utils.findRequiredViewAsType(source, R.id.titleET, "field 'mTitleET'", EditText.class);
        target.mFirstNameET = Utils.findRequiredViewAsType(source, R.id.firstNameET, "field 'mFirstNameET'", EditText.class);
        target.mLastNameET = Utils.findRequiredViewAsType(source, R.id.lastNameET, "field 'mLastNameET'", EditText.class);
        target.mEmailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'mEmailET'", EditText.class);
        target.mNewsletterCB = Utils.findRequiredViewAsType(source, R.id.newsletterCB, "field 'mNewsletterCB'", CheckBox.class);

        // The three buttons have handler methods but no fields, so they are only looked up to
        // receive listeners.
        view = Utils.findRequiredView(source, R.id.sendBtn, "method 'sendBtnTapped'");
        sendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendBtnTapped();
            }
        });

        view = Utils.findRequiredView(source, R.id.reloadBtn, "method 'reloadBtnTapped'");
        reloadBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadBtnTapped();
            }
        });

        view = Utils.findRequiredView(source, R.id.infoBtn, "method 'infoBtnTapped'");
        infoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.infoBtnTapped();
            }
        });
    }

    @Override
    public void unbind() {
        WinFragment target = this.target;
        // A second unbind fails because target was already nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mLoadIndicator = null;
        target.mNoContestTV = null;
        target.mErrorCont = null;
        target.mLeftPriceCont = null;
        target.mRightPriceCont = null;
        target.mScrollView = null;
        target.mScrollCont = null;
        target.mTitleET = null;
        target.mFirstNameET = null;
        target.mLastNameET = null;
        target.mEmailET = null;
        target.mNewsletterCB = null;

        // Listeners are removed so that a tap after unbind cannot reach the fragment while its
        // view fields are null.
        leftPriceView.setOnClickListener(null);
        leftPriceView = null;

        rightPriceView.setOnClickListener(null);
        rightPriceView = null;

        sendBtnView.setOnClickListener(null);
        sendBtnView = null;

        reloadBtnView.setOnClickListener(null);
        reloadBtnView = null;

        infoBtnView.setOnClickListener(null);
        infoBtnView = null;
    }
}
