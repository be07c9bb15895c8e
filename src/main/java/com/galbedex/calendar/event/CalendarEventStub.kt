/*
 * Declares an empty class that carries no fields or methods.
 */
package com.galbedex.calendar.event

class CalendarEventStub
