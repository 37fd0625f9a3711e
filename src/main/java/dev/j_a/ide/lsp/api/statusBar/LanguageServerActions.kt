/*
 * Three status-bar menu actions each hold a configuration id and look it up in the shared
 * configuration map only when run, so an id with no entry does nothing.
 */
package dev.j_a.ide.lsp.api.statusBar

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.vfs.VirtualFile
import dev.j_a.ide.lsp.api.LanguageServerConfiguration
import dev.j_a.ide.lsp.api.LanguageServerMessageBundle

class RestartLanguageServerAction(val configurationId: String, currentFile: VirtualFile?) :
    AnAction(LanguageServerMessageBundle.i18n("action.restart.text")) {
    override fun actionPerformed(e: AnActionEvent) {
        // Restart is stop then start on the same configuration, so the process is replaced while
        // the log keeps growing across runs.
        LanguageServerConfiguration.all[configurationId]?.apply {
            stop()
            start()
        }
    }
}

class StopLanguageServerAction(val configurationId: String, currentFile: VirtualFile?) :
    AnAction(LanguageServerMessageBundle.i18n("action.stop.text")) {
    override fun actionPerformed(e: AnActionEvent) {
        LanguageServerConfiguration.all[configurationId]?.stop()
    }
}

class ShowLanguageServerConsoleAction(val configurationId: String, currentFile: VirtualFile?) :
    AnAction(LanguageServerMessageBundle.i18n("action.showConsole.text")) {
    override fun actionPerformed(e: AnActionEvent) {
        val configuration = LanguageServerConfiguration.all[configurationId] ?: return
        // Goes through the project's status-bar service, so how the console is shown is that
        // service's choice.
        LanguageServerStatusBarService.getInstance(configuration.project).showLanguageServerConsole(configuration)
    }
}
