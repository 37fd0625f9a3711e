package dev.j_a.ide.lsp.api.statusBar

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBarWidget
import dev.j_a.ide.lsp.api.LanguageServerConfiguration
import kotlinx.coroutines.CoroutineScope

/**
 * Project service that builds the status bar widget and opens a server's console.
 */
interface LanguageServerStatusBarService {
    companion object {
        @JvmStatic
        fun getInstance(project: Project): LanguageServerStatusBarService =
            project.service<LanguageServerStatusBarService>()
    }

    /**
     * Creates the widget with the coroutine scope that was passed to the widget factory.
     */
    fun createWidget(scope: CoroutineScope): StatusBarWidget

    fun showLanguageServerConsole(configuration: LanguageServerConfiguration<*>)
}
