/*
 * Drives the Compose More tab end to end under Robolectric, against the stub server that stub()
 * starts before each test. Every test reaches the tab through more() or WarningsUi.start(), finds
 * rows and fields by their visible German text, and checks one of three things: what the screen
 * shows, the next Intent the shadow activity recorded, or the JSON state the stub server reports.
 * The helpers nodes(), subtree() and labels() walk the semantics trees of every attached window,
 * so sheets and dialogs can be reached too. type(), enabled() and clickTopBarIcon() act on those
 * nodes directly. until() and Ui.idleUntil() poll a condition, and a call of until() whose
 * condition is a constant false only lets the UI run for the given span.
 */
package ch.quadevel.android

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import ch.quadevel.android.WarningsUi.click
import ch.quadevel.android.WarningsUi.shows
import ch.quadevel.android.WarningsUi.until
import ch.quadevel.android.ui.screens.shops.ShopsViewModel
import ch.quadevel.android.ui.screens.webcams.WebcamsViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The More tab from the program's start: its menu rows, settings, about, the forms, shops, top offers and webcams. */
@RunWith(AppTestRunner::class)
class MoreTest {
    /**
     * Runs before each test, so every request the screens make reaches the stub server, and the
     * form tests can read what it received through TestSupport.stubState().
     */
    @Before
    fun stub() = TestSupport.startStub()

    /**
     * Starts the app and switches to the More tab. check() fails at once unless the Online-Shop
     * row appears, so every test that uses this begins on the menu list.
     */
    private fun more(): MainActivity = WarningsUi.start().also { click(it, "Mehr"); check(shows(it, "Online-Shop")) }

    /**
     * Taps a menu row and checks that the target screen replaced the menu, then goes back so that
     * calls can be chained on the same activity.
     */
    private fun opens(activity: MainActivity, row: String, target: String) {
        click(activity, row)
        // The target text must appear while the Online-Shop row is gone, which shows that a new
        // screen opened rather than the text sitting on the menu itself. The row name is the
        // failure message.
        assertTrue(row, until(activity) { target in Ui.texts() && "Online-Shop" !in Ui.texts() })
        // Goes back through the dispatcher, as the system back key would, so the next opens()
        // starts from the menu again.
        activity.onBackPressedDispatcher.onBackPressed()
        check(shows(activity, "Online-Shop"))
    }

