/*
 * Posts a blessing record and fetches the blessing list for a gid through FortuneModelClient, then
 * republishes each response on its own MutableLiveData for the view to observe. Each call
 * registers a new observeForever observer on the LiveData the client returns, and results reach
 * this class only through those callbacks.
 */
package com.galbedex.module.fortune.bless

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.galbedex.lib.db.entity.BlessListJson
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.api.FortuneModelClient
import com.jaldalin.mvvm.BaseViewModel

class BlessViewModel:BaseViewModel() {
    val blessResult = MutableLiveData<ResponseData<String>>()
    val blessData = MutableLiveData<ResponseData<BlessListJson>>()

    /**
     * blessResult receives every response, failed ones included. Only a non-null data payload
     * enables FortuneClient and stores gid as text, so gid 7 becomes "7".
     */
    fun sendBless(guid:Long,content:String,qftype:String,gid:Int,
                  username:String?="",blessId:Int?) {
        val observer = object : Observer<ResponseData<String>> {
            override fun onChanged(data: ResponseData<String>) {
                blessResult.value = data
                if(data.data!=null){
                    FortuneClient.getInstance().setEnabled(true)
                    FortuneClient.getInstance().setBlessGid(gid.toString())

                }
            }

        }
        (FortuneClient.getInstance().getModelClient() as FortuneModelClient).addQfRecord(guid, content, qftype,gid,username, blessId)
            .observeForever(observer)
    }

    /**
     * Forwards each emission unchanged to blessData and leaves FortuneClient state untouched.
     */
    fun loadBlessList(gid:Int) {
        val observer = object : Observer<ResponseData<BlessListJson>> {
            override fun onChanged(data: ResponseData<BlessListJson>) {
                blessData.value=data


            }

        }
        (FortuneClient.getInstance().getModelClient() as FortuneModelClient).getWishByGid(gid)
            .observeForever(observer)
    }
}
