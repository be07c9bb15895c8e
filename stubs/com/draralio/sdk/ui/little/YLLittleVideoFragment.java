// Stand-in for the short-video content SDK's little-video feed
// (com.draralio.sdk.ui.little.YLLittleVideoFragment): full-screen videos, one per swipe, paged from
// the SDK server's feed (Path.LITTLE_VIDEO_FEED). A video "plays" as a plain view: its title and
// author on black.
package com.draralio.sdk.ui.little;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.draralio.sdk.common.net.YLCommonRequest;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.MediaList;
import com.draralio.sdk.data.net.Path;
import com.draralio.sdk.data.net.Urls;
import com.draralio.sdk.data.net.YLCallBack;
import com.draralio.sdk.uibase.ui.widget.LoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YLLittleVideoFragment extends Fragment {
    private final List<MediaInfo> videos = new ArrayList<>();
    private int page = 1;
    private boolean loading;
    private boolean end;
    private RecyclerView list;
    private LoadingView loadingView;

    public static YLLittleVideoFragment newInstance() {
        return new YLLittleVideoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        list = new RecyclerView(root.getContext());
        LinearLayoutManager manager = new LinearLayoutManager(root.getContext());
        list.setLayoutManager(manager);
        new PagerSnapHelper().attachToRecyclerView(list);
        list.setAdapter(new FeedAdapter());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && manager.findLastVisibleItemPosition() >= videos.size() - 2) {
                    load();
                }
            }
        });
        root.addView(list, new FrameLayout.LayoutParams(-1, -1));
        loadingView = new LoadingView(root.getContext());
        loadingView.setTextColor(Color.WHITE);
        root.addView(loadingView, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    private void load() {
        if (loading || end) {
            return;
        }
        loading = true;
        YLCommonRequest.request.requestGet(Urls.getStaticUrl(Path.LITTLE_VIDEO_FEED),
                Collections.singletonMap("page", String.valueOf(page)), new YLCallBack<MediaList>() {
                    @Override
                    public void onSuccess(MediaList mediaList) {
                        loading = false;
                        if (mediaList.getData() == null || mediaList.getData().isEmpty()) {
                            end = true;
                        } else {
                            page++;
                            int start = videos.size();
                            videos.addAll(mediaList.getData());
                            list.getAdapter().notifyItemRangeInserted(start, mediaList.getData().size());
                        }
                        if (videos.isEmpty()) {
                            loadingView.show(LoadingView.Type.NODATA);
                        }
                    }

                    @Override
                    public void onError(int code, String message, String errMsg) {
                        loading = false;
                        if (videos.isEmpty()) {
                            loadingView.show(LoadingView.Type.NONET);
                        }
                    }
                });
    }

    private class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
            view.setGravity(Gravity.BOTTOM);
            view.setPadding(32, 32, 32, 96);
            view.setTextColor(Color.WHITE);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MediaInfo video = videos.get(position);
            String author = video.getProvider() == null ? "" : "@" + video.getProvider().getName() + "\n";
            ((TextView) holder.itemView).setText(author + video.getTitle());
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
