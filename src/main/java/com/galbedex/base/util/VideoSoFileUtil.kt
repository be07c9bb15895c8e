/*
 * Asks the server which player libraries exist for the type's version and the device ABI,
 * downloads each into a folder per type, version and ABI, then loads them into the player. Success
 * is remembered per type in memory, so later calls answer at once without network.
 */
package com.galbedex.base.util

import android.content.Context
import android.os.Build
import com.galbedex.base.model.net.HttpManager
import com.galbedex.base.model.net.SmHttpClient
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.lib.db.entity.SmLibraryPathJson
import com.galbedex.lib.net.retrofit.RetrofitManager
import io.reactivex.Observable
import okhttp3.Request
import tv.danmaku.ijk.media.player.IjkLibLoader
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.io.File
import java.io.IOException

/**
 * The video player's native libraries are not in the app: they are downloaded once for the
 * device's ABI (the server names them and their addresses), kept under files/so, and handed to
 * the player, which loads them from there. The callback hears onSuccess once the player can run.
 */
object VideoSoFileUtil {

    /**
     * The version is part of both the server request and the storage folder, so a new version
     * downloads into a fresh folder.
     */
    enum class LibraryType(val version: String) {
        PLAY("0.8.8")
    }

    interface LoadLibraryCallback {
        fun onSuccess()
        fun onError(error: Throwable?)
    }

    private val loaded = mutableSetOf<LibraryType>()

    /**
     * The device's most preferred ABI, such as arm64-v8a; it selects both the server's files and
     * the folder.
     */
    private val abi: String
        get() = Build.SUPPORTED_ABIS.firstOrNull() ?: "armeabi-v7a"

    @JvmStatic
    fun checkAndLoadVideoPlayLibrary(context: Context?, type: LibraryType, callback: LoadLibraryCallback) {
        if (type in loaded) {
            callback.onSuccess()
            return
        }
        if (context == null) {
            callback.onError(IllegalStateException("no context to keep the play library"))
            return
        }
        // For PLAY on arm64-v8a this is files/so/play/0.8.8/arm64-v8a.
        val dir = File(context.filesDir, "so/${type.name.lowercase()}/${type.version}/$abi")
        HttpManager.getGetModeImpl().loadPlayLibrary(type.version, abi,
            object : ResultUICallback<List<SmLibraryPathJson>>(context) {
                override fun onNext(list: List<SmLibraryPathJson>) {
                    // Entries are downloaded one after another; an exception from any download
                    // ends the stream and goes to callback.onError, otherwise all files go to
                    // load.
                    Observable.fromCallable { list.map { download(it, dir) } }
                        .compose(RetrofitManager.rxTransformer<List<File>>(context))
                        .subscribe({ files -> load(type, files, callback) }, { callback.onError(it) })
                }

                override fun onError(e: Throwable) {
                    callback.onError(e)
                }
            }.unShowDefaultMessage())
    }

    /** The library's file, downloaded unless an earlier download is there. */
    private fun download(library: SmLibraryPathJson, dir: File): File {
        val file = File(dir, "lib${library.name}.so")
        // A missing file has length 0, so any non-empty file counts as an earlier complete
        // download and no request is made.
        if (file.length() > 0) {
            return file
        }
        dir.mkdirs()
        val request = Request.Builder().url(RetrofitManager.resolve(library.path)).build()
        SmHttpClient.getClient().newCall(request).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                throw IOException("download of ${library.name} failed: ${response.code()}")
            }
            // Writing to a .part file and renaming it afterwards keeps a cut-off download from
            // carrying the final name that the check above trusts.
            val part = File(dir, file.name + ".part")
            part.outputStream().use { body.byteStream().copyTo(it) }
            if (!part.renameTo(file)) {
                throw IOException("cannot keep ${file.name}")
            }
        }
        return file
    }

    private fun load(type: LibraryType, files: List<File>, callback: LoadLibraryCallback) {
        if (files.isEmpty()) {
            callback.onError(IOException("the server named no play library"))
            return
        }
        val byName = files.associateBy { it.name }
        try {
            // The player asks for libraries by short name; each must match a downloaded
            // lib<name>.so, else the UnsatisfiedLinkError is caught below and reported.
            IjkMediaPlayer.loadLibrariesOnce(IjkLibLoader { name ->
                System.load((byName["lib$name.so"] ?: throw UnsatisfiedLinkError("no lib$name.so")).absolutePath)
            })
        } catch (e: UnsatisfiedLinkError) {
            callback.onError(e)
            return
        }
        // Recorded only after the load succeeds, so a failed attempt is retried on the next call.
        loaded += type
        callback.onSuccess()
    }
}
