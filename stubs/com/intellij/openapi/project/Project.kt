// Stand-in for the IntelliJ Platform's project and its services.
package com.intellij.openapi.project

class Project {
    val services = mutableMapOf<Class<*>, Any>()

    fun <T> getService(serviceClass: Class<T>): T = serviceClass.cast(services[serviceClass])
}
