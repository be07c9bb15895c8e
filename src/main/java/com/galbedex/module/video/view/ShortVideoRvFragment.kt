/*
 * Shows full-screen short videos in a vertical list that snaps to one video per swipe and plays
 * the one in view with a single IjkMediaPlayer. With type -1 the videos come from the arguments'
 * JSON. For other types loadPage fetches pages, and stopping near the end fetches the next page.
 * currentPosition is the video in view and playingPosition the one the player belongs to. play()
 * compares them to resume, switch or start a player, and releasePlayer() resets playingPosition
 * and shows that video's cover again. The player starts on resume, pauses on pause and is released
 * when the view is destroyed.
 */
package com.galbedex.module.video.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.galbedex.base.UserDataManager
import com.galbedex.base.model.net.callback.ResultListUICallback
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.module.video.R
import com.galbedex.module.video.VideoClient
import com.galbedex.module.video.model.bean.SmVideoJson
import com.google.gson.reflect.TypeToken
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * A page of the player: full-screen short videos, one per swipe. Type -1 shows the videos passed
 * in (a video's JSON, or a JSON list) from the given position; other types page through that
 * type's list. The video in view plays while the page is resumed.
 */
class ShortVideoRvFragment : Fragment() {

    companion object {
        private const val KEY_DATA = "video_list_data"
        private const val KEY_POSITION = "position"
        private const val KEY_TYPE = "video_view_type"
        private const val KEY_USER_ID = "idstr"

        /**
         * data is one video's JSON or a JSON list and position the video to start on; both are
         * read only for type -1. A userId other than 0 asks for one author's videos.
         */
        fun newInstanceWithData(data: String, position: Int, type: Int, userId: Long): Fragment {
            val fragment = ShortVideoRvFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_DATA, data)
                putInt(KEY_POSITION, position)
                putInt(KEY_TYPE, type)
                putLong(KEY_USER_ID, userId)
            }
            return fragment
        }

        /**
         * Typed lists are fetched page by page, so data and position are left empty and 0.
         */
        fun newInstance(type: Int): Fragment = newInstanceWithData("", 0, type, 0L)
    }

    private val videos = mutableListOf<SmVideoJson>()
    private var type = -1
    private var userId = 0L
    /**
     * The next page to ask for. It advances only when a page brings videos, so an empty page is
     * asked for again on the next trigger.
     */
    private var page = 1
    /**
     * Allows one request at a time: set in loadPage, cleared on complete or error.
     */
    private var loading = false
    private var player: IjkMediaPlayer? = null
    /**
     * NO_POSITION means no player exists; otherwise it is the adapter position of the video the
     * player shows.
     */
    private var playingPosition = RecyclerView.NO_POSITION
    /**
     * The video in view, updated when scrolling settles and when the first batch jumps to its
     * start position.
     */
    private var currentPosition = 0
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_short_video_rv, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        type = arguments?.getInt(KEY_TYPE, -1) ?: -1
        // With no arguments the type falls back to -1, the passed-in list, which is then empty.
        userId = arguments?.getLong(KEY_USER_ID) ?: 0L
        recyclerView = ViewCompat.requireViewById(view, R.id.short_video_rv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The snap helper leaves one video filling the screen when scrolling stops, so that video
        // is the first completely visible item.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.adapter = VideoAdapter()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // NO_POSITION when no item is fully visible; currentPosition then keeps its old
                // value.
                val position = (rv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) {
                    currentPosition = position
                    play()
                }
                // Fetches early: with 10 videos, settling on position 8 or 9 calls loadPage.
                // NO_POSITION (-1) also passes when the list has 0 or 1 items, and loadPage
                // ignores calls for type -1 or while a request is running.
                if (position >= videos.size - 2) loadPage()
            }
        })
        if (type == -1) {
            showVideos(parse(arguments?.getString(KEY_DATA)), arguments?.getInt(KEY_POSITION) ?: 0)
        } else {
            loadPage()
        }
    }

    private fun parse(data: String?): List<SmVideoJson> {
        val json = data?.trim()
        // Null, empty or blank data gives no videos.
        if (json.isNullOrEmpty()) return emptyList()
        val gson = GsonSingleton.getInstance()
        // A leading "[" is parsed as a list; anything else as a single video wrapped in a list of
        // one.
        return if (json.startsWith("[")) {
            gson.fromJson(json, object : TypeToken<List<SmVideoJson>>() {}.type)
        } else {
            listOf(gson.fromJson(json, SmVideoJson::class.java))
        }
    }

    private fun loadPage() {
        // A type -1 list is fixed, so nothing is fetched for it.
        if (type == -1 || loading) return
        loading = true
        val model = VideoClient.getClient().getModelClient()
        model.getVideoList(UserDataManager.getInstance().userSystem, page, type, userId,
            object : ResultListUICallback<List<SmVideoJson>>(this) {
                override fun onNext(list: List<SmVideoJson>) {
                    if (list.isNotEmpty()) {
                        // The page is appended, and play() runs for the video already in view.
                        page++
                        showVideos(list, currentPosition)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Cleared after the base handling, so the next settled scroll may fetch again.
                    loading = false
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading = false
                }
            })
    }

    private fun showVideos(list: List<SmVideoJson>, position: Int) {
        val start = videos.size
        videos.addAll(list)
        recyclerView.adapter?.notifyItemRangeInserted(start, list.size)
        // Only the first batch jumps. If 5 videos come with position 3, it scrolls to 3 and makes
        // 3 current, while later pages just append. A position outside the list leaves
        // currentPosition unchanged.
        if (start == 0 && position in videos.indices) {
            currentPosition = position
            recyclerView.scrollToPosition(position)
        }
        // Right after a jump the holder may not be laid out yet; onViewAttachedToWindow calls
        // play() again when it is.
        play()
    }

    /** Plays the video in view (its holder, when known), if the page is the one in front. */
    private fun play(attached: VideoHolder? = null) {
        // Nothing plays while the page is not resumed or before a video exists at currentPosition.
        if (!isResumed || currentPosition !in videos.indices) return
        // Same video: the paused player is resumed rather than rebuilt, so it continues where it
        // stopped.
        if (currentPosition == playingPosition) {
            player?.start()
            return
        }
        // A holder passed from onViewAttachedToWindow is used directly. Otherwise it is looked up,
        // and without a laid-out holder play() returns until the view attaches.
        val holder = attached ?: recyclerView.findViewHolderForAdapterPosition(currentPosition) as? VideoHolder ?: return
        // The old player goes before the URL check, so a video with no URL leaves nothing playing
        // and playingPosition at NO_POSITION.
        releasePlayer()
        val url = videos[currentPosition].videourl
        if (url.isNullOrEmpty()) return
        playingPosition = currentPosition
        player = IjkMediaPlayer().apply {
            setLooping(true)
            setDisplay(holder.surface.holder)
            // Preparing is asynchronous; if the page paused meanwhile, the player waits prepared
            // and the next play() for this video starts it.
            setOnPreparedListener { if (isResumed) start() }
            // The cover stays over the surface until the first video frame is drawn.
            setOnInfoListener { _, what, _ ->
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) holder.cover.visibility = View.GONE
                true
            }
            setDataSource(url)
            prepareAsync()
        }
    }

    private fun releasePlayer() {
        // The old video's cover is shown again, if its holder is still laid out, before
        // playingPosition is reset, since the lookup needs the old position.
        player?.release()
        player = null
        (recyclerView.findViewHolderForAdapterPosition(playingPosition) as? VideoHolder)?.cover?.visibility = View.VISIBLE
        playingPosition = RecyclerView.NO_POSITION
    }

    override fun onResume() {
        super.onResume()
        play()
    }

    override fun onPause() {
        super.onPause()
        // The player and playingPosition are kept, so onResume's play() resumes the same video.
        player?.pause()
    }

    override fun onDestroyView() {
        // Released before super, while recyclerView is still there for the cover lookup.
        releasePlayer()
        super.onDestroyView()
    }

    private inner class VideoHolder(view: View) : RecyclerView.ViewHolder(view), SurfaceHolder.Callback {
        val surface: SurfaceView = ViewCompat.requireViewById(view, R.id.short_video_rv_surface)
        val cover: ImageView = ViewCompat.requireViewById(view, R.id.short_video_rv_cover)
        val title: TextView = ViewCompat.requireViewById(view, R.id.short_video_rv_title)
        val likes: TextView = ViewCompat.requireViewById(view, R.id.short_video_rv_zan)

        init {
            surface.holder.addCallback(this)
        }

        // The player draws on the surface only while it exists.
        override fun surfaceCreated(h: SurfaceHolder) {
            // Holders are recycled, so only the holder at playingPosition passes its surface to
            // the player. When that surface is destroyed the player is detached from it, and it is
            // handed back when the surface is created again.
            if (bindingAdapterPosition == playingPosition) player?.setDisplay(h)
        }

        override fun surfaceDestroyed(h: SurfaceHolder) {
            if (bindingAdapterPosition == playingPosition) player?.setDisplay(null)
        }

        override fun surfaceChanged(h: SurfaceHolder, format: Int, width: Int, height: Int) {}
    }

    private inner class VideoAdapter : RecyclerView.Adapter<VideoHolder>() {
        /**
         * The context wrapper ImageLoader uses to load the covers for this fragment.
         */
        private val wrap = SmContextWrap.obtain(this@ShortVideoRvFragment)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_short_video_rv_item, parent, false))

        override fun getItemCount() = videos.size

        // A new list's first video can play once its view is there.
        override fun onViewAttachedToWindow(holder: VideoHolder) {
            // Covers the case where play() ran before this holder existed, as after the first
            // batch jumps to its position.
            if (holder.bindingAdapterPosition == currentPosition) play(holder)
        }

        override fun onBindViewHolder(holder: VideoHolder, position: Int) {
            val video = videos[position]
            holder.title.text = video.title
            holder.likes.text = video.czcount.toString()
            // A rebound holder for the playing video keeps its cover hidden; any other video shows
            // its cover until it renders.
            holder.cover.visibility = if (position == playingPosition) View.GONE else View.VISIBLE
            ImageLoader.getInstance().load(wrap, video.imgurl, R.drawable.icon_default_vertical, holder.cover)
        }
    }
}
