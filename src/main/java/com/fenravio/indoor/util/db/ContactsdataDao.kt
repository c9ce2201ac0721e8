/*
 * Declares the Room queries over the ContactsData table, on top of whatever BaseDao<ContactsData>
 * supplies. Reads find contacts by userid, type, address, name, SIP fields, serial number or pin.
 * Writes replace rows on a key conflict, set or clear the qucik flag, and delete by id, name,
 * address or all at once. Room generates the implementation, and each call runs synchronously on
 * the calling thread.
 */
package com.fenravio.indoor.util.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenravio.indoor.config.base.BaseDao
import com.fenravio.indoor.config.bean.ContactsData

@Dao
 interface ContactsdataDao :BaseDao<ContactsData>{
    /**
     * getContacsID, getContactsDataID and getContacsCallID all run this same single-row lookup by
     * userid.
     */
    @Query("select * from ContactsData where userid = :contacrsID limit 1")
    fun getContacsID(contacrsID:Int) :ContactsData
     @Query("select * from ContactsData where userid = :contacrsID limit 1")
     fun getContactsDataID(contacrsID:Int) :ContactsData
    @Query("select * from ContactsData where userid = :id limit 1")
    fun getContacsCallID(id:Int) :ContactsData
    /**
     * Returns type 0 and type 3 rows together, in table order because the query has no order by.
     */
    @Query("select * from ContactsData where type =0  or type = 3")
    fun getAllContacts(exigency:Boolean):List<ContactsData>

    @Query("select * from ContactsData where type =0 order by name")
    fun getComtacID():List<ContactsData>

    /**
     * is_fav DESC puts rows with the larger is_fav value first, and name only breaks ties among
     * rows with equal is_fav.
     */
    @Query("select * from ContactsData where type = :type  order by is_fav DESC,name")
    fun getAllAddmin(type: Int):List<ContactsData>
    @Query("select * from ContactsData where type = :type limit 1")
    fun getAdminIn(type: Int):ContactsData

    @Query("select * from ContactsData where type = :type order by is_fav DESC")
    fun getAllGroup(type: Int):List<ContactsData>

    /**
     * Room expands the vararg into the in list, one bound value per id. For example,
     * getAllGroupList(3, 7) matches userid 3 or 7, with favourites first.
     */
    @Query("select * from ContactsData where userid in (:id) order by is_fav DESC")
    fun getAllGroupList(vararg id: Int):List<ContactsData>

    @Query("select * from ContactsData where type = 0 order by Name")
    fun getAllContactsCall():MutableList<ContactsData>
    @Query("select *From ContactsData where ipAdress= :ipAdress ")
    fun getAContactsCall(ipAdress:String) :ContactsData
    /**
     * getAdminpin and getAllAdminpin run the same query, and each returns every row matching both
     * pin and type.
     */
    @Query("select *From ContactsData where pin = :pin and  type = :type ")
    fun getAdminpin(pin:String,type: Int) :List<ContactsData>
    @Query("select *From ContactsData where pin= :pin and type = :type ")
    fun getAllAdminpin(pin:String,type: Int) :List<ContactsData>

    @Query("select *from ContactsData where name = :name limit 1")
    fun getAContacsCall(name: String):ContactsData

    /**
     * The return type is a List even though limit 1 caps it at one row. An empty list means no
     * match, and the same holds for the name, SIP and serial lookups below.
     */
    @Query("select *From ContactsData where ipAdress= :ipAdress limit 1")
    fun geAContactsIP(ipAdress:String) :List<ContactsData>


    @Query("select *From ContactsData where name= :name limit 1")
    fun geAContactsName(name: String):List<ContactsData>

    @Query("select * From ContactsData where sipPhone= :sip limit 1")
    fun getAContactsSip(sip: String):List<ContactsData>

    @Query("select * From ContactsData where sipPhone2 = :sip limit 1")
    fun getAContactsSiptow(sip: String):List<ContactsData>

    @Query("select * From ContactsData where serialNumber = :serial limit 1")
    fun getAContactsSerial(serial: String):List<ContactsData>

    /**
     * Only type 0 rows are searched. Room binds the Boolean as 1 or 0.
     */
    @Query("select * from ContactsData where type =0 and qucik  = :qucik limit 1")//快捷联系人
    fun getConteactExigency(qucik: Boolean): ContactsData

    /**
     * Sets the flag on one row. Calling setConteactsExigency first and then this leaves exactly
     * one type 0 contact marked.
     */
    @Query("update ContactsData set qucik = :qucik  where userid = :id")
    fun setExigency(qucik:Boolean,id:Int)

    /**
     * Clears qucik on every type 0 row.
     */
    @Query("update ContactsData set qucik = 0 where type =0")
    fun setConteactsExigency(qucik: Boolean)

    /**
     * REPLACE deletes any row with the same primary key or unique value and then inserts the new
     * one, so inserting an existing contact overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(contactsdata:ContactsData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(contactsdata:List<ContactsData>)

     @Query("delete from ContactsData where ipAdress ==:ipAdress")
     fun deleIpAdress(ipAdress: String)


     @Query("delete from ContactsData where name ==:name")
     fun delename(name: String)


     @Query("delete from ContactsData where userid =:id")
     fun deleContactsID(id: Int)


    @Query("delete from ContactsData")
    fun deleteAll()

    @Update
    fun updateContactsData(contactsData: ContactsData)

     @Query("select *From ContactsData where  type = 99  limit 1 ") // 查询黑名单联系人
     fun getBlockContactBySipName(callNumber:String) :ContactsData

     /**
      * The nullable return gives null when no row has this serialNumber.
      */
     @Query("select *From ContactsData where serialNumber = :serialNSipNo limit 1 ") // 根据唯一id查询联系人
     fun getContactsSerialNumber(serialNSipNo: String) : ContactsData?
}
