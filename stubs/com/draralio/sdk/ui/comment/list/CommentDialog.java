// Stand-in for the short-video content SDK (com.draralio.sdk): the comment list of a video, a
// plain dialog here (the SDK's comments are not served).
package com.draralio.sdk.ui.comment.list;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class CommentDialog extends DialogFragment {

    public static CommentDialog newInstance(String videoId, int commentType, int replyCount) {
        CommentDialog dialog = new CommentDialog();
        Bundle args = new Bundle();
        args.putString("video_id", videoId);
        args.putInt("comment_type", commentType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(400);
        view.setText("暂无评论");
        return view;
    }
}
