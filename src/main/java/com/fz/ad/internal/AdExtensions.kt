package com.fz.ad.internal

/**
 * Maps an ad type code to a readable name.
 */
fun Int.mapAdTypeName(): String = when (this) {
    // Codes outside 3..10, including zero and negatives, get the fallback name.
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
