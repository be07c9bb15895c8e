package com.galbedex.base.views.widget.simplelistener;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galbedex.lib.net.analyze.SmClickAgent;

/**
 * A click listener that counts the click: the event is the page (the fragment's class) and the
 * label the clicked view's id name. Subclasses call super.onClick first.
 */
public class SmAgentOnClickListener implements View.OnClickListener {
    private final Fragment fragment;

    public SmAgentOnClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getContext();
        if (context == null || v == null) {
            return;
        }
        String label = "";
        if (v.getId() != View.NO_ID) {
            try {
                label = context.getResources().getResourceEntryName(v.getId());
            } catch (android.content.res.Resources.NotFoundException ignored) {
                // an id made in code has no name
            }
        }
        SmClickAgent.onEvent(context, fragment.getClass().getSimpleName(), label);
    }
}
