/*
 * Looks up UI strings by key in the LanguageServerBundle resource bundle and fills in their
 * MessageFormat placeholders.
 */
package dev.j_a.ide.lsp.api

import java.text.MessageFormat
import java.util.ResourceBundle

object LanguageServerMessageBundle {
    private val bundle = ResourceBundle.getBundle("messages.LanguageServerBundle")

    fun i18n(key: String, vararg params: Any): String = MessageFormat.format(bundle.getString(key), *params)
}
