/*
 * Answers login by forwarding the request to the site's index.html page.
 */
package com.fenravio.indoor.ui.service

class PageController {

    fun login(): String? {
        return "forward:/index.html"
    }
}
