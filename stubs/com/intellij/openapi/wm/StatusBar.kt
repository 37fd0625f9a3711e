// Stand-in for the IntelliJ Platform's status bar widgets.
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopup
import kotlinx.coroutines.CoroutineScope

interface StatusBarWidget {
    fun ID(): String

    /**
     * Narrowed to this presentation kind; IntelliJ's returns any WidgetPresentation.
     */
    fun getPresentation(): MultipleTextValuesPresentation?

    interface MultipleTextValuesPresentation {
        fun getPopup(): JBPopup?

        fun getSelectedValue(): String?
    }
}

interface StatusBarWidgetFactory {
    fun getId(): String

    fun getDisplayName(): String

    fun createWidget(project: Project, scope: CoroutineScope): StatusBarWidget
}
