package com.fenravio.indoor.util

import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * 实现zip压缩
 */
object ZipUtils {

    private const val TAG = "ZipUtils"
    val VoicePath = Environment.getExternalStorageDirectory().toString() +
            File.separator + "VoiceZip"
    var isSuccess: Boolean = false
        private set

    fun ZipFolder(srcFileString: String?){
        var outZip: ZipOutputStream? = null
        try {
            //创建ZIP
            val zipFile = File(srcFileString)
            val outPath = File(VoicePath)
            if (!outPath.exists()) {
                outPath.mkdirs()
            }
            val zipObject = File(outPath, "Voice.zip")
            outZip = ZipOutputStream(FileOutputStream(zipObject))
            //开始压缩
            val folderString = zipFile.parent + File.separator
            val fileString = zipFile.name
            ZipFiles(folderString, fileString, outZip)
            isSuccess = true
        } catch (e: Exception) {
            isSuccess = false
            e.printStackTrace()
        } finally {
            if (outZip != null)
                try {
                    outZip!!.finish()
                    outZip!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

        }
    }

    @Throws(Exception::class)
    private fun ZipFiles(folderString: String, fileString: String, zipOutputSteam: ZipOutputStream?) {
        if (zipOutputSteam == null)
            return
        var inputStream: FileInputStream? = null
        try {
            val file = File(folderString + fileString)
            if (file!!.isFile()) {
                val zipEntry = ZipEntry(fileString)
                inputStream = FileInputStream(file)
                zipOutputSteam!!.putNextEntry(zipEntry)

                val buffer = ByteArray(4096)
                var len: Int
                do {
                    len = inputStream!!.read(buffer)
                    if (len != -1) {
                        zipOutputSteam.write(buffer, 0, len)
                    }
                } while (len != -1)
                zipOutputSteam.closeEntry()
            } else {
                //文件夹
                val fileList = file.list()
                //没有子文件和压缩
                if (fileList.size <= 0) {
                    val zipEntry = ZipEntry(fileString + File.separator)
                    zipOutputSteam!!.putNextEntry(zipEntry)
                    zipOutputSteam.closeEntry()
                }

                //子文件和递归
                var i = 0
                val size = fileList.size
                while (i < size) {
                    ZipFiles(folderString + fileString + "/", fileList[i], zipOutputSteam)
                    i++
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (inputStream != null)
                    inputStream!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
}
