// Stand-in for the short-video content SDK's video page (com.draralio.sdk.ui.video.YLVideoFragment):
// the video (its cover stands for the player), its author with the follow button, comment, like and
// share, the SDK's ad slots and the related videos. Its views are made in code; its presenter
// (YLVideoPresenter, the app's own) is attached once they exist and drives them.
package com.draralio.sdk.ui.video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.Provider;
import com.draralio.sdk.ui.R;
import com.draralio.sdk.uibase.ui.widget.LoadingView;

public class YLVideoFragment extends Fragment {
    public View rootLayout;
    private final YLVideoPresenter presenter = new YLVideoPresenter();
    private FrameLayout coolContainer, bannerContainer, bottomBannerContainer, interAdContainer;
    private ImageView cover;
    private TextView title, cpName, follow, likes;
    private LoadingView loadingView;
    private RecyclerView relateList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout player = new FrameLayout(root.getContext());
        player.setId(R.id.feed_player_container_inner);
        player.setBackgroundColor(Color.BLACK);
        cover = new ImageView(root.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        player.addView(cover, new FrameLayout.LayoutParams(-1, -1));
        interAdContainer = new FrameLayout(root.getContext());
        player.addView(interAdContainer, new FrameLayout.LayoutParams(-1, -1));
        root.addView(player, new LinearLayout.LayoutParams(-1, 600));
        title = text(root, View.NO_ID);
        LinearLayout head = row(root);
        cpName = text(head, R.id.ui_video_cp_h);
        follow = text(head, R.id.bt_video_follow);
        LinearLayout actions = row(root);
        text(actions, R.id.layout_comment).setText("评论");
        likes = text(actions, R.id.layout_praise);
        text(actions, R.id.layout_share).setText("分享");
        coolContainer = frame(root);
        bannerContainer = frame(root);
        loadingView = new LoadingView(root.getContext());
        root.addView(loadingView);
        relateList = new RecyclerView(root.getContext());
        relateList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        relateList.setAdapter(new RelateAdapter());
        root.addView(relateList, new LinearLayout.LayoutParams(-1, 0, 1));
        bottomBannerContainer = frame(root);
        rootLayout = root;
        return root;
    }

    private TextView text(ViewGroup parent, int id) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        if (id != View.NO_ID) {
            view.setId(id);
            view.setOnClickListener(v -> presenter.onHeadViewClick(v, v.getId()));
        }
        parent.addView(view);
        return view;
    }

    private static LinearLayout row(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        parent.addView(row);
        return row;
    }

    private static FrameLayout frame(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        parent.addView(frame);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attach(this);
    }

    public ViewGroup getCoolContainer() {
        return coolContainer;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public ViewGroup getBottomBannerContainer() {
        return bottomBannerContainer;
    }

    public ViewGroup getInterAdContainer() {
        return interAdContainer;
    }

    /** The SDK starts its player here; the cover stands for it. */
    public void onAdEngineCreate() {
    }

    public void updateCpInfo(MediaInfo media) {
        title.setText(media.getTitle());
        cpName.setText(media.getProvider() == null ? "" : media.getProvider().getName());
        likes.setText("赞 " + media.getLike_num());
        likes.setSelected(media.isLike());
    }

    public void updateFollow(Provider provider) {
        follow.setText(provider.isFollowd() ? "已关注" : "+ 关注");
    }

    public void notifyRelateListChanged() {
        loadingView.setVisibility(View.GONE);
        relateList.getAdapter().notifyDataSetChanged();
    }

    public void upDateLoadingState(LoadingView.Type type) {
        loadingView.show(type);
    }

    public void loadCoverImage(MediaInfo media) {
        if (media != null) {
            Glide.with(this).load(media.getImage()).into(cover);
        }
    }

    private class RelateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(24, 24, 24, 24);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = presenter.getRelateList().get(position);
            ((TextView) holder.itemView).setText(item instanceof MediaInfo ? ((MediaInfo) item).getTitle() : "");
        }

        @Override
        public int getItemCount() {
            return presenter.getRelateList().size();
        }
    }
}
