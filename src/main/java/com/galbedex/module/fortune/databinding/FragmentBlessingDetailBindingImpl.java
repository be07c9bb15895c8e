/*
 * Binds the 72 identified views of fragment_blessing_detail. They include a BlessSplitView,
 * thirty-four ivItem images, twenty-four textItem labels, four groups, two progress bars and a
 * rating bar. sViewsWithIds gives each id a slot, and mapBindings fills a 73-slot array with the
 * root at slot 0. The private constructor casts slots 1 to 72 in number order into the base
 * class's parameters. Rebinding computes no view values: executeBindings only clears the dirty
 * flag, and setVariable and onFieldChange store and observe nothing.
 */
package com.galbedex.module.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbedex.module.fortune.R;

/**
 * Binds the views of fragment_blessing_detail.
 */
public class FragmentBlessingDetailBindingImpl extends FragmentBlessingDetailBinding {

    /**
     * Null: no included layouts are mapped for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills and the constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 go to ivBgTop, ivBgBot, blessSplitView, btnAction, viewTop and viewBot.
        // blessSplitView at 3 is cast to the module's own BlessSplitView class, so its view in the
        // layout must be of that class.
        sViewsWithIds.put(R.id.ivBgTop, 1);
        sViewsWithIds.put(R.id.ivBgBot, 2);
        sViewsWithIds.put(R.id.blessSplitView, 3);
        sViewsWithIds.put(R.id.btnAction, 4);
        sViewsWithIds.put(R.id.viewTop, 5);
        sViewsWithIds.put(R.id.viewBot, 6);
        // The four ConstraintLayout Groups take slots 7 to 10; a Group applies its visibility to
        // all the views it references, so changing one changes all its members.
        sViewsWithIds.put(R.id.groupFirst, 7);
        sViewsWithIds.put(R.id.groupSecond, 8);
        sViewsWithIds.put(R.id.groupThird, 9);
        sViewsWithIds.put(R.id.groupFourth, 10);
        // ivItem1 to ivItem33 run in step from slot 11, so ivItemN sits at slot N + 10: ivItem5 is
        // slot 15 and ivItem33 is slot 43.
        sViewsWithIds.put(R.id.ivItem1, 11);
        sViewsWithIds.put(R.id.ivItem2, 12);
        sViewsWithIds.put(R.id.ivItem3, 13);
        sViewsWithIds.put(R.id.ivItem4, 14);
        sViewsWithIds.put(R.id.ivItem5, 15);
        sViewsWithIds.put(R.id.ivItem6, 16);
        sViewsWithIds.put(R.id.ivItem7, 17);
        sViewsWithIds.put(R.id.ivItem8, 18);
        sViewsWithIds.put(R.id.ivItem9, 19);
        sViewsWithIds.put(R.id.ivItem10, 20);
        sViewsWithIds.put(R.id.ivItem11, 21);
        sViewsWithIds.put(R.id.ivItem12, 22);
        sViewsWithIds.put(R.id.ivItem13, 23);
        sViewsWithIds.put(R.id.ivItem14, 24);
        sViewsWithIds.put(R.id.ivItem15, 25);
        sViewsWithIds.put(R.id.ivItem16, 26);
        sViewsWithIds.put(R.id.ivItem17, 27);
        sViewsWithIds.put(R.id.ivItem18, 28);
        sViewsWithIds.put(R.id.ivItem19, 29);
        sViewsWithIds.put(R.id.ivItem20, 30);
        sViewsWithIds.put(R.id.ivItem21, 31);
        sViewsWithIds.put(R.id.ivItem22, 32);
        sViewsWithIds.put(R.id.ivItem23, 33);
        sViewsWithIds.put(R.id.ivItem24, 34);
        sViewsWithIds.put(R.id.ivItem25, 35);
        sViewsWithIds.put(R.id.ivItem26, 36);
        sViewsWithIds.put(R.id.ivItem27, 37);
        sViewsWithIds.put(R.id.ivItem28, 38);
        sViewsWithIds.put(R.id.ivItem29, 39);
        sViewsWithIds.put(R.id.ivItem30, 40);
        sViewsWithIds.put(R.id.ivItem31, 41);
        sViewsWithIds.put(R.id.ivItem32, 42);
        sViewsWithIds.put(R.id.ivItem33, 43);
        // progressBar1 and progressBar2 take slots 44 and 45; ratingBar at 46 is cast to
        // AppCompatRatingBar, not the framework RatingBar.
        sViewsWithIds.put(R.id.progressBar1, 44);
        sViewsWithIds.put(R.id.progressBar2, 45);
        sViewsWithIds.put(R.id.ratingBar, 46);
        sViewsWithIds.put(R.id.viewExtra, 47);
        // textItemN sits at slot N + 47, so textItem1 is slot 48 and textItem24 is slot 71.
        sViewsWithIds.put(R.id.textItem1, 48);
        sViewsWithIds.put(R.id.textItem2, 49);
        sViewsWithIds.put(R.id.textItem3, 50);
        sViewsWithIds.put(R.id.textItem4, 51);
        sViewsWithIds.put(R.id.textItem5, 52);
        sViewsWithIds.put(R.id.textItem6, 53);
        sViewsWithIds.put(R.id.textItem7, 54);
        sViewsWithIds.put(R.id.textItem8, 55);
        sViewsWithIds.put(R.id.textItem9, 56);
        sViewsWithIds.put(R.id.textItem10, 57);
        sViewsWithIds.put(R.id.textItem11, 58);
        sViewsWithIds.put(R.id.textItem12, 59);
        sViewsWithIds.put(R.id.textItem13, 60);
        sViewsWithIds.put(R.id.textItem14, 61);
        sViewsWithIds.put(R.id.textItem15, 62);
        sViewsWithIds.put(R.id.textItem16, 63);
        sViewsWithIds.put(R.id.textItem17, 64);
        sViewsWithIds.put(R.id.textItem18, 65);
        sViewsWithIds.put(R.id.textItem19, 66);
        sViewsWithIds.put(R.id.textItem20, 67);
        sViewsWithIds.put(R.id.textItem21, 68);
        sViewsWithIds.put(R.id.textItem22, 69);
        sViewsWithIds.put(R.id.textItem23, 70);
        sViewsWithIds.put(R.id.textItem24, 71);
        // ivItem34 breaks the ivItem run and comes last at slot 72, so it is the final argument to
        // the base constructor, after textItem24 rather than after ivItem33.
        sViewsWithIds.put(R.id.ivItem34, 72);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBlessingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 73 slots: the root at 0 plus the 72 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private FragmentBlessingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go out as bindings[1] to bindings[72] in order, each cast to its view class.
        // The base constructor's parameters follow the same order, so inserting a view means
        // renumbering every later slot, both here and in the table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.galbedex.module.fortune.views.widget.BlessSplitView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ProgressBar) bindings[44]
            , (android.widget.ProgressBar) bindings[45]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[46]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.ImageView) bindings[72]
            );
        // Slot 0 is the root ConstraintLayout, held here apart from the 72 views passed above.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks a rebind as pending; hasPendingBindings reports true until
                // executeBindings resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a check that overlaps a rebind sees either the old or the new value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true whatever variableId and value are passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no field is observed and this reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind only clears the flag; the views keep whatever state other code gives them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
