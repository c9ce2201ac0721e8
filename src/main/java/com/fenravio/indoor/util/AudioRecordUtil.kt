/*
 * Records microphone audio into one fixed file, voice.m4a, at the root of external storage, using
 * a single shared MediaRecorder. Callers get the one instance through getInstance, whose nested
 * holder object builds it on first access. They call startAudioRecord and later stopAudioRecord.
 * Stop releases the recorder and sets it to null, so the next start builds a fresh one.
 */
package com.fenravio.indoor.util

import android.media.MediaRecorder
import android.os.Environment
import java.io.File
import java.io.IOException

class AudioRecordUtil {
    private var recorder: MediaRecorder? = null
    private val path: String? = Environment.getExternalStorageDirectory().absolutePath
    fun startAudioRecord() {
        val file = File("$path/voice.m4a")
        if (file.exists()) {
            file.delete()
        } else file.createNewFile()
        // An existing recorder is reset to its initial state so the calls below can run again in
        // MediaRecorder's required order: source, format, encoder, output file, prepare, start.
        if (null == recorder) {
            recorder = MediaRecorder()
        } else {
            recorder?.reset()
        }
        recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        println("path--->" + path + "/voice_" + System.currentTimeMillis() + ".m4a")
        recorder?.setOutputFile(file.path)
        try {
            recorder?.prepare()
            recorder?.start()
        } catch (e: IOException) {
            e.printStackTrace()
            // After a prepare failure the recorder is released and nulled, so stopAudioRecord does
            // nothing and the next start creates a new one.
            recorder?.release()
            recorder = null
        }
    }
    fun stopAudioRecord() {
        if (null != recorder) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured;
                // it is caught here so reset and release still run.
                recorder?.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            recorder?.reset()
            recorder?.release()
            recorder = null
        }
    }

    companion object {
        fun getInstance(): AudioRecordUtil = AudioRecorderHelper.instance

        object AudioRecorderHelper {
            val instance = AudioRecordUtil()


        }
    }


}
