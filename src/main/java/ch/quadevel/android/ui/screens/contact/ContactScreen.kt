/*
 * Renders a scrollable contact form whose field values all come from flows on ContactViewModel and
 * go back through its update methods, so the screen keeps no form state of its own. The submit
 * button is enabled from the model's formValidation flow and calls submitContactForm, whose
 * outcome arrives through formState as a Resource. While that state is Loading a dialog covers the
 * form. A later Success shows a success snackbar and clears the model's values, and an Error shows
 * an error snackbar and keeps the input. FormInput is the shared text field for every entry,
 * varying keyboard, height, line count and corner shape.
 */
package ch.quadevel.android.ui.screens.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.LoadingDialog
import ch.quadevel.android.ui.shared.SalutationSwitch
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.SnackBarType
import ch.quadevel.android.utils.clearFocusOnKeyboardDismiss

/**
 * showSnackBar is supplied by the caller, and the model defaults to a Hilt-provided instance, so
 * callers normally pass only navigation and the snackbar callback.
 */
@Composable
fun ContactScreen(
    navController: NavHostController,
    showSnackBar: (SnackBarType, String) -> Unit,
    model: ContactViewModel = hiltViewModel()
) {
    val state by model.formState.collectAsState()
    val context = LocalContext.current

    // The dialog is drawn outside the scaffold and leaves composition as soon as formState moves
    // past Loading.
    if (state is Resource.Loading) {
        LoadingDialog()
    }

    LandiScaffold(
        topBar = {
            SubScreenTopBar(stringResource(R.string.contact_title), navController, true)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each field is collected separately and its value is read inside this column, so a
            // keystroke in one field recomposes this content with the updated text.
            val salutationState = model.salutationTextState.collectAsState()
            val firstNameState = model.firstNameTextState.collectAsState()
            val surNameState = model.surNameTextState.collectAsState()
            val addressState = model.addressTextState.collectAsState()
            val plzState = model.plzTextState.collectAsState()
            val cityState = model.cityTextState.collectAsState()
            val emailState = model.emailTextState.collectAsState()
            val phoneState = model.phoneTextState.collectAsState()
            val messageState = model.messageTextState.collectAsState()
            val isConfirmEnabled = model.formValidation.collectAsState()

            Text(
                text = stringResource(id = R.string.contact_salutation_placeholder),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp
            )

            SalutationSwitch(
                salutationState.value,
                { model.updateSalutation(it) }
            )

            // The clip rounds the seven inputs as one card, because each of them keeps FormInput's
            // default corner radius of 0 and is separated only by dividers.
            Column(modifier = Modifier.clip(RoundedCornerShape(15.dp))) {
                FormInput(
                    firstNameState.value,
                    stringResource(R.string.contact_firstname_placeholder),
                    onTextChanged = { model.updateFirstNameText(it) }
                )
                HorizontalDivider()
                FormInput(
                    surNameState.value,
                    stringResource(R.string.contact_surname_placeholder),
                    onTextChanged = { model.updateSurNameText(it) }
                )
                HorizontalDivider()
                FormInput(
                    addressState.value,
                    stringResource(R.string.contact_adress_placeholder),
                    onTextChanged = { model.updateAddressText(it) }
                )
                HorizontalDivider()
                // The number keyboard only changes what the keyboard offers; nothing here filters
                // the text, so any string still reaches updatePLZText.
                FormInput(
                    plzState.value,
                    stringResource(R.string.contact_plz_placeholder),
                    KeyboardType.Number,
                    onTextChanged = { model.updatePLZText(it) }
                )
                HorizontalDivider()
                FormInput(
                    cityState.value,
                    stringResource(R.string.contact_city_placeholder),
                    onTextChanged = { model.updateCityText(it) }
                )
                HorizontalDivider()
                FormInput(
                    emailState.value,
                    stringResource(R.string.contact_email_placeholder),
                    KeyboardType.Email,
                    onTextChanged = { model.updateEmailText(it) }
                )
                HorizontalDivider()
                FormInput(
                    phoneState.value,
                    stringResource(R.string.contact_phone_placeholder),
                    KeyboardType.Phone,
                    onTextChanged = { model.updatePhoneText(it) }
                )
            }

            // The message sits outside the clipped card, so it sets its own 15 dp radius. With
            // maxLines at Int.MAX_VALUE, FormInput turns singleLine off, and 200 dp acts as a
            // minimum height, so the field grows as text is added.
            FormInput(
                messageState.value,
                stringResource(R.string.contact_message_placeholder),
                maxLines = Int.MAX_VALUE, height = 200.dp, cornerRadius = 15.dp,
                onTextChanged = { model.updateMessageText(it) }
            )

            // When formValidation is false, the button shows the disabled colours and ignores
            // clicks, so submitContactForm only runs on a valid form.
            Button(
                onClick = { model.submitContactForm() },
                enabled = isConfirmEnabled.value,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.button_background),
                    contentColor = Color.White,
                    disabledContainerColor = colorResource(id = R.color.disabled_button_background),
                    disabledContentColor = colorResource(id = R.color.disabled_button_foreground)
                )
            ) {
                Text(stringResource(R.string.contact_submit))
            }

            Text(
                text = stringResource(id = R.string.contact_disclaimer),
                color = colorResource(id = R.color.contact_note)
            )
        }
    }

    // The key is constant, so the screen view is logged once each time this screen enters
    // composition, not on every recomposition.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_contact)
    }

    // Because this is keyed on state, it reruns whenever formState changes. For example, Loading
    // to Success removes the dialog, shows the success snackbar and clears the fields, while
    // Loading itself does nothing here.
    LaunchedEffect(key1 = state) {
        if (state is Resource.Success) {
            // The strings are read through context.getString because stringResource is composable
            // and cannot be called inside this coroutine.
            showSnackBar(SnackBarType.Success, context.getString(R.string.contact_submit_success))
            model.clearValues()
        } else if (state is Resource.Error) {
            showSnackBar(SnackBarType.Error, context.getString(R.string.contact_submit_error))
        }
    }
}

/**
 * A single styled TextField. keyboardType, maxLines, height and cornerRadius default to a one-line
 * text entry 56 dp high with square corners, and each edit is forwarded unchanged to
 * onTextChanged.
 */
@Composable
private fun FormInput(
    text: String,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLines: Int = 1,
    height: Dp = 56.dp,
    cornerRadius: Dp = 0.dp,
    onTextChanged: (String) -> Unit
) {
    // The selection handle and highlight both use the input text colour.
    val selectionColors = TextSelectionColors(
        handleColor = colorResource(id = R.color.input_text),
        backgroundColor = colorResource(id = R.color.input_text)
    )
    // The field and its colours are built inside this provider, so they pick up the selection
    // colours given here.
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        // The field stays single-line only while maxLines is 1, and heightIn sets a minimum
        // height, not a fixed one. The transparent indicator colours remove the underline, so the
        // background colour and shape alone mark the field.
        TextField(
            value = text,
            onValueChange = { onTextChanged(it) },
            modifier = Modifier
                .heightIn(min = height)
                .clearFocusOnKeyboardDismiss()
                .fillMaxWidth(),
            textStyle = TextStyle.Default.copy(color = colorResource(id = R.color.input_text)),
            placeholder = { Text(text = placeholder, color = colorResource(id = R.color.light_grey)) },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = maxLines == 1,
            maxLines = maxLines,
            shape = RoundedCornerShape(cornerRadius),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colorResource(id = R.color.input_background),
                unfocusedContainerColor = colorResource(id = R.color.input_background),
                cursorColor = colorResource(id = R.color.input_text),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}
