/*
 * Maps uploaded multipart files, Base64 image data and text onto File locations, and deletes
 * files. Uploads and images go under three directories on external storage. createUploadFile,
 * createVoicedFile and createImageView pass each target through isInsideDir and refuse any whose
 * canonical path leaves its directory. The upload methods only choose the File and create the
 * directory, while createImageView also writes the decoded bytes. saveImage and writeToFile use
 * the app's cache and files directories instead.
 */
package com.fenravio.indoor.util

import android.content.Context
import android.os.Environment
import android.util.Base64
import android.util.Log
import com.yanzhenjie.andserver.http.multipart.MultipartFile
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

object FileUtils {
    /**
     * 基本文件夹名
     */
    val filePath =
        Environment.getExternalStorageDirectory().toString() + File.separator + "CowcatServer"
    val voicePath=Environment.getExternalStorageDirectory().toString() + File.separator + "VoiceServer"
    val voiceZipPath=Environment.getExternalStorageDirectory().toString() + File.separator + "VoiceZip"

    /**
     * 创建上传文件名
     */
    fun createUploadFile(file: MultipartFile): File? {
        // 查看外部存储是否可用
        var mUploadFile: File? = null
        // 可用则保存到外部存储中
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // 创建基础目录
            val filePathFile = File(filePath)
            if (!filePathFile.exists()) {
                filePathFile.mkdirs()
            }
            // 构建文件名
            val fileName = file.filename
            if (fileName != null) {
                val target = File(filePathFile, fileName)
                if (isInsideDir(filePathFile, target)) {
                    mUploadFile = target
                }
            }
        }
        return mUploadFile
    }

    /**
     * Gives null only when storage isn't mounted or the upload has no filename.
     */
    fun createUploadFiles(file: MultipartFile): File? {
        // 查看外部存储是否可用
        var mUploadFile: File? = null
        // 可用则保存到外部存储中
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // 创建基础目录
            val filePathFile = File(filePath)
            if (!filePathFile.exists()) {
                filePathFile.mkdirs()
            }
            // 构建文件名
            val fileName = file.filename
            if (fileName != null) {
                // The uploaded name is ignored, so every upload maps to the same fenravio.zip.
                mUploadFile = File(filePathFile, "fenravio.zip")
            }
        }
        return mUploadFile
    }
    fun createVoicedFile(file: MultipartFile): File? {
        // 查看外部存储是否可用
        var mUploadFile: File? = null
        // 可用则保存到外部存储中
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // 创建基础目录
            val filePathFile = File(voicePath)
            if (!filePathFile.exists()) {
                filePathFile.mkdirs()
            }
            if(file.filename!=null){
                Log.e("createUploadFile",file.filename+" "+filePathFile.exists())
            }
            // 构建文件名
            val fileName = file.filename
            if (fileName != null) {
                // The millisecond prefix keeps repeated names apart: time 123 and name a.wav give
                // 123a.wav. A name with separators, such as /../../x, still resolves outside
                // voicePath and is refused.
                val target = File(filePathFile,Date().time.toString()+fileName)
                if (isInsideDir(filePathFile, target)) {
                    mUploadFile = target
                }

            }
        }
        return mUploadFile
    }


    private fun isInsideDir(dir: File, file: File): Boolean {
        // The trailing separator makes the match cover whole path segments. With dir
        // /s/CowcatServer, /s/CowcatServerX/a fails despite the shared prefix, and
        // /s/CowcatServer/../x canonicalises to /s/x and fails too. The directory itself also
        // fails, because its canonical path lacks the trailing separator.
        val basePath = dir.canonicalPath + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    /**
     * 用于判断SDCard是否存在
     */
    fun storageAvailable(): Boolean {
        val sdStatus = Environment.getExternalStorageState()
        if (sdStatus == Environment.MEDIA_MOUNTED) { // 检测sd是否可用

            val mSDCardPath = Environment.getExternalStorageDirectory().absolutePath
            val mFile = File(mSDCardPath)
            return mFile.canWrite() // 检测是否可写
        } else {
            return false
        }

    }

    fun createImageView(base64: String, Filename: String?): File? {

            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                var base64 = base64
                // A data URI such as data:image/png;base64,abcd keeps only what follows the first
                // comma, abcd.
                if (base64.contains("data:image")) {
                    // 该base64包含头部信息，需要截取
                    base64 = base64.substring(base64.indexOf(",") + 1)
                }
                base64 = base64.replace("\r\n", "")
                // A null Filename makes the File constructor throw NullPointerException. The
                // directory isn't created here, so FileOutputStream throws FileNotFoundException
                // unless filePath already exists.
                val file = File(filePath, Filename)
                if (!isInsideDir(File(filePath), file)) {
                    return null
                }
                var bos: BufferedOutputStream? = null
                var fos: FileOutputStream? = null
                // Only a failure closing bos is kept and rethrown, after both closes have run; a
                // failure closing fos is only printed. Exceptions from decode or write propagate
                // out of the method.
                var closeError: IOException? = null
                try {
                    // 将Base64编码转换为byte数组
                    val bytes = Base64.decode(base64, Base64.DEFAULT)
                    // 创建文件流
                    fos = FileOutputStream(file)
                    // 创建写文件流对象
                    bos = BufferedOutputStream(fos)
                    // 写入文件
                    bos.write(bytes)
                } finally {
                    // 关闭文件流
                    try {
                        bos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        closeError = e
                    }

                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
                if (closeError != null) {
                    throw closeError
                }
                return file
            }

        return null
    }




    fun saveImage(context: Context, imageData: String?): File? {
        val imgBytesData = android.util.Base64.decode(imageData, android.util.Base64.DEFAULT)
        // The file is created in cacheDir with prefix image and, because the suffix is null, the
        // suffix .tmp; each call gets a new unique name.
        val file = File.createTempFile("image", null, context.cacheDir)
        val fileOutputStream: FileOutputStream
        try {
            fileOutputStream = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

        val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
        try {
            bufferedOutputStream.write(imgBytesData)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            try {
                bufferedOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // A return inside finally replaces the try's result, so a close failure also
                // yields null.
                return null
            }

        }
        return file
    }

    /**
     * 删除目录下的文件（保留目录本身）
     */
    fun deleteDirWihtFile(dir: File?): Unit {
        // Only files are removed: subdirectories are entered recursively and emptied but kept, as
        // is dir itself.
        if (dir == null || !dir.exists() || !dir.isDirectory)
            return
        for (file in dir.listFiles()) { // 删除所有文件
            if (file.isFile)
                file.delete()
            else if (file.isDirectory)
                deleteDirWihtFile(file) // 递归删除子目录中的文件
        }
    }

    fun getFileByPath(filePath: String): File? {
        // A blank path gives null, and deleteFile reports false.
        return if (filePath.isBlank()) null else File(filePath)
    }

    /**
     * 删除文件
     *
     * @param srcFilePath 要删除的文件路径
     * @return 成功 true, 失败 false
     */
    fun deleteFile(srcFilePath: String): Boolean {
        return deleteFile(getFileByPath(srcFilePath))
    }

    /**
     * 删除文件（不删除目录）
     *
     * @param file 要删除的文件
     * @return 成功或文件不存在 true, 失败 false
     */
    fun deleteFile(file: File?): Boolean {
        // For example, an existing directory gives false and is left in place, and a path that
        // doesn't exist gives true.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    /**
     * Writes the text into filesDir/fileName, replacing what was there.
     */
    fun writeToFile(context: Context, fileName: String, content: String) {
        // writeText encodes as UTF-8 by default and creates the file or truncates it.
        File(context.filesDir, fileName).writeText(content)
    }


}
