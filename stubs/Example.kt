// Does the IDE's part.
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.project.Project
import dev.j_a.ide.lsp.api.LanguageServerConfiguration
import dev.j_a.ide.lsp.api.LanguageServerDescriptor
import dev.j_a.ide.lsp.api.LanguageServerSupport
import dev.j_a.ide.lsp.api.statusBar.LanguageServerStatusBarService
import dev.j_a.ide.lsp.api.statusBar.LanguageServerStatusBarServiceImpl
import dev.j_a.ide.lsp.api.statusBar.LanguageServerStatusBarWidgetFactory
import kotlinx.coroutines.MainScope
import kotlin.system.exitProcess

fun main(args: Array<String>) {
    // Unlike the IntelliJ Platform, where the IDE supplies Project as an interface and services
    // come from plugin descriptors, this stub Project is constructed directly and its services are
    // filled in by hand.
    val project = Project()
    project.services[LanguageServerStatusBarService::class.java] = LanguageServerStatusBarServiceImpl(project)
    LanguageServerConfiguration(project, LanguageServerDescriptor(LanguageServerSupport("Example"), args.toList())).start()
    val widget = object : LanguageServerStatusBarWidgetFactory("example") {}.createWidget(project, MainScope())
    while (true) {
        val entry = widget.getPresentation()!!.getPopup()!!.actionGroup.childActionsOrStubs.first()
        val actions = entry.templatePresentation.getClientProperty(ActionUtil.INLINE_ACTIONS) as List<AnAction>?
            ?: (entry as DefaultActionGroup).childActionsOrStubs.toList()
        println("${entry.templatePresentation.text} ${actions.map { it.templatePresentation.text }}")
        val name = readLine()
        (actions.find { it.templatePresentation.text == name } ?: break).actionPerformed(AnActionEvent(project))
    }
    exitProcess(0)
}
