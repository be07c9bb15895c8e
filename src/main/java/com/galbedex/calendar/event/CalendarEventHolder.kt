/*
 * Holds one CalendarEvent, exposed read-only via the calendarEvent property.
 */
package com.galbedex.calendar.event

import com.galbedex.lib.db.entity.CalendarEvent

class CalendarEventHolder(val calendarEvent: CalendarEvent)
