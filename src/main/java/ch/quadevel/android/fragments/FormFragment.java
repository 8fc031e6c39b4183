/*
 * Builds a contact or newsletter form at runtime from the presenter's element list and submits it.
 * onActivityCreated reads the form type, creates the matching presenter, attaches itself as its
 * FormView and calls buildForm. buildForm turns each element into an input, a button, a spacer or
 * a label, and keeps one FormInputViewModel per input. Submitting validates every input, shows the
 * loading indicator and hands the data to the presenter, which reports back through onSuccess or
 * onError; both restore the form and show a dialog.
 */
package ch.quadevel.android.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.shared.core.controllers.form.ContactFormPresenter;
import app.shared.core.controllers.form.FormPresenter;
import app.shared.core.controllers.form.FormView;
import app.shared.core.controllers.form.NewsletterFormPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.form.FormData;
import ch.quadevel.android.models.form.FormElement;
import ch.quadevel.android.models.viewmodels.FormInputViewModel;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

import java.util.ArrayList;
import java.util.List;

public class FormFragment extends BaseFragment implements FormView {

	public enum FormType {Contact, Newsletter}

	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.titleTV)
	TextView mTitleTV;
	@BindView(R.id.scrollView)
	ScrollView mScrollView;
	@BindView(R.id.formCont)
	LinearLayout mFormCont;
	@BindView(R.id.loadIndicator)
	SunLoadingIndicator mLoadIndicator;

	private LayoutInflater inflater;
	private FormPresenter presenter;
	private List<FormInputViewModel> inputModels;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_form, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		inflater = LayoutInflater.from(getActivity());
		activity.setSupportActionBar(mToolbar);
		mFormCont.requestFocus();

		// Any type other than Contact, including a missing one that reads as null, gives the
		// newsletter presenter.
		FormType type = (FormType)getArguments().getSerializable("FormFragment.FormType");
		if(type == FormType.Contact){
			presenter = new ContactFormPresenter(getActivity());
		}else{
			presenter = new NewsletterFormPresenter(getActivity());
		}
		presenter.attachView(this);

		mTitleTV.setText(presenter.getTitle());
		buildForm();
	}

	// Form View callbacks
	@Override
	public void onSuccess(final String msg){
		// The view changes run through runOnUiThreadWhileAdded, so this callback can be invoked
		// from any thread.
		runOnUiThreadWhileAdded(new Runnable() {
			@Override
			public void run() {
				// Only success clears the inputs; on error they are kept, so Retry resubmits the
				// same values.
				clearInputs();
				showForm();
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(presenter.getTitle());
				builder.setMessage(msg);
				builder.setPositiveButton(getString(R.string.btn_ok), null);
				builder.show();
			}
		});
	}
	@Override
	public void onError(final String msg){
		runOnUiThreadWhileAdded(new Runnable() {
			@Override
			public void run() {
				showForm();
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(presenter.getTitle());
				builder.setMessage(msg);
				builder.setPositiveButton(getString(R.string.btn_ok), null);
				builder.setNegativeButton(getString(R.string.btn_retry), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Retry goes through submitForm again, so validation runs before the new
						// submit.
						submitForm();
					}
				});
				builder.show();
			}
		});
	}

	// Dynamic Form Builder
	private void addInputField(FormElement element){
		// Create new EditText from XML
		EditText editText = (EditText)inflater.inflate(R.layout.cell_form_input, mFormCont, false);
		editText.setHint(element.getTitle());
		editText.setInputType(element.getInputType());
		editText.setSingleLine(element.isSingleLine());
		mFormCont.addView(editText);
		// Create Input Model
		inputModels.add(new FormInputViewModel(element, editText));
	}
	private void addSpacer(){
		// 20dp converted to pixels for the current display.
		int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPx);
		View spacer = new View(getActivity());
		spacer.setLayoutParams(lp);
		mFormCont.addView(spacer);
	}
	private void addButton(FormElement element){
		// Create new Button from XML
		TextView textBtn = (TextView)inflater.inflate(R.layout.cell_form_btn, mFormCont, false);
		textBtn.setText(element.getTitle());
		// Both Btn and Submit elements reach this method from buildForm, so every button submits
		// the form.
		textBtn.setOnClickListener(submitClickListener);
		mFormCont.addView(textBtn);
	}
	private void addTextLabel(FormElement element){
		// Create new Label from XML
		TextView textLbl = (TextView)inflater.inflate(R.layout.cell_form_text, mFormCont, false);
		textLbl.setText(element.getTitle());
		mFormCont.addView(textLbl);
	}
	private void clearInputs(){
		for(FormInputViewModel inputModel : inputModels){
			inputModel.clearInput();
		}
	}
	private void buildForm(){
		// Element types without a case in the switch add nothing to the form.
		inputModels = new ArrayList<>();
		for(FormElement element : presenter.getElements()){
			switch (element.getType()){
				case Btn:
				case Submit:
					addButton(element);
					break;
				case Input:
					addInputField(element);
					break;
				case Spacer:
					addSpacer();
					break;
				case Text:
					addTextLabel(element);
					break;
			}
		}
	}
	private void showForm(){
		mScrollView.setVisibility(View.VISIBLE);
		mLoadIndicator.setVisibility(View.GONE);
	}
	private void showLoading(){
		mScrollView.setVisibility(View.GONE);
		mLoadIndicator.setVisibility(View.VISIBLE);
	}

	// Click Listener
	private View.OnClickListener submitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			submitForm();
		}
	};

	private void submitForm(){
		List<FormData> formData = new ArrayList<>();
		boolean formOk = true;

		// Every input is cleared of its old error and validated, even after a failure, so all
		// errors appear at once; the collected data is sent only if all inputs pass.
		for(FormInputViewModel inputModel : inputModels){
			inputModel.clearError();
			if(!inputModel.validate(getActivity())){
				formOk = false;
			}
			formData.add(inputModel.getFormData());
		}
		if(formOk){
			showLoading();
			presenter.submit(getActivity(), formData);
		}
	}

	@Override
	public String getScreenName() {
		// Depends on the presenter, so this returns a value only after onActivityCreated.
		return presenter.getScreenName(getActivity());
	}
}
