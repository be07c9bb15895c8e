package com.galbedex.module.calendar.mode.entity

/**
 * One card of the almanac explanation page (宜忌, 冲煞, 值神 ...): a title with its subtitle and
 * tip, and the tagged paragraphs under it.
 */
class CalendarModernBean {
    var title: String? = null
    var stitlte: String? = null
    var tip: String? = null
    var list: List<ModernContentJson>? = null

    /** One tagged paragraph group of a card, e.g. tag "宜" in its colour. */
    class ModernContentJson {
        var tag: String? = null
        var tagcolor: String? = null
        var childlist: List<ChildlistBean>? = null

        /** One term of a group with its explanation. */
        class ChildlistBean {
            var title: String? = null
            var titlecolor: String? = null
            var content: String? = null
        }
    }
}
