// Stand-in for the IntelliJ Platform's UI classes.
package com.intellij.ui

import javax.swing.Icon
import javax.swing.ImageIcon

object NewUI {
    fun isEnabled(): Boolean = System.getProperty("ide.experimental.ui").toBoolean()
}

class LayeredIcon(val icons: Array<Icon>) : ImageIcon() {
    companion object {
        fun layeredIcon(icons: Array<Icon>) = LayeredIcon(icons)
    }
}
