// Stand-in for the IntelliJ Platform's action system.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project
import javax.swing.Icon

class Presentation(var text: String?) {
    var icon: Icon? = null
    var isPopupGroup = false
    var isHideGroupIfEmpty = false
    private val clientProperties = mutableMapOf<Any, Any?>()

    fun putClientProperty(key: Any, value: Any?) = clientProperties.put(key, value)

    fun getClientProperty(key: Any): Any? = clientProperties[key]
}

abstract class AnAction(text: String?, description: String? = null, icon: Icon? = null) {
    val templatePresentation = Presentation(text).apply { this.icon = icon }

    abstract fun actionPerformed(e: AnActionEvent)
}

class DefaultActionGroup(actions: List<AnAction>) : AnAction(null) {
    val childActionsOrStubs = actions.toTypedArray()

    override fun actionPerformed(e: AnActionEvent) = Unit
}

/**
 * Takes the project directly, unlike IntelliJ's AnActionEvent, which reads it from a data context.
 */
class AnActionEvent(val project: Project?)

interface DataContext {
    companion object {
        val EMPTY_CONTEXT = object : DataContext {}
    }
}
