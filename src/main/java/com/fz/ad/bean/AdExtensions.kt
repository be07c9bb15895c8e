/*
 * Maps numeric ad type codes 3 through 10 to fixed labels, and gives every other code a fallback
 * label.
 */
package com.fz.ad.bean

fun mapAdTypeName(type: Int): String {
    return when (type) {
        3 -> "备用广告"
        4 -> "组装"
        5 -> "游戏，信息流"
        6 -> "我的，信息流"
        7 -> "游戏信息流，26，首次"
        8 -> "游戏信息流，26，非首次"
        9 -> "游戏信息流，1，首次"
        10 -> "游戏信息流，1，非首次"

        else -> "野广告？？"
    }
}