    /** An app [component] that handles [action] on [scheme] links is installed. */
    private fun install(activity: MainActivity, component: ComponentName, action: String, scheme: String) {
        // Registers the component with the shadow package manager and then gives it a filter with
        // the default category and the scheme. Implicit intents started with startActivity only
        // match filters that carry CATEGORY_DEFAULT.
        shadowOf(activity.packageManager).addActivityIfNotPresent(component)
        shadowOf(activity.packageManager).addIntentFilterForActivity(component,
            IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
    }

    @Test
    fun everyRowOpensItsTarget() {
        val activity = more()
        // A browser is installed, so the privacy link has somewhere to go.
        install(activity, ComponentName("browser", "Browser"), Intent.ACTION_VIEW, "http")
        // Each pair is a menu row and a text that only its target screen shows. For example, the
        // Newsletter row is checked by its Anmelden button and Kontakt by its Senden button.
        opens(activity, "Standorte", "Standorte")
        opens(activity, "Top-Angebote", "Top-Angebote")
        opens(activity, "Newsletter", "Anmelden")
        opens(activity, "Einstellungen", "Detailstufe")
        opens(activity, "Impressum", "Herausgeberin")
        opens(activity, "Kontakt", "Senden")

        // The shadow records every started activity, and nextStartedActivity pops them in order,
        // so each check below reads the intent of the click just before it.
        val started = shadowOf(activity)
        click(activity, "Online-Shop")
        // The shop row starts a store link for the shop app, compared as the whole data string.
        assertEquals("market://details?id=ch.landi.shop", started.nextStartedActivity.dataString)
        click(activity, "App teilen")
        // Sharing goes through a chooser: the started intent wraps the real ACTION_SEND intent in
        // EXTRA_INTENT, which is unwrapped here.
        val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the path at the end of the shared text is compared, not its host.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/page/app"))
        click(activity, "Datenschutz")
        // Only the action of the privacy link's intent is compared; its address is not.
        assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)

        // The user id is set before the tap so the toast can be matched to a known value: tapping
        // the version row shows that id.
        WarningsUi.preferences.userId = "user-7"
        click(activity, "Version 4.1.0 (397)")
        assertEquals("user-7", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theShopRowWithoutAStoreAppSaysSoInsteadOfCrashing() {
        val activity = more()
        // Neither the shop app nor a store is installed: a link no app takes throws, as on a device.
        shadowOf(activity.application).checkActivities(true)
        click(activity, "Online-Shop")
        // The toast carries the app's message for a link that no app can open, so the exception
        // from startActivity must have been caught.
        assertEquals("Es wurde keine App zum Öffnen des Links gefunden.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsStoreTheLevelOfDetailAndOpenTheSystemSettings() {
        val activity = more()
        click(activity, "Einstellungen")
        // Normal is the level shown before any change. The test ends by checking
        // normalLevelOfDetail, so the choice must reach the stored preferences and not just the
        // screen.
        check(shows(activity, "Normal"))
        click(activity, "Detailstufe")
        check(until(activity) { "Detailstufe wählen" in Ui.texts() })
        Ui.click("Detailliert")
        Ui.click("Übernehmen")
        // Both conditions are needed: the picker title being gone shows the dialog closed, and
        // Detailliert being shown shows the settings row now displays the new level.
        assertTrue(until(activity) { "Detailstufe wählen" !in Ui.texts() && "Detailliert" in Ui.texts() })
        assertFalse(WarningsUi.preferences.normalLevelOfDetail)

        click(activity, "App-Einstellungen")
        // The system app-details screen is opened for this app's own package through a package:
        // URI.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:ch.quadevel.android", intent.dataString)
    }

    @Test
    fun aboutLinksDialMailAndBrowse() {
        val activity = more()
        // A mail app is installed, so the e-mail link has somewhere to go.
        install(activity, ComponentName("mail", "Mail"), Intent.ACTION_SENDTO, "mailto")
        click(activity, "Impressum")
        // The four section titles confirm that the whole about page rendered before its links are
        // tapped.
        for (title in listOf("Herausgeberin", "Entwicklung", "Wetterdaten", "Datenbank")) assertTrue(title, shows(activity, title))
        val started = shadowOf(activity)
        click(activity, "+41 00 000 00 00")
        // The phone number starts ACTION_DIAL, which only fills in the dialler and places no call.
        assertEquals(Intent.ACTION_DIAL, started.nextStartedActivity.action)
        click(activity, "daten@localhost")
        // The e-mail link uses SENDTO with the address in EXTRA_EMAIL as an array; single() fails
        // unless it holds exactly one address.
        started.nextStartedActivity.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("daten@localhost", it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        }
        click(activity, "http://127.0.0.1:8089/about/weather-data")
        // The web link is passed on unchanged as the intent's data.
        assertEquals("http://127.0.0.1:8089/about/weather-data", started.nextStartedActivity.dataString)
    }

    /** The Compose nodes of every window (sheets and dialogs included). */
    private fun nodes(): List<SemanticsNode> = WindowInspector.getGlobalWindowViews().filter { it.isAttachedToWindow }
        .flatMap { view -> generateSequence(listOf(view)) { level -> level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }.flatten() }
        .filterIsInstance<ViewRootForTest>().flatMap { it.measureAndLayoutForTest(); subtree(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** Icons: clickable nodes without text. */
    private fun icons() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && labels(it).isEmpty() }

    /** Clicks the right-most icon of the top bar. */
    private fun clickTopBarIcon(activity: MainActivity) {
        // Gives the screen time to settle first, because the icon is chosen by its position.
        until(activity, 500) { false }
        // Of the clickable nodes without text in the top 300 pixels of their root, the one
        // furthest to the right is taken. Its OnClick action is invoked directly, not through a
        // touch. maxBy throws if no such icon exists.
        icons().filter { it.boundsInRoot.top < 300 }.maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
        // A longer pause after the click, so the field it opens exists before the caller's type()
        // looks for it.
        until(activity, 1_000) { false }
    }

    /**
     * Depth first, with the node before its children, so the node itself is always the first
     * element. The recursion is as deep as the tree.
     */
    private fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { subtree(it) }

    /**
     * Gathers every Text entry and EditableText of the node and all its descendants. A text field
     * therefore yields both its current value and any placeholder text inside it. type() relies on
     * this to find a field by its placeholder or by the value it already holds.
     */
    private fun labels(node: SemanticsNode) = subtree(node).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) }

    /** Types [text] into the field that shows [placeholder]. */
    private fun type(activity: MainActivity, placeholder: String, text: String) {
        // Takes the last matching node in nodes() order. An empty placeholder matches a field
        // whose EditableText is empty, for example the search field that the top bar icon opens.
        val field = { nodes().lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && placeholder in labels(it) } }
        // The lambda is evaluated again on each poll because the nodes are rebuilt each time. If
        // no field appears, check() fails with the placeholder as its message.
        check(until(activity) { field() != null }) { placeholder }
        // SetText replaces the whole content, so typing into a filled field, as with the e-mail
        // below, needs no clearing first.
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // A short pause so validation and state updates run before the caller asserts.
        until(activity, 300) { false }
    }

    /**
     * A button counts as enabled when the first clickable node whose labels include the button
     * text has no Disabled property. first() throws if no such node is shown.
     */
    private fun enabled(activity: MainActivity, button: String) = nodes()
        .first { it.config.getOrNull(SemanticsActions.OnClick) != null && button in labels(it) }
        .config.getOrNull(SemanticsProperties.Disabled) == null

    /**
     * Reads the forms the stub server received, grouped by kind. Each submission adds one entry,
     * so a test notes the length first and reads its own entry at that index.
     */
    private fun forms(kind: String) = JSONObject(TestSupport.stubState()).getJSONObject("forms").getJSONArray(kind)

    @Test
    fun contactFormRefusesAnEmptyRequiredFieldAndSendsAFilledOne() {
        val activity = more()
        val sent = forms("contact").length()
        click(activity, "Kontakt")
        // The salutation is chosen by tapping, not typing; it comes back as the gender field
        // checked below.
        click(activity, "Frau")
        type(activity, "Vorname", "Anna")
        type(activity, "Nachname", "Muster")
        type(activity, "E-Mail", "anna@example")
        type(activity, "Ihre Nachricht", "Hallo")
        assertFalse(enabled(activity, "Senden"))   // the e-mail lacks its domain
        // Finds the e-mail field by the value it already holds and replaces it with a full
        // address.
        type(activity, "anna@example", "anna@example.ch")
        assertTrue(enabled(activity, "Senden"))
        click(activity, "Senden")
        assertTrue(until(activity) { "Vielen Dank! Ihre Nachricht wurde gesendet." in Ui.texts() })
        val form = forms("contact").getJSONObject(sent)
        // Values are read by key, so only what was sent matters, not the order of keys in the
        // JSON.
        assertEquals(listOf("Anna", "Muster", "anna@example.ch", "Hallo", "Frau"),
            listOf("firstname", "lastname", "email", "message", "gender").map { form.getString(it) })
        // After sending, the form is still shown and Senden is disabled again.
        assertTrue(shows(activity, "Vorname") && !enabled(activity, "Senden"))
    }

    @Test
    fun newsletterRefusesAnEmptyRequiredFieldAndSendsAFilledOne() {
        val activity = more()
        val sent = forms("newsletter").length()
        click(activity, "Newsletter")
        type(activity, "Vorname", "Beat")
        type(activity, "E-Mail", "beat@example.ch")
        // With the last name still empty the button stays off, so the last name is required.
        assertFalse(enabled(activity, "Anmelden"))
        type(activity, "Nachname", "Muster")
        assertTrue(enabled(activity, "Anmelden"))
        // The second switch is the agrar newsletter.
        WarningsUi.nodes(activity).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[1]
            .config[SemanticsActions.OnClick].action!!()
        // Herr was never tapped and products was never touched here, so both values checked below
        // come from the form as it opens; agrar is true because of the switch tapped above.
        click(activity, "Anmelden")
        assertTrue(until(activity) { "Vielen Dank für Ihre Anmeldung!" in Ui.texts() })
        val form = forms("newsletter").getJSONObject(sent)
        assertEquals(listOf("Herr", "Beat", "Muster", "beat@example.ch", "true", "true"),
            listOf("gender", "firstname", "lastname", "email", "products", "agrar").map { form.getString(it) })
    }

    @Test
    fun shopsListTheStandInsShopsAndAPostcodeSearchOpensAShopsSheetWithItsHours() {
        val activity = more()
        click(activity, "Standorte")
        // Waits on the view model's list rather than the screen, so ten is the number of shops the
        // view model holds.
        assertTrue(until(activity) { WarningsUi.viewModel<ShopsViewModel>(activity)?.shops?.value?.size == 10 })
        // The right-most top bar icon opens a search whose field is empty, which type() finds by
        // its empty text.
        clickTopBarIcon(activity)
        type(activity, "", "8048")
        Ui.click("Markt Zürich-Altstetten")
        assertTrue(until(activity) { "Öffnungszeiten" in Ui.texts() })
        // The opening hours are one text with a newline between the weekday line and the Saturday
        // line. The list of all texts is the failure message.
        assertTrue(Ui.texts().toString(), "Montag - Freitag: 08:00 - 19:00\nSamstag: 08:00 - 17:00" in Ui.texts())
        click(activity, "Anrufen")
        // The call button puts the shop's number into a tel: URI, spaces included.
        assertEquals("tel:+41 00 000 10 01", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun topOffersListTheOffersAndATapOpensOne() {
        // The first offer is read from the stub server before the app starts, so the expected
        // title, text and link come from the same data the app loads.
        val offer = JSONObject(java.net.URL(TestSupport.STUB_URL + "api/de/top-offers").readText()).getJSONArray("items").getJSONObject(0)
        val activity = more()
        click(activity, "Top-Angebote")
        click(activity, offer.getString("title"))
        assertTrue(offer.getString("text") in Ui.texts())
        // Opening an offer both shows its text and starts a VIEW intent for its link.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(offer.getString("link"), intent.dataString)
    }

    // The detail decodes the camera's image with ImageDecoder, which needs Robolectric's native graphics.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun webcamsFromHomeListFilterAndOpenACamerasDetailAndInfo() {
        val all = JSONArray(java.net.URL(TestSupport.STUB_URL + "webcams").readText())
        // The fourth camera is used, and the first four letters of its town serve as the search
        // query.
        val webcam = all.getJSONObject(3)
        val name = webcam.getString("name")
        val activity = WarningsUi.start()
        // The device is online: the image loader asks whether the network reaches the internet.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        click(activity, "Webcams")
        var model: WebcamsViewModel? = null
        // model is assigned inside the polling lambda, so once the wait ends it holds the view
        // model with every camera the stub server sends.
        assertTrue(until(activity) { model = WarningsUi.viewModel(activity); model?.webcamItems?.value?.items?.size == all.length() })

        clickTopBarIcon(activity)
        type(activity, "", webcam.getString("town").take(4))
        // The name check ignores case, and every searched camera's name must contain the query.
        assertTrue(model!!.searchedWebcams.value.all { it.name!!.contains(webcam.getString("town").take(4), true) })
        // The first tap selects the camera, which is checked through selectedWebcam; the second
        // tap, once the name is shown, opens the detail sheet.
        Ui.click(name)
        assertTrue(until(activity) { model!!.selectedWebcam.value?.id == webcam.getString("id") && name in Ui.texts() })
        Ui.click(name)
        // The detail sheet shows the camera's image, its name (with the image's age) and a close and an info button.
        assertTrue(until(activity) { icons().size >= 2 && Ui.texts().count { it.startsWith(name) } == 2 })
        // Of the icons narrower than 100 pixels, the one whose bottom edge is lowest is tapped;
        // the next check shows it was the info button.
        icons().filter { it.boundsInRoot.width < 100 }.maxBy { it.boundsInRoot.bottom }.config[SemanticsActions.OnClick].action!!()
        // The info panel shows the camera's customer name and a link to the website.
        assertTrue(until(activity) { "Zur Website" in Ui.texts() && webcam.getString("customer_name") in Ui.texts() })
        Ui.click("Zur Website")
        // A pause so the tap's intent is started before it is read.
        until(activity, 300) { false }
        assertEquals(webcam.getString("website"), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aWebcamOpenedFromDetailIsPreselected() {
        // The webcam card of the detail screen is stored as expanded before the app starts.
        WarningsUi.preferences.setExpandedState("PREF_CARD_DETAIL_WEBCAMS", true)
        val activity = WarningsUi.start()
        // The detail screen runs endless animations.
        ShadowChoreographer.setPaused(true)
        type(activity, "Ort oder PLZ suchen", "Altdorf")
        // A suggestion is a clickable node that cannot take text and has a label starting with the
        // postcode and place. Of the matches, the one with the smallest subtree is the innermost,
        // so its own click runs rather than a container's.
        val suggestion = { nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null &&
            labels(it).any { l -> l.startsWith("6460 Altdorf") } }.minByOrNull { subtree(it).size } }
        // Ui.idleUntil is used from here on instead of until(activity), with the choreographer
        // paused.
        check(Ui.idleUntil(20_000) { suggestion() != null })
        suggestion()!!.config[SemanticsActions.OnClick].action!!()
        check(Ui.idleUntil(20_000) { "Altdorf Panorama" in Ui.texts() }) { Ui.texts().toString() }
        Ui.click("Altdorf Panorama")
        var model: WebcamsViewModel? = null
        // The camera tapped on the detail screen must be the webcams view model's selection.
        assertTrue(Ui.idleUntil(20_000) { model = WarningsUi.viewModel(activity); model?.selectedWebcam?.value?.id == "wc-altdorf" })
    }
}
