// Stand-in for the IntelliJ Platform's virtual file.
package com.intellij.openapi.vfs

abstract class VirtualFile
