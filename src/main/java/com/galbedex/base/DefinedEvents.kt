package com.galbedex.base

/**
 * A table of analytics events known beforehand, each with the page it belongs to, a readable name
 * and the ad code it reports on (empty for none). Filled with
 * `DefinedEvents().apply { invoke { add(...) } }`; an event id may be added only once.
 */
class DefinedEvents {

    class Event(val page: String, val name: String, val eventId: String, val adCode: String)

    private val events = LinkedHashMap<String, Event>()

    operator fun invoke(block: DefinedEvents.() -> Unit) {
        block()
    }

    fun add(page: String, name: String, eventId: String, adCode: String) {
        require(!events.containsKey(eventId)) { "event $eventId is already defined" }
        events[eventId] = Event(page, name, eventId, adCode)
    }

    operator fun get(eventId: String): Event? = events[eventId]
}
