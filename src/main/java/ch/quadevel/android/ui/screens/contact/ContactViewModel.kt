/*
 * Keeps every contact form field as a private MutableStateFlow exposed read-only, checks the
 * required fields, and sends the form through RestRepository. Each update method writes one field.
 * Those for salutation, first name, surname, email and message then recompute formValidation;
 * those for address, postal code, city and phone do not. submitContactForm publishes Loading and
 * then the repository's result on formState. clearValues empties the text fields and resets both
 * status flows.
 */
package ch.quadevel.android.ui.screens.contact

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.ui.shared.SalutationOption
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ContactViewModel(private val restRepository: RestRepository) : ViewModel() {
    /**
     * Moves from Nothing to Loading during a submit, then holds whatever Resource the repository
     * returns; clearValues puts it back to Nothing.
     */
    private val _formState =
        MutableStateFlow<Resource<*>>(Resource.Nothing<Any>())
    val formState: StateFlow<Resource<*>> = _formState

    /**
     * Defaults to MALE, and clearValues leaves it unchanged.
     */
    private val _salutationTextState =
        MutableStateFlow(SalutationOption.MALE)
    val salutationTextState: StateFlow<SalutationOption> = _salutationTextState

    private val _firstNameTextState = MutableStateFlow("")
    val firstNameTextState: StateFlow<String> = _firstNameTextState

    private val _surNameTextState = MutableStateFlow("")
    val surNameTextState: StateFlow<String> = _surNameTextState

    private val _addressTextState = MutableStateFlow("")
    val addressTextState: StateFlow<String> = _addressTextState

    private val _plzTextState = MutableStateFlow("")
    val plzTextState: StateFlow<String> = _plzTextState

    private val _cityTextState = MutableStateFlow("")
    val cityTextState: StateFlow<String> = _cityTextState

    private val _emailTextState = MutableStateFlow("")
    val emailTextState: StateFlow<String> = _emailTextState

    private val _phoneTextState = MutableStateFlow("")
    val phoneTextState: StateFlow<String> = _phoneTextState

    private val _messageTextState = MutableStateFlow("")
    val messageTextState: StateFlow<String> = _messageTextState

    /**
     * Changes only through validateForm or clearValues, so it stays false until the required
     * fields pass.
     */
    private val _formValidation = MutableStateFlow(false)
    val formValidation: StateFlow<Boolean> = _formValidation


    private fun isValidEmail(email: String): Boolean {
        return (!TextUtils.isEmpty(email)
                && Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }

    private fun validateForm() {
        // Only length is checked for names and message, so a single space in each still counts as
        // filled.
        val valid =
            firstNameTextState.value.length > 0 && surNameTextState.value.length > 0
                    && emailTextState.value.length > 0 && messageTextState.value.length > 0
                    && isValidEmail(emailTextState.value)
        _formValidation.value = valid
    }

    fun clearValues() {
        _firstNameTextState.value = ""
        _surNameTextState.value = ""
        _addressTextState.value = ""
        _plzTextState.value = ""
        _cityTextState.value = ""
        _emailTextState.value = ""
        _phoneTextState.value = ""
        _messageTextState.value = ""
        // Set directly because every field was just emptied, which can never pass the check.
        // Salutation keeps its value; formState goes back to Nothing.
        _formValidation.value = false
        _formState.value = Resource.Nothing<Any>()
    }

    fun updateSalutation(newText: SalutationOption) {
        _salutationTextState.value = newText
        // Salutation is not part of the check, so this gives the same result as before, computed
        // from the other fields.
        validateForm()
    }

    fun updateFirstNameText(newText: String) {
        _firstNameTextState.value = newText
        validateForm()
    }

    fun updateSurNameText(newText: String) {
        _surNameTextState.value = newText
        validateForm()
    }

    fun updateAddressText(newText: String) {
        // Optional field, so validateForm is not called; the same holds for postal code, city and
        // phone.
        _addressTextState.value = newText
    }

    fun updatePLZText(newText: String) {
        _plzTextState.value = newText
    }

    fun updateCityText(newText: String) {
        _cityTextState.value = newText
    }

    fun updateEmailText(newText: String) {
        _emailTextState.value = newText
        validateForm()
    }

    fun updatePhoneText(newText: String) {
        _phoneTextState.value = newText
    }

    fun updateMessageText(newText: String) {
        _messageTextState.value = newText
        validateForm()
    }

    /**
     * Does not consult formValidation itself. The coroutine is tied to viewModelScope, so it is
     * cancelled when the ViewModel is cleared.
     */
    fun submitContactForm() {
        viewModelScope.launch {
            _formState.value = Resource.Loading<Any>()
            // Arguments go in the repository's order: salutation, names, email, phone, address,
            // postal code, city, then message. This differs from the field order above, so keep it
            // aligned with the repository's parameters.
            _formState.value = restRepository.submitContactForm(
                salutationTextState.value,
                firstNameTextState.value, surNameTextState.value,
                emailTextState.value, phoneTextState.value,
                addressTextState.value, plzTextState.value, cityTextState.value,
                messageTextState.value
            )
        }
    }
}
