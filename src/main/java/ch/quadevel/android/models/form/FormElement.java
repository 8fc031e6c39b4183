/*
 * Describes one form entry: its kind, label, input type, required and single-line flags, and key.
 * Each setter returns the same instance, so calls can be chained, and getTitle marks required
 * entries with an asterisk.
 */
package ch.quadevel.android.models.form;

public class FormElement {
	
	public static enum FormType {
		Text,
		Input,
		Btn,
		Submit,
		Spacer };
	
	private FormType mType;
	private String mTitle;
	private int mInputType;
	private boolean mSingleLine;
	private boolean mRequired;
	private String mKey;
	
	/**
	 * A new element starts optional and single-line, with input type 64. Title and key stay null
	 * until their setters are called.
	 */
	public FormElement(FormType type) {
		mType = type;
		mInputType = 64;
		mRequired = false;
		mSingleLine = true;
	}
	
	public int getInputType() {
		return mInputType;
	}
	
	public String getKey() {
		return mKey;
	}
	
	public String getTitle() {
		// A required entry gets a trailing asterisk, so the title "Name" becomes "Name*". A null
		// title becomes "null*" through string concatenation.
		if (isRequired()) return mTitle + "*";
		
		return mTitle;
	}
	
	public FormType getType() {
		return mType;
	}
	
	public boolean isRequired() {
		return mRequired;
	}
	
	public boolean isSingleLine() {
		return mSingleLine;
	}
	
	public FormElement setInputType(int inputType) {
		mInputType = inputType;
		
		return this;
	}
	
	public FormElement setKey(String key) {
		mKey = key;
		
		return this;
	}
	
	public FormElement setRequired(boolean required) {
		mRequired = required;
		
		return this;
	}
	
	public FormElement setSingleLine(boolean singleLine) {
		mSingleLine = singleLine;
		
		return this;
	}
	
	public FormElement setTitle(String title) {
		mTitle = title;
		
		return this;
	}
}
