// Stand-in for the IntelliJ Platform's icons (blank).
package com.intellij.icons

import javax.swing.Icon
import javax.swing.ImageIcon

object AllIcons {
    object Status {
        val FailedInProgress: Icon = ImageIcon()
    }
}
