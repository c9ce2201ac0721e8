package com.fenravio.indoor.config.bean

/**
 * Web answer for the emergency contact (contact, number) or the do-not-disturb schedule
 * (startTime, endTime, schedule). Fields the chosen constructor does not set stay null, and Gson
 * leaves null fields out of the JSON.
 */
class Message {
    var contact: String? = null
    var number: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var schedule: Boolean? = null

    constructor(contact: String, number: String) {
        this.contact = contact
        this.number = number
    }

    constructor(startTime: String, endTime: String, schedule: Boolean) {
        this.startTime = startTime
        this.endTime = endTime
        this.schedule = schedule
    }
}
