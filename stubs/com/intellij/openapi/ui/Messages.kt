// Stand-in for the IntelliJ Platform's dialogs: prints them.
package com.intellij.openapi.ui

object Messages {
    fun showInfoMessage(message: String, title: String) {
        println("[$title]\n$message")
    }
}
