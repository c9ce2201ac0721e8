/*
 * Handles file-based requests for the device's web pages. It writes contacts, recent calls,
 * recorded messages and QR code usage to CSV downloads. It also accepts uploads that become
 * contacts, ringtones, voice messages, installed APKs, an OTA firmware image or a PIN reset.
 * Exports go through csvFile and csvCell and imports through csvCells, so both sides quote cells
 * by the same rule. Each upload handler creates a target file, copies the multipart data into it,
 * checks an MD5 where one is given, then records or acts on the file. Replies are Contmag JSON,
 * with 200 on success and 201 or 202 on failure.
 */
package com.fenravio.indoor.ui.service

import android.os.Build
import com.fenravio.indoor.config.base.MyApplication
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.bean.Contmag
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.FileUtils
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.LiveDataBus
import com.fenravio.indoor.util.NetworkUtils
import com.fenravio.indoor.util.Rootcommands
import com.fenravio.indoor.util.db.RingtoneData
import com.fenravio.indoor.util.db.VoiceDate
import com.fenravio.indoor.util.getLogUtlis
import com.fenravio.indoor.util.getreateFile
import com.fenravio.otasdk.OtaSdk
import com.yanzhenjie.andserver.framework.body.FileBody
import com.yanzhenjie.andserver.http.HttpRequest
import com.yanzhenjie.andserver.http.HttpResponse
import com.yanzhenjie.andserver.http.ResponseBody
import com.yanzhenjie.andserver.http.multipart.MultipartFile
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException

/**
 * /door/... 文件接口: 导出/导入联系人, 通话记录, 二维码记录, 上传铃声/留言/应用/固件
 */
class DoorController {

    // columns of the contacts CSV (export, template and import), the fields of the web contact form
    private val contactHeader = listOf("contactname", "sipnameone", "sipnametwo", "ipaddress", "serialnumber", "callmethod")

    /**
     * The row order here must match contactHeader and the cell indexes read back by
     * getUploadContacts.
     */
    fun getContactslist(response: HttpResponse): ResponseBody {
        val rows = AppDataBaseModel.getInstance().contactsdatadao.getAllContacts(true).map {
            listOf(it.contactsName, it.sipName1, it.sipName2, it.contactsIpAdress, it.contactsSerialNumber, it.callMethod)
        }
        return csvFile(response, "contactslist.csv", contactHeader, rows)
    }

    fun getContactTemplate(response: HttpResponse): ResponseBody {
        return csvFile(response, "contactstemplate.csv", contactHeader, emptyList())
    }

    fun getUploadContacts(request: HttpRequest, fileName: MultipartFile): String {
        // Strips a leading byte order mark so that the header's first cell still matches
        // contactHeader[0].
        val lines = String(fileName.bytes, Charsets.UTF_8).removePrefix("\uFEFF").lines()
        var added = 0
        for (line in lines) {
            if (line.isBlank()) continue
            val cells = csvCells(line)
            // Skips a header row wherever it appears by comparing only its first cell. csvCells
            // always returns at least one cell, so cells[0] exists even on a line without commas.
            if (cells[0] == contactHeader[0]) continue
            // Missing trailing columns become empty strings. A line with only name, two blank
            // cells and an IP address gets an empty serial number, and its call method falls to 0
            // through toIntOrNull.
            val ipaddress = cells.getOrElse(3) { "" }
            // same rule as /user/addnewcontact: a contact needs an IP address and may not be this device
            if (ipaddress != "") {
                val contact = ContactsData(
                    null,
                    cells[0],
                    cells.getOrElse(1) { "" },
                    cells.getOrElse(2) { "" },
                    ipaddress,
                    cells.getOrElse(4) { "" },
                    "",
                    0,
                    0,
                    0,
                    cells.getOrElse(5) { "" }.trim().toIntOrNull() ?: 0,
                    false,
                    "",
                    0
                )
                // Counts only contacts that Constane.AddContac accepts, so the reply carries that
                // count rather than the number of lines read.
                if (Constane.AddContac(contact)) {
                    added++
                }
            }
        }
        return JsonHelper.newtoJson(Contmag(200, added))
    }

    fun getCallRecord(response: HttpResponse): ResponseBody {
        // Rows are written in DAO order, and csvCell turns null fields into empty cells.
        val rows = AppDataBaseModel.getInstance().recentdao.getAllRecentCall().map {
            listOf(it.recentname, it.recentNumber, it.recentTime, it.Callduration, it.state)
        }
        return csvFile(response, "callrecord.csv", listOf("name", "number", "time", "duration", "state"), rows)
    }

