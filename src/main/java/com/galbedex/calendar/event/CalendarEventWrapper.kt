/*
 * Wraps a single CalendarEvent, available through the immutable calendarEvent property.
 */
package com.galbedex.calendar.event

import com.galbedex.lib.db.entity.CalendarEvent

class CalendarEventWrapper(val calendarEvent: CalendarEvent)
