/*
 * Backs the status-bar widget for one project. Its popup lists each registered configuration of
 * that project, turned into a widget item and then a popup action. The console request ends in an
 * info dialog holding the accumulated log, titled with the server's display name.
 */
package dev.j_a.ide.lsp.api.statusBar

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.openapi.wm.StatusBarWidget
import dev.j_a.ide.lsp.api.LanguageServerConfiguration
import dev.j_a.ide.lsp.api.LanguageServerMessageBundle
import kotlinx.coroutines.CoroutineScope

class LanguageServerStatusBarServiceImpl(val project: Project) : LanguageServerStatusBarService {
    override fun createWidget(scope: CoroutineScope): StatusBarWidget =
        object : StatusBarWidget, StatusBarWidget.MultipleTextValuesPresentation {
            override fun ID() = "LanguageServers"

            // The widget serves as its own presentation, and the selected value is a fixed label
            // from the message bundle.
            override fun getPresentation() = this

            override fun getSelectedValue() = LanguageServerMessageBundle.i18n("statusBar.widgetFactory.displayName")

            override fun getPopup(): JBPopup {
                // The list is rebuilt on every getPopup call, so it shows current statuses;
                // configurations of other projects are filtered out.
                val actions = LanguageServerConfiguration.all.values.filter { it.project == project }.map {
                    // A Started configuration gets an item built from the project, the
                    // configuration and null. Any other status gets one built from the support,
                    // that status and the configuration.
                    when (it.status) {
                        LanguageServerStatus.Started -> LanguageServerStatusWidgetItem(project, it, null)
                        else -> LanguageServerStatusWidgetItem(project, it.descriptor.serverSupport, it.status, it)
                    }.createPopupAction()
                }
                return JBPopupFactory.getInstance()
                    .createActionGroupPopup(null, DefaultActionGroup(actions), DataContext.EMPTY_CONTEXT, null, false)
            }
        }

    override fun showLanguageServerConsole(configuration: LanguageServerConfiguration<*>) {
        Messages.showInfoMessage(configuration.log.toString(), configuration.descriptor.serverSupport.displayName)
    }
}
