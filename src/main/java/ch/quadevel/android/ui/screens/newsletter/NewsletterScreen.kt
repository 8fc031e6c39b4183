/*
 * Builds a newsletter sign-up screen: a salutation switch, first name, last name and email fields,
 * two topic switches, a submit button and a disclaimer, all in one scrolling column. Each shown
 * value is collected from a flow on NewsletterViewModel, and each edit is passed back through a
 * model callback, so these composables hold no form data of their own. Submitting hands off to the
 * model. Its formState then shows a loading dialog while the request is pending and a success or
 * error snack bar once it ends; after a success the model is asked to clear the form.
 */
package ch.quadevel.android.ui.screens.newsletter

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import ch.quadevel.android.R
import ch.quadevel.android.models.InputWrapper
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.LoadingDialog
import ch.quadevel.android.ui.shared.SalutationSwitch
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.SnackBarType
import ch.quadevel.android.utils.clearFocusOnKeyboardDismiss
import androidx.navigation.NavController

@Composable
fun NewsletterScreen(
    navController: NavController,
    showSnackBar: (type: SnackBarType, message: String) -> Unit,
    model: NewsletterViewModel = hiltViewModel(),
) {

	// formState is the single source for the submission status; every other form value is
	// collected separately in NewsletterForm.
	val state by model.formState.collectAsState()
	val context = LocalContext.current

	// The dialog is composed next to the scaffold rather than inside it, so it shows over the form
	// for as long as the state stays Loading.
	if (state is Resource.Loading) {
		LoadingDialog()
	}
	LandiScaffold(
		{
			SubScreenTopBar(
				title = stringResource(R.string.newsletter_title),
				showBackButton = true,
				navController = navController,
			)
		}
	) { paddingValues ->
		NewsletterForm(Modifier.padding(paddingValues), model)
	}

	// The key is a constant, so this runs once each time the screen enters composition, not on
	// every recomposition.
	LaunchedEffect(true) {
		AnalyticsHelper.setCurrentScreen(context, R.string.analytics_newsletter)
	}

	// Keyed on state, this runs again only when formState emits a value unequal to the last one.
	// Loading and any other state fall through with no action.
	LaunchedEffect(state) {
		if (state is Resource.Success) {
			showSnackBar(SnackBarType.Success, context.getString(R.string.newsletter_submit_success))
			// Clearing happens only after the success message is queued, so the user sees the
			// confirmation and then an empty form.
			model.clearValues()
		} else if (state is Resource.Error) {
			showSnackBar(SnackBarType.Error, context.getString(R.string.newsletter_submit_error))
		}
	}
}

@Composable
private fun NewsletterForm(modifier: Modifier, model: NewsletterViewModel) {
	// Each collectAsState subscribes on its own, so a keystroke in one field recomposes through
	// that field's value alone.
	val firstNameText by model.firstNameText.collectAsState()
	val lastNameText by model.lastNameText.collectAsState()
	val emailText by model.emailText.collectAsState()
	val products by model.products.collectAsState()
	val agrar by model.agrar.collectAsState()
	val formValidity by model.formValidity.collectAsState()
	val salutation by model.salutation.collectAsState()
	val focusManager = LocalFocusManager.current

	// The scaffold padding passed in via modifier is applied outside the scroll. The trailing
	// 16.dp sits inside it, so that inset scrolls with the content.
	Column(
		modifier
			.fillMaxSize()
			.background(colorResource(id = R.color.colorSecondary))
			.verticalScroll(rememberScrollState())
			.padding(16.dp),
	) {
		SalutationSwitch(salutation, onSalutationChanged = { model.onSalutationChanged(it) })
		Spacer(modifier = Modifier.height(20.dp))
		// Clipping the group rounds the outer corners of the three fields as one card; each
		// FormInput keeps its default 0.dp corner radius so it does not round its own corners.
		Column(Modifier
			.clip(RoundedCornerShape(15.dp))) {
			FormInput(
				firstNameText,
				stringResource(R.string.newsletter_firstname_placeholder),
				onTextChanged = model::onFirstNameChanged
			)
			HorizontalDivider()
			FormInput(
				lastNameText,
				stringResource(R.string.newsletter_lastname_placeholder),
				onTextChanged = model::onLastNameChanged
			)
			HorizontalDivider()
			FormInput(
				emailText,
				stringResource(R.string.newsletter_email_placeholder),
				keyboardType = KeyboardType.Email,
				onTextChanged = model::onEmailTextChanged
			)
		}
		Spacer(modifier = Modifier.height(20.dp))
		Column(Modifier
			.clip(RoundedCornerShape(15.dp))) {
			NewsLetterSwitch(products, stringResource(R.string.newsletter_products)) {
				model.onProductsChanged(it)
			}
			HorizontalDivider()
			NewsLetterSwitch(agrar, stringResource(R.string.newsletter_agrar)) {
				model.onAgrarChanged(
					it
				)
			}
		}
		Spacer(modifier = Modifier.height(20.dp))
		// Clearing focus after submitting dismisses the keyboard. The button can only be clicked
		// while the model reports formValidity as true.
		Button(
			onClick =  {
				model.submitNewsletter()
				focusManager.clearFocus()
			},
			enabled = formValidity,
			content = {
				val isDarkMode = LocalContext.current.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES != 0
				val buttonTextColor = if (isDarkMode) colorResource(id = R.color.colorPrimary) else colorResource(
					id = R.color.colorPrimary
				)
				Text(stringResource(R.string.newsletter_submit), color = if (formValidity) buttonTextColor else Color.Unspecified)
			},
			colors = ButtonDefaults.buttonColors(
				containerColor = colorResource(id = R.color.colorPrimaryDark),
				contentColor = Color.White,
				disabledContainerColor = colorResource(id = R.color.colorPrimaryDarkDisabled),
				disabledContentColor = colorResource(id = R.color.colorPrimaryDarkDisabledText)
			)
		)
		Spacer(modifier = Modifier.height(20.dp))
		Text(stringResource(R.string.newsletter_disclaimer), color = colorResource(id = R.color.colorPrimaryLight))
	}
}

