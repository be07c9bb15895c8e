/*
 * Gives two sets of views one binding type by holding all eighteen of them as fields. Fourteen
 * come from the first constructor and five from the second, with rv shared. rv is the only field
 * both constructors fill, so code holding this type must know which constructor built it before
 * using any other field. DialogBlessingTipBindingImpl uses the five-view constructor. All three
 * static methods request dialog_blessing_tip.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;

/**
 * The scroll-shaped god dialogs: dialog_buddha (the god's altar guide) and dialog_blessing_tip (choose a
 * blessing); each layout fills the views it has, the others stay null.
 */
public abstract class DialogBuddhaBindingBase extends ViewDataBinding {
  public final android.view.View bg;

  public final android.view.View bgWhite;

  public final android.widget.Button btnNext;

  public final android.widget.ImageView ivBotScroll;

  public final android.widget.ImageView ivBuddhaBg;

  public final android.widget.ImageView ivClose;

  public final android.widget.ImageView ivHand;

  public final android.widget.ImageView ivTitle;

  public final android.widget.ImageView ivTopScroll;

  /**
   * The only field that can be used without knowing which constructor ran.
   */
  public final androidx.recyclerview.widget.RecyclerView rv;

  public final android.widget.TextView tvBuddha;

  public final android.widget.TextView tvEnd;

  public final android.widget.TextView tvRecommend;

  public final android.widget.TextView tvSubTitle;

  public final android.widget.TextView tvName;

  public final android.widget.ImageView ivIcon;

  public final android.widget.TextView btnConfirm;

  public final android.widget.TextView btnCancel;

  /**
   * Fills the fourteen-view set from its parameters and nulls tvName, ivIcon, btnConfirm and
   * btnCancel; a subclass must pass views in this parameter order.
   */
  protected DialogBuddhaBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bg, android.view.View bgWhite, android.widget.Button btnNext, android.widget.ImageView ivBotScroll, android.widget.ImageView ivBuddhaBg, android.widget.ImageView ivClose, android.widget.ImageView ivHand, android.widget.ImageView ivTitle, android.widget.ImageView ivTopScroll, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvBuddha, android.widget.TextView tvEnd, android.widget.TextView tvRecommend, android.widget.TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bgWhite = bgWhite;
    this.btnNext = btnNext;
    this.ivBotScroll = ivBotScroll;
    this.ivBuddhaBg = ivBuddhaBg;
    this.ivClose = ivClose;
    this.ivHand = ivHand;
    this.ivTitle = ivTitle;
    this.ivTopScroll = ivTopScroll;
    this.rv = rv;
    this.tvBuddha = tvBuddha;
    this.tvEnd = tvEnd;
    this.tvRecommend = tvRecommend;
    this.tvSubTitle = tvSubTitle;
    this.tvName = null;
    this.ivIcon = null;
    this.btnConfirm = null;
    this.btnCancel = null;
  }

  /**
   * Parameters arrive as tvName, ivIcon, btnConfirm, btnCancel and then rv, not in field order;
   * DialogBlessingTipBindingImpl reorders its slots to fit.
   */
  protected DialogBuddhaBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName, android.widget.ImageView ivIcon, android.widget.TextView btnConfirm, android.widget.TextView btnCancel, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = null;
    this.bgWhite = null;
    this.btnNext = null;
    this.ivBotScroll = null;
    this.ivBuddhaBg = null;
    this.ivClose = null;
    this.ivHand = null;
    this.ivTitle = null;
    this.ivTopScroll = null;
    this.rv = rv;
    this.tvBuddha = null;
    this.tvEnd = null;
    this.tvRecommend = null;
    this.tvSubTitle = null;
    this.tvName = tvName;
    this.ivIcon = ivIcon;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static DialogBuddhaBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast assumes the binding created for dialog_blessing_tip extends this class, as
    // DialogBlessingTipBindingImpl does.
    return (DialogBuddhaBindingBase) inflateInternal(inflater, R.layout.dialog_blessing_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBuddhaBindingBase inflate(@NonNull LayoutInflater inflater) {
    return (DialogBuddhaBindingBase) inflateInternal(inflater, R.layout.dialog_blessing_tip, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBuddhaBindingBase bind(@NonNull View view) {
    return (DialogBuddhaBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_blessing_tip);
  }
}
