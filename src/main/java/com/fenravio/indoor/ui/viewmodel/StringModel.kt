/*
 * Holds observable wifi lists, a counter and user events for the screens that observe this model.
 * Every setter uses postValue, so it can be called from any thread, and observers receive the
 * value later on the main thread.
 */
package com.fenravio.indoor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenravio.indoor.config.base.WifiBean
import com.fenravio.indoor.config.base.event.MyUserEvent

class StringModel : ViewModel() {

    var wifiReceiver: MutableLiveData<List<WifiBean>>? = null
    var number: MutableLiveData<Int>? = null
    // Eventnumber and wifiserEvent stay null until they are set from outside
    var Eventnumber: MutableLiveData<String>? = null
    var myuserevent: MutableLiveData<MyUserEvent>? = null
    var wifiserEvent: MutableLiveData<MyUserEvent>? = null


    init {
        wifiReceiver = MutableLiveData()
        number = MutableLiveData()
        myuserevent = MutableLiveData()
        // Seeding it with an event whose id is 0 gives each observer a value as soon as it starts
        // observing.
        myuserevent?.value = MyUserEvent(0, "", "")
        wifiserEvent?.value = MyUserEvent(0, "", "")
        number?.value = 0
        Eventnumber?.value = ""
    }
    /**
     * Posts the value instead of returning it. If several posts arrive before the main thread
     * runs, observers see only the last one.
     */
    fun getNuber(vale:Int){
        number?.postValue(vale)
    }
    fun getEventnumber(it:String){
        Eventnumber?.postValue(it)
    }
    fun setMyuserevent(it:MyUserEvent){
        myuserevent?.postValue(it)
    }
    fun setWifiserEvent(it:MyUserEvent){
        wifiserEvent?.postValue(it)
    }

    fun setWifisetlist(it: List<WifiBean>){
        wifiReceiver?.postValue(it)
    }
}
