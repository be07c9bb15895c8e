/*
 * Loads a list, a detail, initial data and offering results from FortuneModelClient, and several
 * callbacks also write into the shared FortuneClient singleton. loadShangGong reads the current
 * buddhaDetail value, so the huanyuan id it stores is null unless loadBuddhaDetail has already
 * delivered a response. The init callback overwrites the user guid and bless gid that other
 * screens read from FortuneClient.
 */
package com.galbedex.module.fortune.bless

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.galbedex.lib.common.util.AppUtil
import com.galbedex.lib.db.entity.BuddhaDetailJson
import com.galbedex.lib.db.entity.BuddhaInitJson
import com.galbedex.lib.db.entity.BuddhaJson
import com.galbedex.lib.db.entity.ShangGongJson
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.api.FortuneModelClient
import com.jaldalin.mvvm.BaseViewModel

import java.util.Collections

/**
 * Each method forwards one client call into its own LiveData and copies selected fields into
 * FortuneClient state.
 */
class BuddhaViewModel:BaseViewModel() {

    val buddhaResult = MutableLiveData<ResponseData<List<BuddhaJson>>>()
    val buddhaDetail = MutableLiveData<ResponseData<BuddhaDetailJson>>()

    /**
     * Results of loadShangGong are routed by kind: kind 2 goes here and kind 1 goes to firutData,
     * while any other kind is published nowhere.
     */
    val thusData = MutableLiveData<ResponseData<ShangGongJson>>()
    val firutData = MutableLiveData<ResponseData<ShangGongJson>>()
    val initData = MutableLiveData<ResponseData<BuddhaInitJson>>()

    /**
     * The value held in buddhaDetail is also the gid source that loadShangGong reads later.
     */
    fun loadBuddhaDetail(gid: Int) {
        val observer = object : Observer<ResponseData<BuddhaDetailJson>> {
            override fun onChanged(data: ResponseData<BuddhaDetailJson>) {
                buddhaDetail.value=data
            }

        }
        (FortuneClient.getInstance().getModelClient() as FortuneModelClient).getBuddhaDetail(gid)
            .observeForever(observer)

    }


    /**
     * Every emission goes to buddhaResult. Each item writes the same first_blessing=false entry
     * into "sp_blessing", so any non-empty list has the same effect as one item, and an empty or
     * null list writes nothing.
     */
    fun loadBuddhaList() {
        val observer = object : Observer<ResponseData<List<BuddhaJson>>> {
            override fun onChanged(data: ResponseData<List<BuddhaJson>>?) {
                buddhaResult.value=data
                if(data!=null&&data.data!=null){
                    for (buddha in data.data!!) {
                        buddha.gid
                        val map = Collections.singletonMap("first_blessing", "false")
                        AppUtil.saveToSharePreference(FortuneClient.getInstance().getContext(),
                            "sp_blessing",map)

                    }
                }

            }

        }
        (FortuneClient.getInstance().getModelClient() as FortuneModelClient).getBuddhaList()
            .observeForever(observer)

    }

    fun loadInitData() {
        val observer = object : Observer<ResponseData<BuddhaInitJson>> {
            override fun onChanged(data: ResponseData<BuddhaInitJson>) {
                initData.value=data
                // If the response or its data is null, Kotlin's nullable toString stores the text
                // "null" as the guid.
                FortuneClient.getInstance().setUserGuid(data?.data?.guid.toString())
                // A missing gid falls back to an empty string rather than the text "null".
                FortuneClient.getInstance().setBlessGid((data?.data?.gid?:"").toString())

            }
        }
        (FortuneClient.getInstance().getModelClient() as FortuneModelClient).getBuddhaInit()
            .observeForever(observer)
    }

    fun loadShangGong(gid: Int,kind:Int) {
        val observer = object : Observer<ResponseData<ShangGongJson>> {
            override fun onChanged(data: ResponseData<ShangGongJson>) {
                // Runs on every emission, so FortuneClient is enabled even when the response
                // carries no data.
                FortuneClient.getInstance().setEnabled(true)

                when(kind){
                    2->thusData.value=data
                    1->firutData.value=data
                }
                if(data!=null && data.data!=null) {

                    // The threshold is inclusive: llnum 60 stores the detail's gid as the huanyuan
                    // id, while 59 leaves it unchanged.
                    if(data!!.data!!.llnum>=60){
                        FortuneClient.getInstance().setHuanyuanId(buddhaDetail.value?.data?.gid)

                    }
                }

            }
        }

        (FortuneClient.getInstance().getModelClient() as FortuneModelClient).getShangGong(gid,kind)
            .observeForever(observer)
    }
}
