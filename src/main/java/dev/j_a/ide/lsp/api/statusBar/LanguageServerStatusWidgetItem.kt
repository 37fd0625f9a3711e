/*
 * Models one language server entry in the status bar popup: a status, an optional configuration
 * and an optional icon become a label, a main action and per-server actions. createPopupAction
 * combines them: in the new UI the inline actions are attached to the main action as a client
 * property, otherwise they become a popup group with the main action's text and icon.
 */
package dev.j_a.ide.lsp.api.statusBar

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.LayeredIcon
import com.intellij.ui.NewUI
import dev.j_a.ide.lsp.api.LanguageServerConfiguration
import dev.j_a.ide.lsp.api.LanguageServerMessageBundle
import dev.j_a.ide.lsp.api.LanguageServerSupport
import dev.j_a.ide.lsp.api.statusBar.LanguageServerStatus.Available
import dev.j_a.ide.lsp.api.statusBar.LanguageServerStatus.Failed
import dev.j_a.ide.lsp.api.statusBar.LanguageServerStatus.Started
import dev.j_a.ide.lsp.api.statusBar.LanguageServerStatus.Starting
import dev.j_a.ide.lsp.api.statusBar.LanguageServerStatus.Stopping
import javax.swing.Icon

open class LanguageServerStatusWidgetItem(
    val project: Project,
    val serverSupport: LanguageServerSupport,
    val status: LanguageServerStatus,
    val configuration: LanguageServerConfiguration<*>?,
    open val icon: Icon? = null
) {

    /**
     * Only Started uses the configuration's own support name and version; every other status
     * formats a bundle message with the support's display name.
     */
    open val label: String
        get() {
            val displayName = serverSupport.displayName

            return when (status) {
                Started -> {
                    // Started requires a configuration; a null one throws IllegalArgumentException
                    // here.
                    val configuration = requireNotNull(configuration)

                    val name = configuration.descriptor.serverSupport.displayName
                    // A version of at most 10 characters is appended, so "1.2.3" gives "Name
                    // 1.2.3", while an empty, null or 11-character version yields just the name.
                    val version = configuration.serverInfo?.version

                    // Long version strings are left out of the label
                    if (version.isNullOrEmpty() || version.length > 10) return name

                    "$name $version"
                }

                Available -> LanguageServerMessageBundle.i18n("statusBar.widgetFactory.popupItem.status.available", displayName)
                Starting -> LanguageServerMessageBundle.i18n("statusBar.widgetFactory.popupItem.status.starting", displayName)
                Stopping -> LanguageServerMessageBundle.i18n("statusBar.widgetFactory.popupItem.status.stopping", displayName)
                Failed -> LanguageServerMessageBundle.i18n("statusBar.widgetFactory.popupItem.status.failed", displayName)
            }
        }

    /**
     * Builds an item for a running server: status is always Started and serverSupport comes from
     * the configuration's descriptor; currentFile is not used.
     */
    constructor(
        project: Project,
        configuration: LanguageServerConfiguration<*>,
        currentFile: VirtualFile?,
        icon: Icon? = null
    ) : this(
        project = project,
        serverSupport = configuration.descriptor.serverSupport,
        status = Started,
        configuration = configuration,
        icon = icon
    )

    open fun createInlineActions(): List<AnAction> {
        // Without a configuration there is no server id to act on, so no inline actions are
        // offered.
        val configuration = configuration ?: return emptyList()

        return listOf(
            RestartLanguageServerAction(configuration.id, currentFile = null),
            StopLanguageServerAction(configuration.id, currentFile = null),
            ShowLanguageServerConsoleAction(configuration.id, currentFile = null)
        )
    }

    open fun createMainItemAction(): AnAction {
        // A Failed status overlays the failure marker on the given icon, or uses the marker alone
        // when no icon is set.
        val iconToUse = when {
            status == Failed -> icon?.let { main ->
                LayeredIcon.layeredIcon(arrayOf(AllIcons.Status.FailedInProgress, main))
            } ?: AllIcons.Status.FailedInProgress

            else -> icon
        }

        // The main action does nothing when invoked; it only carries the label and icon for
        // display.
        return object : AnAction(label, null, iconToUse) {
            override fun actionPerformed(e: AnActionEvent) = Unit
        }
    }

    fun createPopupAction(): AnAction {
        val mainAction = createMainItemAction()

        val inlineActions = createInlineActions()

        return when {
            NewUI.isEnabled() -> mainAction.apply {
                templatePresentation.putClientProperty(ActionUtil.INLINE_ACTIONS, inlineActions)
            }

            else -> DefaultActionGroup(inlineActions).apply {
                // Hidden when empty, so an item without a configuration shows no group in the old
                // UI.
                templatePresentation.isPopupGroup = true
                templatePresentation.isHideGroupIfEmpty = true
                templatePresentation.text = mainAction.templatePresentation.text
                templatePresentation.icon = mainAction.templatePresentation.icon
            }
        }
    }
}
