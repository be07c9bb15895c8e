package com.galbedex.base

val events = DefinedEvents().apply {
    invoke {
        add("首页", "新人引导展示", "new_guide_show", "")
        add("首页", "新人引导点击", "new_guide_click", "")

        add("黄历二级页面", "新人引导-插屏广告", "cpgg_load_succ", "time_almanac_cp_code")
        add("黄历二级页面", "新人引导-下滑-模板信息流", "slide_mbgg_load_succ", "time_almanac_slide_mb_code")

        add("原生页面", "新人引导 模板信息流", "click_mbgg_load_succ", "time_almanac_click_mb_code")
        // The two 原生页面 rows need distinct ids, so the second takes a 2 suffix and another fourth
        // argument.
        add("原生页面", "非新人引导 模板信息流", "click_mbgg_load_succ2", "time_ys_into_xxl_code")

        add("黄历二级页面", "点击或侧滑退出", "almanac_back", "")
    }
}
