// Stand-in for the IntelliJ Platform's action utilities.
package com.intellij.openapi.actionSystem.ex

object ActionUtil {
    const val INLINE_ACTIONS = "INLINE_ACTIONS"
}