    // the recorded messages (VoiceDate) left on this device
    fun Telephonerecord(response: HttpResponse): ResponseBody {
        val rows = AppDataBaseModel.getInstance().voiceDao.getAllVoice().map {
            listOf(it.contactsName, it.ContactsNumber, it.FileName, it.datetime, it.duration, it.Filesize)
        }
        return csvFile(response, "telephonerecord.csv", listOf("name", "number", "file", "time", "duration", "size"), rows)
    }

    fun getdeleteCallRecord(request: HttpRequest): String {
        AppDataBaseModel.getInstance().recentdao.deleteAll()
        // Posted after the delete so that default-EventBus subscribers can react. The same event
        // follows a new message in getUpload.
        EventBus.getDefault().post(MyUserEvent(4, "", ""))
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    fun getQRcodeLog(response: HttpResponse): ResponseBody {
        val qrCodeDao = AppDataBaseModel.getInstance().qrCodeDao
        val rows = AppDataBaseModel.getInstance().qrCodeUsageDao.getAllQRCodeUsageData().map {
            // One lookup per usage row. A usage whose QR code no longer exists gets empty name and
            // code cells through the null-safe calls.
            val qr = qrCodeDao.getQRCodeDataById(it.qrId)
            listOf(qr?.qrName, qr?.qrCode, it.usageTime, it.doorName)
        }
        return csvFile(response, "qrcodelog.csv", listOf("name", "code", "time", "door"), rows)
    }

    @Throws(IOException::class)
    fun getUploadRingtone(request: HttpRequest, fileName: MultipartFile): String {
        // stored where /user/downloadFile serves the ringtone list's links from
        val upload = FileUtils.createUploadFile(fileName)
            ?: return JsonHelper.newtoJson(Contmag(201, "Upload failed"))
        // The size stored next is read from the file after transferTo has written it.
        fileName.transferTo(upload)
        AppDataBaseModel.getInstance().ringtoneDao
            .insert(RingtoneData(null, upload.name, upload.absolutePath, upload.length().toString(), false))
        return JsonHelper.newtoJson(Contmag(200, "Successful"))
    }

    @Throws(IOException::class)
    fun getUpload(
        request: HttpRequest,
        fileName: MultipartFile,
        contactsname: String,
        contactsnumber: String,
        datetime: String,
        duration: String
    ): String {
        val upload = FileUtils.createVoicedFile(fileName)
            ?: return JsonHelper.newtoJson(Contmag(201, "Upload failed"))
        fileName.transferTo(upload)
        AppDataBaseModel.getInstance().voiceDao.insert(
            VoiceDate(null, contactsname, contactsnumber, upload.name, upload.absolutePath, datetime, duration, upload.length().toString())
        )
        EventBus.getDefault().post(MyUserEvent(4, "", ""))
        return JsonHelper.newtoJson(Contmag(200, "Successful"))
    }

    // installs another app from an uploaded APK
    @Throws(IOException::class)
    fun InstallApplications(fileName: MultipartFile, md5: String): String {
        val upload = FileUtils.createUploadFile(fileName)
            ?: return JsonHelper.newtoJson(Contmag(201, "Upload failed"))
        fileName.transferTo(upload)
        // The comparison ignores letter case. On a mismatch the copied file is deleted before
        // anything is installed.
        if (!md5.equals(Constane.getFileMD5(upload), true)) {
            upload.delete()
            return JsonHelper.newtoJson(Contmag(202, "MD5 check failed"))
        }
        Rootcommands.installOrUninstallApk(upload.absolutePath, "pm install -r ")
        // Posts "refresh_language" on the "Language" channel of LiveDataBus after the install
        // command has run.
        LiveDataBus.get().with("Language").postValue("refresh_language")
        return JsonHelper.newtoJson(Contmag(200, "Successful"))
    }

    // upgrades this app from an uploaded APK; the answer goes out before the install replaces the running app
    @Throws(IOException::class)
    fun uploadInstallApp(fileName: MultipartFile, md5: String): String {
        val upload = FileUtils.createUploadFile(fileName)
            ?: return JsonHelper.newtoJson(Contmag(201, "Upload failed"))
        fileName.transferTo(upload)
        if (!md5.equals(Constane.getFileMD5(upload), true)) {
            upload.delete()
            return JsonHelper.newtoJson(Contmag(202, "MD5 check failed"))
        }
        GlobalScope.launch {
            Rootcommands.installOrUninstallApk(upload.absolutePath, "pm install -r ")
        }
        return JsonHelper.newtoJson(Contmag(200, "Successful"))
    }

    // the uploaded file holds the recovery code (see /user/Resetpassword); a valid one puts the PIN back to 0000
    fun ResetFilePassWord(request: HttpRequest, response: HttpResponse, fileName: MultipartFile): String {
        // The whole file content, trimmed of surrounding whitespace and line breaks, is taken as
        // the code.
        val code = String(fileName.bytes, Charsets.UTF_8).trim()
        // Build.getSerial replaces the deprecated Build.SERIAL from API 26 and needs the
        // READ_PHONE_STATE permission.
        val serialnumber: String =
            if (Build.VERSION.SDK_INT >= 26) Build.getSerial() else Build.SERIAL
        // The code is accepted only when it decrypts to this device's serial number, so a recovery
        // file matches one device.
        return if (Constane.decrypt(code) == serialnumber) {
            IntentJumpUtils.setSettingsPin("0000")
            JsonHelper.newtoJson(Contmag(200, "success"))
        } else {
            JsonHelper.newtoJson(Contmag(201, "Incorrect password"))
        }
    }

    @Throws(IOException::class)
    fun FirmwareUpgrade(fileName: MultipartFile, md5: String): String {
        val upload = FileUtils.createUploadFiles(fileName)
            ?: return JsonHelper.newtoJson(Contmag(201, "Upload failed"))
        fileName.transferTo(upload)
        if (!md5.equals(Constane.getFileMD5(upload), true)) {
            upload.delete()
            return JsonHelper.newtoJson(Contmag(202, "MD5 check failed"))
        }
        // Only a file that passed the MD5 check is handed to OtaSdk, which is given its path and
        // then started.
        val ota = OtaSdk(MyApplication.context)
        ota.setStoragePath(upload.absolutePath)
        ota.upgrade()
        return JsonHelper.newtoJson(Contmag(200, "Successful"))
    }

    @Throws(IOException::class)
    fun setPrintLog(request: HttpRequest, second: Int): String {
        // second is in seconds and goes to getLogUtlis in milliseconds, so 30 becomes 30000. With
        // no application context the name is null, and the link ends in "fileName=null".
        val name: String? = MyApplication.context?.let { getLogUtlis(second * 1000L, it) }
        val url =
            "http://" + NetworkUtils.getLocalInetAddress()
                ?.hostAddress + ":8080/user/downloadLogFile?fileName=" + name
        return JsonHelper.newtoJson(Contmag(200, url))
    }

    // writes header + rows to a CSV in the files dir and sends it as a download
    private fun csvFile(response: HttpResponse, name: String, header: List<String>, rows: List<List<Any?>>): ResponseBody {
        val file: File = getreateFile(MyApplication.context!!, name)!!
        // The header becomes the first row, and every row, including the last, ends with CRLF.
        // writeText replaces any earlier content of the file.
        file.writeText((listOf<List<Any?>>(header) + rows).joinToString("") { row ->
            row.joinToString(",") { csvCell(it) } + "\r\n"
        })
        // The attachment disposition makes a browser save the body under name instead of showing
        // it.
        response.setHeader("Content-Disposition", "attachment;filename=$name")
        return FileBody(file)
    }

    private fun csvCell(value: Any?): String {
        val text = value?.toString() ?: ""
        // Quotes only when needed and doubles inner quotes: a,b becomes "a,b", and say "x" becomes
        // "say ""x""".
        return if (text.contains(',') || text.contains('"') || text.contains('\n') || text.contains('\r')) {
            "\"" + text.replace("\"", "\"\"") + "\""
        } else {
            text
        }
    }

    // splits one CSV line; quoted cells may hold commas and doubled quotes
    private fun csvCells(line: String): List<String> {
        val cells = ArrayList<String>()
        val cell = StringBuilder()
        var quoted = false
        var i = 0
        while (i < line.length) {
            val c = line[i]
            if (quoted) {
                // Inside quotes, a doubled quote yields one literal quote and i skips the second
                // one. A single quote closes the quoted section.
                if (c == '"' && i + 1 < line.length && line[i + 1] == '"') {
                    cell.append('"')
                    i++
                } else if (c == '"') {
                    quoted = false
                } else {
                    cell.append(c)
                }
            } else if (c == '"') {
                // A quote opens quoting anywhere in a cell, and the quote marks are dropped. For
                // example, ab"c,d"e reads as the single cell abc,de.
                quoted = true
            } else if (c == ',') {
                cells.add(cell.toString())
                cell.setLength(0)
            } else {
                cell.append(c)
            }
            i++
        }
        // The last cell is added after the loop. So "a,b," gives three cells ending in an empty
        // one, and an empty line gives one empty cell.
        cells.add(cell.toString())
        return cells
    }
}
