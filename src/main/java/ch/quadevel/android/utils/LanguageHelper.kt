package ch.quadevel.android.utils

import java.util.Locale

object LanguageHelper {
    /**
     * The app's language code for the API: French and Italian devices get their own language,
     * every other device language falls back to "de".
     */
    @JvmStatic
    val currentLanguage: String
        get() {
            val lang = Locale.getDefault().language
            return if (lang == "fr" || lang == "it") lang else "de"
        }
}
