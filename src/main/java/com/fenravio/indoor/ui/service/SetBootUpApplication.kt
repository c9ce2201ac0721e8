/*
 * Waits two seconds, then reboots the device through a root command.
 */
package com.fenravio.indoor.ui.service

import com.fenravio.indoor.util.Rootcommands
import kotlinx.coroutines.delay

suspend fun setBootUpApplication() {
    delay(2000)
    Rootcommands.runRootCommand("reboot")
}
