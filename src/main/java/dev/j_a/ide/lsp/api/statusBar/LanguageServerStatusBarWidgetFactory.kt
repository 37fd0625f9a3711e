/*
 * Supplies a status bar widget factory that reports the id it was constructed with and has the
 * project's LanguageServerStatusBarService build the widget.
 */
package dev.j_a.ide.lsp.api.statusBar

import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBarWidget
import com.intellij.openapi.wm.StatusBarWidgetFactory
import dev.j_a.ide.lsp.api.LanguageServerMessageBundle
import kotlinx.coroutines.CoroutineScope

abstract class LanguageServerStatusBarWidgetFactory(val registeredId: String) : StatusBarWidgetFactory {
    override fun getId(): String = registeredId

    override fun getDisplayName(): String = LanguageServerMessageBundle.i18n("statusBar.widgetFactory.displayName")

    /**
     * Passes the factory's scope through unchanged to the project service, which builds the actual
     * widget.
     */
    override fun createWidget(project: Project, scope: CoroutineScope): StatusBarWidget =
        LanguageServerStatusBarService.getInstance(project).createWidget(scope)
}
