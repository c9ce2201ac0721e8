/*
 * Handlers that manage the media playlist: uploads are saved to disk and recorded in the media
 * table, and entries can be listed, deleted or reordered. Each change posts 0 to the
 * "ScreenSaverActivity" LiveDataBus channel to signal that the list changed. Responses are Contmag
 * objects, usually turned into JSON, with code 200 on success.
 */
package com.fenravio.indoor.ui.service

import android.util.Log
import com.fenravio.indoor.config.bean.Contmag
import com.fenravio.indoor.config.bean.MedialistBean
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.FileUtils
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.LiveDataBus
import com.fenravio.indoor.util.db.MediaListData
import com.yanzhenjie.andserver.http.multipart.MultipartFile
import java.io.File
import java.io.IOException
import java.util.Arrays

class DislayContrller {

    @Throws(IOException::class)
    fun UploadVideo(
        file: MultipartFile,
    ): String {
        var upload = FileUtils.createUploadFile(file)!!
    file.transferTo(upload)
        // The file is written to disk before its type is checked, so a non-media upload is deleted
        // again and answered with code 202.
        val type = getFileType(upload.extension)
        // return 0 if video  or return 1 for pictures return 2 others
        if (type==2){
          upload.delete()
            return JsonHelper.newtoJson(Contmag(202,"The uploaded file is not a media file"))
        }
            if (upload.isFile) {
                // The new row gets a null id, the file size as a string and the type code from
                // getFileType.
                AppDataBaseModel.getInstance().mediaListDao.insert(MediaListData(null,upload.name,upload.absolutePath,upload.length().toString(),0,type))
            }

        LiveDataBus.get().with("ScreenSaverActivity").postValue(0)
        return JsonHelper.newtoJson(Contmag(200,"Successful"))
    }

    fun getAllMediaList(): String {
        var listMedia = AppDataBaseModel.getInstance().mediaListDao.getAllDataPay()
        return JsonHelper.newtoJson(Contmag(200,listMedia))
    }
    fun deleteVideo(Id:Int):String{
        // The file is removed from disk before its database row is deleted.
        var MediaData = AppDataBaseModel.getInstance().mediaListDao.getMediaID(Id)
        File(MediaData.mediaPath).delete()
        AppDataBaseModel.getInstance().mediaListDao.delectMediaPay(MediaData)
        LiveDataBus.get().with("ScreenSaverActivity").postValue(0)
        return JsonHelper.newtoJson(Contmag(200,"Successful"))
    }

    fun putEditVideo(body:String):Contmag{
        var newfromJson = JsonHelper.newfromJson<MedialistBean>(body, MedialistBean::class.java)
        // Play order follows the position in the submitted list: the first entry gets 0, the
        // second gets 1, and so on. Each row is read back and copied, so its other columns stay
        // unchanged.
        newfromJson.data.forEachIndexed { index, data ->
            AppDataBaseModel.getInstance().mediaListDao.update(AppDataBaseModel.getInstance().mediaListDao.getMediaID(data.ID).copy(PlayOrder=index))
        }

        var time = newfromJson.time
        // The submitted time is converted to Int before it is saved as the play interval.
        IntentJumpUtils.setPlayinterval(time.toInt())
        LiveDataBus.get().with("ScreenSaverActivity").postValue(0)
        return Contmag(200, newfromJson)
    }

    /**
     * Takes a file extension, despite the parameter name, and compares it case-insensitively. mp4,
     * avi and mov give 0, jpg, png and gif give 1, and anything else gives 2. For example, "MP4"
     * gives 0 and "jpeg" gives 2.
     */
    fun  getFileType(Filename: String?):Int{
        Log.e("getFileType","--getFileType--->"+Filename!!)
   var   appVideoExtensions:Array<String>  = arrayOf("mp4", "avi", "mov")
   var  appImageExtensions:Array<String>  = arrayOf("jpg", "png", "gif")
        val isVideoFile1 = Arrays.stream(appVideoExtensions).anyMatch { observed: String ->  observed.equals(Filename,true) }
        val isImageFile1 = Arrays.stream(appImageExtensions).anyMatch { observed: String ->  observed.equals(Filename,true) }

        if(isVideoFile1){
            return  0
        } else if (isImageFile1)
        {
            return   1
        } else{
            return  2
        }
    }

}
