package com.galbedex.module.calendar.mode.entity

/**
 * The web pages the calendar screens link to, by name, as the server lists them.
 */
class H5UrlBeans : LinkedHashMap<String, String>()
