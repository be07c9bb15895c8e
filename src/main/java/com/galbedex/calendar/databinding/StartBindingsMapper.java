package com.galbedex.calendar.databinding;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galbedex.calendar.R;
import java.util.Collections;
import java.util.List;

/**
 * The bindings of the start path (main screen, permission page, exit dialog) while the app's
 * module mapper (com.galbedex.calendar.DataBinderMapperImpl) waits for the other areas' bindings;
 * that mapper serves the same layouts once it is built.
 */
public class StartBindingsMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) return null;
        if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_permission_read && "layout/activity_permission_read_0".equals(tag)) {
            return new ActivityPermissionReadBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_permission_item && "layout/activity_permission_item_0".equals(tag)) {
            return new PermissionItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_main_exit_ad && "layout/dialog_main_exit_ad_0".equals(tag)) {
            return new DialogMainExitAdBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) return 0;
        switch (tag) {
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/activity_permission_read_0": return R.layout.activity_permission_read;
            case "layout/activity_permission_item_0": return R.layout.activity_permission_item;
            case "layout/dialog_main_exit_ad_0": return R.layout.dialog_main_exit_ad;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
