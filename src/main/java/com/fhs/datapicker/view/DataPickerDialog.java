/*
 * Shows a dialog whose wheels browse a tree of Items level by level, each wheel listing the
 * children of the item picked on the wheel above. One positions array holds the picked index per
 * level; a wheel turn or scroll writes to it, then fillWheels clamps every entry to its level's
 * size and refills the wheels from the top down. submit walks the same path through the tree to
 * collect names and hands them, with the positions, to the listener before closing. The Builder
 * holds the look and the data and is itself passed to the dialog, which reads it in onCreate and
 * needs a content layout set there.
 */
package com.fhs.datapicker.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fhs.datapicker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A picker over a tree of named items, one wheel a level (for example province, city, district).
 * The wheels live in the caller's content layout under the ids {@code dp_wheel_1..3}, the title
 * in {@code dp_title}. Turning a wheel puts the levels below it back on their first item.
 */
public class DataPickerDialog extends Dialog {

    /**
     * Called once from onCreate, after the wheels are filled and before the window is laid out, so
     * it may already call scroll.
     */
    public interface OnContentLayoutCreatedListener {
        void onCreated(DataPickerDialog dialog);
    }

    /** Hears the submitted names and positions, one a level. */
    public interface OnDataSelectedListener {
        void onDataSelected(String[] names, int[] positions);
    }

    /** One node of the data: a name and the items of the next level. */
    public static class Item {
        public final String name;
        /**
         * Never null: the constructor swaps a null for an empty list, which fillWheels and submit
         * read as the end of the tree.
         */
        public final List<Item> children;

        public Item(String name, List<Item> children) {
            this.name = name;
            this.children = children != null ? children : Collections.<Item>emptyList();
        }
    }

    /**
     * create() hands this very Builder to the dialog, so setter calls made after create() but
     * before the first show are still read by onCreate.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private int contentLayout;
        private boolean showDivider = true;
        private int unselectedColor = 0xFF999999;
        private int selectedColor = 0xFF333333;
        /**
         * A negative value keeps each wheel's own padding; onCreate applies it only when it is 0
         * or more.
         */
        private int itemHeightPadding = -1;
        private int selectedBgColor;
        /**
         * 0 keeps the dialog's default window animations.
         */
        private int animStyle;
        private int gravity = Gravity.BOTTOM;
        private OnContentLayoutCreatedListener onContentLayoutCreatedListener;
        private OnDataSelectedListener onDataSelectedListener;
        /**
         * Must not be null, since fillWheels calls size() on it; an empty list leaves every wheel
         * empty.
         */
        private List<Item> data = Collections.emptyList();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentLayout(int layoutRes) {
            contentLayout = layoutRes;
            return this;
        }

        public Builder setShowDivider(boolean show) {
            showDivider = show;
            return this;
        }

        public Builder setUnselectedColor(int color) {
            unselectedColor = color;
            return this;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        /** Space above and below each item's text, in px. */
        public Builder setItemHeightPadding(int px) {
            itemHeightPadding = px;
            return this;
        }

        public Builder setSelectedBgColor(int color) {
            selectedBgColor = color;
            return this;
        }

        public Builder setDilaogAnimStyle(int styleRes) {
            animStyle = styleRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setOnContentLayoutCreatedListener(OnContentLayoutCreatedListener listener) {
            onContentLayoutCreatedListener = listener;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            onDataSelectedListener = listener;
            return this;
        }

        /**
         * Protected so subclasses such as CityPickerDialogBuilder supply the tree.
         */
        protected Builder setData(List<Item> data) {
            this.data = data;
            return this;
        }

        public DataPickerDialog create() {
            return new DataPickerDialog(context, this);
        }
    }

    /**
     * At most three levels; the length also sizes positions.
     */
    private static final int[] WHEEL_IDS = {R.id.dp_wheel_1, R.id.dp_wheel_2, R.id.dp_wheel_3};

    private final Builder params;
    private final List<WheelView> wheels = new ArrayList<>();
    /**
     * One entry per id even when the layout has fewer wheels, so deeper levels are still clamped
     * but never shown or submitted.
     */
    private final int[] positions = new int[WHEEL_IDS.length];

    private final WheelView.OnItemSelectedListener wheelListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(WheelView wheel, int index) {
            // The wheel's place in wheels is its level, which holds because wheels were added in
            // WHEEL_IDS order.
            int level = wheels.indexOf(wheel);
            positions[level] = index;
            // Levels below the turned wheel restart at their first item, since their lists change
            // with the parent.
            for (int i = level + 1; i < positions.length; i++) {
                positions[i] = 0;
            }
            fillWheels();
        }
    };

