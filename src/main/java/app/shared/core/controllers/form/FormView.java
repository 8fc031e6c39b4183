package app.shared.core.controllers.form;

/**
 * The screen of a form. The presenter may call it from a background thread.
 */
public interface FormView {

    void onSuccess(String msg);

    void onError(String msg);
}
