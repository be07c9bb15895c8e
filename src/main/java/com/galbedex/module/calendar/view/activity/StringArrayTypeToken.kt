/*
 * Gives Gson the Array<String> type for reading a JSON array of strings.
 */
package com.galbedex.module.calendar.view.activity

import com.google.gson.reflect.TypeToken

class StringArrayTypeToken : TypeToken<Array<String>>()
