/*
 * Declares an empty class with no members, state or behavior.
 */
package com.galbedex.calendar.event

class CalendarEventMarker
