/*
 * Holds the newsletter form's state in MutableStateFlows that the UI observes and updates through
 * the on...Changed handlers. Each text handler stores the input with an error flag and then calls
 * checkValidity. That call re-derives the error of every text field and the formValidity flag.
 * submitNewsletter sends the current values through RestRepository and publishes Loading, then the
 * repository's Resource, on formState. clearValues resets the text fields and formState.
 */
package ch.quadevel.android.ui.screens.newsletter

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.InputWrapper
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.ui.shared.SalutationOption
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewsletterViewModel(private val restRepository: RestRepository) : ViewModel() {
    val salutation = MutableStateFlow(SalutationOption.MALE)
    val firstNameText = MutableStateFlow(InputWrapper())
    val lastNameText = MutableStateFlow(InputWrapper())
    val emailText = MutableStateFlow(InputWrapper())
    val products = MutableStateFlow(true)
    val agrar = MutableStateFlow(false)
    /**
     * Only checkValidity sets this: it is true when the email matches the pattern and none of the
     * three text fields is empty.
     */
    val formValidity = MutableStateFlow(false)

    private val _formState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val formState = _formState.asStateFlow()

    /**
     * Salutation, products, agrar and formValidity stay unchanged.
     */
    fun clearValues() {
        _formState.value = Resource.Nothing()
        firstNameText.value = InputWrapper()
        lastNameText.value = InputWrapper()
        emailText.value = InputWrapper()
    }

    fun onAgrarChanged(checked: Boolean) {
        agrar.value = checked
    }

    fun onEmailTextChanged(input: String) {
        emailText.value = InputWrapper(
            value = input,
            error = input.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(input)
                .matches()
        )
        checkValidity()
    }

    fun onFirstNameChanged(input: String) {
        firstNameText.value = InputWrapper(
            value = input,
            error = input.isEmpty()
        )
        checkValidity()
    }

    fun onLastNameChanged(input: String) {
        lastNameText.value = InputWrapper(
            value = input,
            error = input.isEmpty()
        )
        checkValidity()
    }

    fun onProductsChanged(checked: Boolean) {
        products.value = checked
    }

    fun onSalutationChanged(input: SalutationOption) {
        salutation.value = input
    }

    fun submitNewsletter() {
        // Loading is set before the suspend call, so observers see it until the repository's
        // result replaces it.
        viewModelScope.launch {
            _formState.value = Resource.Loading()
            _formState.value = restRepository.submitNewsletter(
                salutation.value,
                firstNameText.value.value,
                lastNameText.value.value,
                emailText.value.value,
                products.value,
                agrar.value
            )
        }
    }

    /**
     * Rewrites error on all three fields from emptiness (and, for email, the pattern), so editing one field also flags
     * the others that are still empty.
     */
    private fun checkValidity() {
        var hasEmptyFields = false

        listOf(
            firstNameText,
            lastNameText,
            emailText
        ).forEach {
            // Once a field is found empty the flag stays true, but later fields still get their
            // error rewritten.
            if (!hasEmptyFields) {
                hasEmptyFields = it.value.value.isEmpty()
            }
            it.value = InputWrapper(
                value = it.value.value,
                error = it.value.value.isEmpty() ||
                    (it === emailText && !Patterns.EMAIL_ADDRESS.matcher(it.value.value).matches())
            )
        }

        // Both conditions are needed because hasEmptyFields alone would accept a non-empty but
        // malformed email; for example, with both names filled and the email empty the result is
        // false.
        formValidity.value =
            Patterns.EMAIL_ADDRESS.matcher(emailText.value.value).matches() && !hasEmptyFields
    }
}
