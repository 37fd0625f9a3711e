// Stand-in for the IntelliJ Platform's popups.
package com.intellij.openapi.ui.popup

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DefaultActionGroup

class JBPopup(val actionGroup: DefaultActionGroup)

object JBPopupFactory {
    enum class ActionSelectionAid

    fun getInstance() = this

    /**
     * Shows nothing and keeps only the group, unlike IntelliJ's popup factory.
     */
    fun createActionGroupPopup(
        title: String?,
        actionGroup: DefaultActionGroup,
        dataContext: DataContext,
        selectionAidMethod: ActionSelectionAid?,
        showDisabledActions: Boolean
    ) = JBPopup(actionGroup)
}
