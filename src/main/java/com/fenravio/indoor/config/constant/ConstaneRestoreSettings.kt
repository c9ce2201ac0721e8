/*
 * Waits five seconds, then reboots the device through a root shell command.
 */
package com.fenravio.indoor.config.constant

import com.fenravio.indoor.util.Rootcommands
import kotlinx.coroutines.delay

suspend fun restoreSettings(){
    delay(5000L)
    Rootcommands.runRootCommand("reboot")
}