/**
 * Renders one text field from an InputWrapper. Only wrapper.value is read here. With the default
 * maxLines of 1, singleLine is true; any larger value allows wrapping up to that many lines.
 */
@Composable
private fun FormInput(
	text: InputWrapper,
	placeholder: String,
	keyboardType: KeyboardType = KeyboardType.Text,
	maxLines: Int = 1,
	height: Dp = 56.dp,
	cornerRadius: Dp = 0.dp,
	onTextChanged: (value: String) -> Unit
) {
	// Selection handle and highlight use the same color as the input text
	val selectionColors = TextSelectionColors(
		handleColor = colorResource(id = R.color.colorTertiary),
		backgroundColor = colorResource(id = R.color.colorTertiary)
	)

	// The provider limits these selection colors to this one field; the rest of the screen keeps
	// the theme's colors.
	CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
		// Both border colors are transparent, so the fields look like flat rows. The
		// HorizontalDivider calls in the caller are the only lines between them.
		OutlinedTextField(
			value = text.value,
			onValueChange = { onTextChanged(it) },
			modifier = Modifier
				.heightIn(min = height)
				.clearFocusOnKeyboardDismiss()
				.fillMaxWidth(),
			textStyle = TextStyle(color = colorResource(id = R.color.colorTertiary)),
			placeholder = {
				Text(
					placeholder,
					color = colorResource(
						id = R.color.colorHint
					)
				)
			},
			keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
			singleLine = maxLines == 1,
			maxLines = maxLines,
			shape = RoundedCornerShape(cornerRadius),
			colors = OutlinedTextFieldDefaults.colors(
				focusedContainerColor = colorResource(id = R.color.colorPrimaryTextLight),
				unfocusedContainerColor = colorResource(id = R.color.colorPrimaryTextLight),
				cursorColor = colorResource(id = R.color.colorTertiary),
				focusedBorderColor = Color.Transparent,
				unfocusedBorderColor = Color.Transparent
			)
		)
	}
}

/**
 * A labelled toggle row. It is fully controlled: value comes from the model, and a tap only
 * reports the new value through onValueChanged.
 */
@Composable
private fun NewsLetterSwitch(value: Boolean, text: String, onValueChanged: (value: Boolean) -> Unit) {
	Row(
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically,
		modifier = Modifier
			.fillMaxWidth()
			.background(
				color = colorResource(id = R.color.colorPrimaryTextLight)
			)
			.padding(horizontal = 16.dp, vertical = 3.dp)
	) {
		// weight(1f) gives the label all the width the switch does not use, so a long label wraps
		// instead of pushing the 50.dp switch off the row.
		Text(
			text,
			color = colorResource(id = R.color.colorSwitchText),
			modifier = Modifier.weight(1f),
			fontSize = 13.sp
		)
		// The switch only shows the new position after the model's flow emits the changed value
		// and the row recomposes.
		Switch(
			checked = value,
			onCheckedChange = { onValueChanged(it) },
			modifier = Modifier.width(50.dp),
			colors = SwitchDefaults.colors(
				checkedTrackColor = colorResource(id = R.color.colorPrimaryDark),
				checkedBorderColor = colorResource(id = R.color.colorPrimaryDark)
			)
		)
	}
}