    protected DataPickerDialog(Context context, Builder params) {
        super(context, R.style.datapicker_dialog);
        this.params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a layout there are no wheels to find.
        if (params.contentLayout == 0) {
            throw new IllegalStateException("DataPickerDialog needs a content layout");
        }
        setContentView(params.contentLayout);
        TextView title = findViewById(R.id.dp_title);
        if (title != null && params.title != null) {
            title.setText(params.title);
        }
        for (int id : WHEEL_IDS) {
            WheelView wheel = findViewById(id);
            // Stops at the first missing id, so a layout with wheel 1 and wheel 3 but no wheel 2
            // uses only wheel 1.
            if (wheel == null) {
                break;
            }
            if (params.itemHeightPadding >= 0) {
                wheel.setItemHeightPadding(params.itemHeightPadding);
            }
            wheel.setTextColor(params.unselectedColor);
            wheel.setSelectedTextColor(params.selectedColor);
            wheel.setSelectedBgColor(params.selectedBgColor);
            wheel.setShowDivider(params.showDivider);
            wheel.setOnItemSelectedListener(wheelListener);
            wheels.add(wheel);
        }
        // Filling before the created listener lets that listener see populated wheels.
        fillWheels();
        if (params.onContentLayoutCreatedListener != null) {
            params.onContentLayoutCreatedListener.onCreated(this);
        }
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(params.gravity);
            if (params.animStyle != 0) {
                getWindow().setWindowAnimations(params.animStyle);
            }
        }
    }

    /** Turns the wheels to the given positions, one a level; an empty array changes nothing. */
    public void scroll(int[] target) {
        if (target == null || target.length == 0) {
            return;
        }
        for (int i = 0; i < positions.length; i++) {
            // Negative targets become 0 and missing levels start at 0; too large values are
            // clamped by fillWheels.
            positions[i] = i < target.length ? Math.max(0, target[i]) : 0;
        }
        fillWheels();
    }

    /** Hands the picked names and positions to the OnDataSelectedListener and closes. */
    public void submit() {
        List<String> names = new ArrayList<>();
        List<Item> level = params.data;
        // Stops at the first empty level, so fewer names than wheels can come back.
        for (int i = 0; i < wheels.size() && !level.isEmpty(); i++) {
            // positions[i] is in range because every write to positions is followed by fillWheels,
            // which clamps it.
            Item item = level.get(positions[i]);
            names.add(item.name);
            level = item.children;
        }
        int[] picked = new int[names.size()];
        // Only as many positions as names are reported.
        System.arraycopy(positions, 0, picked, 0, picked.length);
        if (params.onDataSelectedListener != null) {
            params.onDataSelectedListener.onDataSelected(names.toArray(new String[0]), picked);
        }
        dismiss();
    }

    /** Fills each wheel from the item picked on the wheel above, keeping positions in range. */
    private void fillWheels() {
        List<Item> level = params.data;
        for (int i = 0; i < positions.length; i++) {
            // Clamps to 0..size - 1; e.g. 5 with three items becomes 2, and an empty level gives
            // max(0, -1) = 0.
            positions[i] = Math.max(0, Math.min(positions[i], level.size() - 1));
            if (i < wheels.size()) {
                List<String> names = new ArrayList<>();
                for (Item item : level) {
                    names.add(item.name);
                }
                wheels.get(i).setItems(names, positions[i]);
            }
            // An empty level has no item to descend into, so every lower level stays empty.
            level = level.isEmpty() ? Collections.<Item>emptyList() : level.get(positions[i]).children;
        }
    }
}
