/*
 * Creates files in the app's private files directory and copies logcat output into Log.txt for a
 * set time. getLogUtlis starts logcat and empties Log.txt, then launches two coroutines that share
 * the islogger flag. One clears the flag after the delay. The other appends lines until the flag
 * is false or the stream ends, then closes the reader and destroys the process.
 */
package com.fenravio.indoor.util

import android.content.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Returns the file, or null if it still doesn't exist after createNewFile; an existing file is
 * kept with its content.
 */
fun getreateFile(context: Context, fileName: String): File? {
    val f = File(context.filesDir, fileName)
    f.createNewFile()
    return if (f.exists()) {
        f
    } else {
        null
    }
}

private fun String.encodeToByteArray() = toByteArray()

@Synchronized
fun getLogUtlis(time:Long,context: Context):String{
    var islogger=true;
    val LogcatProc = Runtime.getRuntime().exec("logcat *:e *:w *:i");
    val inputStream = LogcatProc.inputStream
    val mReader= BufferedReader( InputStreamReader(inputStream), 1024);
    val filedir = context.filesDir
    val logfile=File(filedir,"Log.txt")
    if(logfile.exists()&&logfile.length()>0){
        logfile.delete()
        logfile.createNewFile()
    }else{
        logfile.createNewFile()
    }


    GlobalScope.launch {
    delay(time)
       islogger=false
    }

    GlobalScope.launch {
        try {
        while (islogger){
            val line = mReader.readLine() ?: break
            logfile.appendBytes(line.encodeToByteArray())
            logfile.appendBytes("\n".encodeToByteArray())
        }
        } finally {
            mReader.close()
            LogcatProc.destroy()
        }
    }

// Returns the name at once while copying goes on in the background; the flag is read only between
// lines, so copying ends at the first line after the delay or at stream end.
return logfile.name
}
