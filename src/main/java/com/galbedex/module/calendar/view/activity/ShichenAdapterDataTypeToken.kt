/*
 * Gson type token describing a list of unknown element type.
 */
package com.galbedex.module.calendar.view.activity

import com.google.gson.reflect.TypeToken

class ShichenAdapterDataTypeToken : TypeToken<List<*>>()
