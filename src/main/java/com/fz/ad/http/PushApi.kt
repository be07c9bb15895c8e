/*
 * Defines a form-encoded POST that reports a tag's type, name and detail as an RxJava Observable,
 * and builds its Retrofit client against Constants.pushApi. The client caches responses on disk,
 * logs full bodies and adds Stetho as a network interceptor. A final network interceptor rewrites
 * form requests. It URL-encodes each field, adds device and app parameters, signs the whole map
 * and sends it as a JSON body instead.
 */
package com.fz.ad.http

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.fz.ad.R
import com.fz.ad.internal.Constants
import com.fz.ad.utils.AppUtils
import com.fz.ad.utils.DisplayUtil
import com.fz.ad.utils.PhoneUtils
import com.fz.ad.utils.SignUtils
import io.reactivex.Observable as z
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PushApi {

    @FormUrlEncoded
    @POST("app/tagNotice/reportTagInfo")
    fun reportTagInfo(
        @Field("tagType") tagType: Any?,
        @Field("tagName") tagName: Any?,
        @Field("tagDetail") tagDetail: Any?
    ): z<PushResult>

    companion object {

        private const val WRITE_TIMEOUT = 6000L
        private const val CONNECT_TIMEOUT = 6000L
        private const val READ_TIMEOUT = 6000L

        // context supplies the cache directory and the channel string resource.
        internal fun create(context: Context): PushApi {

            // Responses are cached in a "cache" subfolder of the app cache directory, capped at 10
            // * 1024 * 1024 = 10485760 bytes.
            val bloat = File(context.cacheDir, "cache")
            val cache: Cache = Cache(bloat, 10 * 1024 * 1024L)
            val clientBuilder = OkHttpClient.Builder().apply {
                readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                cache(cache)
                retryOnConnectionFailure(true)
                addNetworkInterceptor(StethoInterceptor())
                // This is added as an application interceptor, so it runs before the network
                // interceptors and logs the original form body, not the JSON rewrite.
                val interceptor = HttpLoggingInterceptor()
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                addInterceptor(interceptor)
                // Turns form bodies into signed JSON bodies with device parameters added
                addNetworkInterceptor(Interceptor { chain ->

                    val request = chain.request()
                    // A request with no body gives null here and goes on unchanged.
                    val formBody: FormBody? = request.body() as FormBody?
                    var newRequest: Request? = null
                    if (formBody != null) {
                        val map: MutableMap<String, String> = HashMap()
                        val formBodySize = formBody.size()
                        // Each value is URL-encoded as UTF-8 before signing. For example, "a b"
                        // goes into the map, the signature and the JSON as "a+b".
                        for (i in 0 until formBodySize) {
                            val key = formBody.name(i)
                            val value = formBody.value(i)
                            val valueEn = URLEncoder.encode(value, "utf-8")
                            // A repeated field name keeps only its last value, because later puts
                            // overwrite earlier ones in the HashMap.
                            map[key] = valueEn
                        }
                        // The keys added from here on overwrite any form field with the same name.
                        map["channel"] = context.resources.getString(R.string.channel_id)
                        val address = Constants
                        map["coid"] = address.coid.toString()
                        map["ncoid"] = address.ncoid.toString()
                        map["ncode"] = 7.toString()
                        map["oaid"] = PhoneUtils.getOaid().toString()
                        map["resolution"] = DisplayUtil.getScreenResolution()
                        val systemResource = Resources.getSystem()
                        val density = systemResource.displayMetrics.density
                        map["density"] = density.toString()
                        val firstLinkTime = PhoneUtils.getFirstLinkTime()
                        map["firstLinkTime"] = firstLinkTime
                        // As a network interceptor, this runs for each network attempt, so a
                        // retried request gets a fresh timestamp and signature.
                        map["timestamp"] = System.currentTimeMillis().toString()
                        map["appKey"] = "YOUR_APP_KEY"
                        // When getIMSI returns null or empty, a fixed fallback is used, so the
                        // imsi key is always present in the signed map.
                        if (!TextUtils.isEmpty(PhoneUtils.getIMSI(AppUtils.getAppContext()))) {
                            val imsi = PhoneUtils.getIMSI(AppUtils.getAppContext())
                            map["imsi"] = imsi
                        } else {
                            val defaultImsi = "123456"
                            map["imsi"] = defaultImsi
                        }
                        // The signature covers every entry added so far; sign is put in only
                        // afterwards, so it is not part of its own input.
                        val secret = SignUtils.getSecretByKey("YOUR_APP_KEY")
                        val signature: String = SignUtils.getSignature(map, secret)
                        map["sign"] = signature

                        val jsonObject = JSONObject()
                        for ((key, value) in map) {
                            try {
                                jsonObject.put(key, value)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        val requestBody = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            jsonObject.toString()
                        )
                        // The rebuilt request keeps the original URL and headers but replaces
                        // Content-Type, and sets Content-Length from the character count of the
                        // JSON string.
                        val builder = Request.Builder()
                            .url(request.url())
                            .headers(request.headers())
                            .header("Content-Type", "application/json; charset=utf-8")
                            .header("Content-Length", jsonObject.toString().length.toString())
                            .post(requestBody)
                        newRequest = builder.build()
                    }
                    // When no rewrite happened, the original request proceeds as it was.
                    chain.proceed(newRequest ?: request)
                })
            }
            // RxJava2CallAdapterFactory is what lets reportTagInfo return an Observable instead of
            // a Call.
            val retrofit = Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(Constants.pushApi)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            return retrofit.create(PushApi::class.java)
        }
    }
}
