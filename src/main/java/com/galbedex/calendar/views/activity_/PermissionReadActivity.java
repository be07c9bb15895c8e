/*
 * A consent screen shown at startup. It displays the agreement text with tappable user and privacy
 * links, and a list of four permissions that the user can select or deselect. Tapping agree
 * records consent, requests the selected permissions, and asks a server for a device union id. It
 * then shows a non-cancelable loading dialog while AppStart continues the launch. Device ids are
 * merged with the previously saved DeviceParamDto, and a uid request is sent only when the ids
 * changed or no union id is stored. A received union id leads to a device-info report that is sent
 * until it succeeds once. Every network subscription goes into reqContainer, which is disposed in
 * onDestroy.
 */
package com.galbedex.calendar.views.activity_;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.ad.http.BaseHttpParamUtils;
import com.fz.ad.http.DeviceRepo;
import com.fz.ad.http.bean.DeviceParamDto;
import com.fz.ad.http.bean.UnionIdResult;
import com.fz.ad.internal.FzCalendarPrefUtils;
import com.fz.ad.utils.LogUtils;
import com.galbedex.base.BaseSmApplication;
import com.galbedex.base.Mob;
import com.galbedex.base.SmClickAgentUtil;
import com.galbedex.base.UserDataManager;
import com.galbedex.base.mvvm.view.BaseVmActivity;
import com.galbedex.base.util.PrivacyClickSpan;
import com.galbedex.base.util.cutout.CutoutManager;
import com.galbedex.base.views.utils.CommonUISetUtil;
import com.galbedex.calendar.R;
import com.galbedex.calendar.databinding.ActivityPermissionReadBinding;
import com.galbedex.calendar.databinding.PermissionItemBinding;
import com.galbedex.lib.common.permission.PermissionUtil;
import com.galbedex.lib.net.loader.file.file.SmNetProgressDialog;
import com.jaldalin.lib.oceanengine.activity.AppStart;
import com.jaldalin.mvvm.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PermissionReadActivity extends com.galbedex.base.mvvm.view.BaseVmActivity<ActivityPermissionReadBinding, BaseViewModel> implements View.OnClickListener {

    private static final String TAG = "PermissionReadActivity";
    ItemAdapter mAdapter;
    private Dialog loadingDialog;
    /**
     * Set on the first agree tap so that repeated taps cannot start a second permission request or
     * a second loading flow.
     */
    private boolean agreeClicked;
    private AppStart mAppStart;
    /**
     * Holds the uid and device-info subscriptions so they can all be disposed together when the
     * screen is destroyed.
     */
    private CompositeDisposable reqContainer = new CompositeDisposable();

    private void addRequest(Disposable disposable){
        reqContainer.add(disposable);
    }


    @Override
    public void onSmViewCreated(@Nullable Bundle savedInstanceState) {
        // The enter_permission statistics and the enterPermission flag are recorded only when the
        // second splash screen was shown before this page.
        if (BaseSmApplication.getInstance().isShowSecondSplash()) {
            LogUtils.d(TAG, "广告统计---第二层开屏展示后进入权限页面");
            Mob.INSTANCE.commonStatistics(this, false, "enter_permission");
            SmClickAgentUtil.INSTANCE.commonReport(this, "enter_permission", "第二层开屏展示_授权页");
            BaseSmApplication.getInstance().setEnterPermission(true);
        }
        setStatusBar(true, true);
        // The icon area is given the larger of the cutout and status bar heights, so the content
        // below starts clear of both.
        int maxHeight = CutoutManager.getCutOutAndStatusMaxHeight(this);
        ((ActivityPermissionReadBinding)mBinding).iconView.getLayoutParams().height = maxHeight;
        ((ActivityPermissionReadBinding)mBinding).iconView.requestLayout();
        // "user" and "privacy" are passed as format arguments, so they become the link targets
        // that the loop below recognises.
        String text = getString(R.string.privacy_dialog_agreement, "user",  getString(R.string.user_tip),  "privacy",  getString(R.string.user_privacy_tip));
        Spanned spannedText ;
        if (Build.VERSION.SDK_INT >= 24) {
            spannedText = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedText = Html.fromHtml(text);
        }
        // The start and end of every recognised link are read while the URLSpans are still
        // attached. clearSpans removes them, and their positions could not be read afterwards.
        URLSpan[] spans = spannedText.getSpans( 0, spannedText.length(), URLSpan.class);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spannedText);
        List<PrivacyClickSpan> myClickSpanList = new ArrayList<>();
        for (URLSpan span : spans) {
            PrivacyClickSpan myClickSpan =null;
            // URL "user" maps to PrivacyClickSpan type 0 and "privacy" to type 1. Any other link
            // gets no replacement and so loses its click behaviour.
            if ("user".equals(span.getURL())){
                myClickSpan = new PrivacyClickSpan(this, 0);
            } else if ("privacy".equals(span.getURL())) {
                myClickSpan = new PrivacyClickSpan(this, 1);
            }
            if (myClickSpan != null) {
                myClickSpan.start = ssb.getSpanStart(span);
                myClickSpan.end = ssb.getSpanEnd(span);
                if (myClickSpan.start != -1 && myClickSpan.end != -1) {
                    myClickSpanList.add(myClickSpan);
                }
            }
        }
        // This removes every span, including formatting produced by the HTML, so only the privacy
        // spans added next remain on the text.
        ssb.clearSpans();
        for (PrivacyClickSpan span : myClickSpanList) {
            ssb.setSpan(span, span.start, span.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        ((ActivityPermissionReadBinding) mBinding).footerText.setText(ssb);
        ((ActivityPermissionReadBinding) mBinding).footerText.setMovementMethod(LinkMovementMethod.getInstance());



        ((ActivityPermissionReadBinding) mBinding).button1.setOnClickListener(this);
        ((ActivityPermissionReadBinding) mBinding).button2.setOnClickListener(this);


        // The list order here is the initial request order, because checkList below is filled from
        // this list.
        List<ItemBean> mData = new ArrayList<>();
        ItemBean bean = new ItemBean();
        bean.setTitle(getString(R.string.permission_name_location));
        bean.setdRes(R.drawable.icon_permission_weizhi);
        bean.setContent( getString(R.string.permission_name_location_info));
        bean.setPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        mData.add(bean);

        ItemBean bean1 = new ItemBean();
        bean1.setTitle(getString(R.string.permission_name_storage));
        bean1.setdRes(R.drawable.icon_permission_chucun);
        bean1.setContent(getString(R.string.permission_name_storage_info));
        bean1.setPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mData.add(bean1);


        ItemBean bean2 = new ItemBean();
        bean2.setTitle(getString(R.string.permission_name_divece));
        bean2.setdRes(R.drawable.icon_permission_shebei);
        bean2.setContent(getString(R.string.permission_name_divece_info));
        bean2.setPermission(Manifest.permission.READ_PHONE_STATE);
        mData.add(bean2);



        ItemBean bean3 = new ItemBean();
        bean3.setTitle(getString(R.string.permission_name_calendar));
        bean3.setdRes(R.drawable.icon_permission_rili);
        bean3.setContent(getString(R.string.permission_name_calendar_info));
        bean3.setPermission(Manifest.permission.READ_CALENDAR);
        mData.add(bean3);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ItemAdapter();
        mAdapter.mList = mData;
        // Every permission starts selected. checkList holds the same instances as mData, which the
        // adapter's identity-based contains and remove rely on.
        mAdapter.checkList.addAll(mData);
        mBinding.recyclerView.setAdapter(mAdapter);
        CommonUISetUtil.closeDefaultAnimator(mBinding.recyclerView);
        // The launch sequence is prepared here, but initData only runs after consent, from
        // startAppLoading. The ad-load callback reports the main activity statistic.
        mAppStart = new AppStart(this);
        mAppStart.setNeedStartActivity(true, getIntent().getData());
        mAppStart.setOnLoadAdCallback(() -> {
            reportMainActivity();

        });
        UserDataManager.getInstance().getUserSetting().setShowLockActivity(true);
        mAppStart.preInit();
    }

    /**
     * init records consent and sends a first uid request before any permission is asked. With
     * nothing selected, loading starts at once. Otherwise the selected permissions are requested
     * in checkList order, and either outcome calls requestUid again and then starts loading. That
     * second call reads the device ids again after the request, and needRequestUid skips the
     * network call if they have not changed.
     */
    private void checkPermissions() {

        init();
        Runnable r = () -> {
            startAppLoading();
        };
        int length = mAdapter.checkList.size();
        String[] permission = new String[length];
        if (length == 0){
            r.run();
            return;
        }
        for (int i = 0; i < length; i++) {
            permission[i] = mAdapter.checkList.get(i).getPermission();
        }
        PermissionUtil.checkAndRequestPermissions(this, false, new PermissionUtil.SimpleOnPermissionRequestCallback() {


            @Override
            public void onFailed() {
                Log.d(TAG, "onFailed: ");
                requestUid();
                r.run();

            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "onSuccess: ");
                requestUid();
                r.run();
            }
        }, permission);

    }

    /**
     * The start time is stamped before the dialog appears. The dialog cannot be cancelled by the
     * user and is dismissed in onStop.
     */
    private void startAppLoading() {
        BaseSmApplication.permission_start = System.currentTimeMillis();
        loadingDialog = new SmNetProgressDialog.Builder(this).setCancelable(false).show();
        mAppStart.initData();

    }

    private void init() {
        FzCalendarPrefUtils.INSTANCE.setAgreePrivacy(true);
        requestUid();
        BaseSmApplication.getInstance().initClientAnalytics();

    }

    private void reportMainActivity() {
        mAppStart.statMainActivity();
    }


    /**
     * A null result, missing data or an empty union id is only logged. A non-empty id is saved
     * first and then triggers the device-info report.
     */
    private void handleUnionIdResult(UnionIdResult result) throws Exception {
        if (result != null) {
            Log.d("adjust_log", "requestUid--- code:" + result.getCode() + " message: " + result.getMessage());
            if (result.getData() != null && !TextUtils.isEmpty(result.getData().getUnionId())) {
                Log.d("adjust_log", "requestUid--- unionId: " + result.getData().getUnionId());
                FzCalendarPrefUtils.INSTANCE.setReportInfoUnionId(result.getData().getUnionId());
                reportDeviceInfo();
            }
        }
    }
    /**
     * Returns true when no union id is stored or when there is no earlier snapshot. Otherwise it
     * returns false only if each of imei, androidId and oaid is either unchanged or empty now. For
     * example, an old imei "A" with a new empty imei, and unchanged androidId and oaid, gives
     * false, so no request is made.
     */
    private boolean needRequestUid(DeviceParamDto old, DeviceParamDto now) {
        if (TextUtils.isEmpty(BaseHttpParamUtils.getDeviceUnionId())) {
            return true;
        }
        if (old == null) {
            return true;
        }
        if ((old.getImei().equals(now.getImei()) || TextUtils.isEmpty(now.getImei()))
                && (old.getAndroidId().equals(now.getAndroidId()) || TextUtils.isEmpty(now.getAndroidId()))
                && (old.getOaid().equals(now.getOaid()) || TextUtils.isEmpty(now.getOaid()))) {
            return false;
        }
        return true;
    }


    /**
     * Once a report returns code 0 the preference flag makes later calls return early. A failed or
     * non-zero report leaves the flag unset, so the next union id triggers another attempt. Errors
     * are swallowed.
     */
    private void reportDeviceInfo() {
        if (FzCalendarPrefUtils.INSTANCE.getReportDeviceInfoSucc()) {
            return;
        }
        Log.d("adjust_log", "reportDeviceInfo---: ");
        addRequest(DeviceRepo.INSTANCE.reportDeviceInfo()
                .subscribe(baseResult -> {
                    if (baseResult.getCode() == 0) {
                        FzCalendarPrefUtils.INSTANCE.setReportDeviceInfoSucc(true);
                    }
                }, throwable -> {

                }));    }

    /**
     * An empty current value falls back to the saved snapshot's value, and so does an imei
     * starting with "FAKE" or "fake". When a request is needed, the merged ids are saved before
     * the call is made. If the call fails, the same ids then compare as unchanged next time, but
     * the request is still repeated while no union id is stored.
     */
    private void requestUid() {
        DeviceParamDto dto = FzCalendarPrefUtils.INSTANCE.getDeviceParamDto();
        String oaid = BaseHttpParamUtils.getOaid2();
        String imei = BaseHttpParamUtils.getImei2();
        String androidId = BaseHttpParamUtils.getAndroidId2();

        Log.d("adjust_log", "requestUid--- old oaid: " + oaid + " old imei: " + imei + " old androidId: " + androidId);
        Log.d("adjust_log", "requestUid--- oaid: " + oaid + " imei: " + imei + " androidId: " + androidId);
        if (dto != null) {
            if (TextUtils.isEmpty(oaid)) {
                oaid = dto.getOaid();
            }
            if (TextUtils.isEmpty(imei) || imei.startsWith("FAKE") || imei.startsWith("fake")) {
                imei = dto.getImei();
            }
            if (TextUtils.isEmpty(androidId)) {
                androidId = dto.getAndroidId();
            }
        }
        DeviceParamDto now = new DeviceParamDto();
        now.setOaid(oaid);
        now.setImei(imei);
        now.setAndroidId(androidId);
        if (needRequestUid(dto, now)) {
            Log.d("adjust_log", "requestUid--- needRequestUid: ");
            FzCalendarPrefUtils.INSTANCE.saveDeviceParamDto(now);
            addRequest(DeviceRepo.INSTANCE.getUid(now).subscribe(result -> {
                handleUnionIdResult(result);
            }, throwable -> {

            }));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_read;
    }

    @Override
    public void onClick(View v) {
        // Only button1 and button2 use this listener. button1 agrees, once only, and any other
        // click closes the screen without consent.
        if (v == mBinding.button1) {
            if (agreeClicked) {
                return;
            }
            agreeClicked = true;
            checkPermissions();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reqContainer.dispose();
    }

    /**
     * mList is what is shown and checkList is what will be requested. Deselecting and then
     * reselecting an item moves it to the end of checkList, and with it to the end of the request
     * order.
     */
    static class ItemAdapter extends RecyclerView.Adapter<Item> {
        private List<ItemBean> mList;

        List<ItemBean> checkList = new ArrayList<>();


        /**
         * Toggles selection and sets the background at once. The notifyItemChanged that follows
         * rebinds the row, and onBindViewHolder derives the same background from checkList again.
         */
        private void checkState(ItemBean bean, Item item) {
            if (checkList.contains(bean)) {
                item.getBinding().rootLayout.setBackgroundResource(R.drawable.ic_permission_uncheck);
                checkList.remove(bean);
            } else {
                item.getBinding().rootLayout.setBackgroundResource(R.drawable.ic_permission_check1);
                checkList.add(bean);
            }
        }


        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull Item holder, final int position) {
            ItemBean json = mList.get(position);
            holder.getBinding().contentText.setText(json.getContent());
            holder.getBinding().titleText.setText(json.getTitle());
            holder.getBinding().icon.setImageResource(json.getdRes());
            holder.getBinding().rootLayout.setBackgroundResource(checkList.contains(json) ? R.drawable.ic_permission_check1 : R.drawable.ic_permission_uncheck);
            holder.getBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkState(json, holder);
                    notifyItemChanged(position);
                }
            });
        }

        @NonNull
        @Override
        public Item onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PermissionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.activity_permission_item, parent, false);
            return new Item(binding);
        }
    }

    /**
     * Keeps the inflated row binding so onBindViewHolder can reach the title, content, icon and
     * root views without looking them up.
     */
    static class Item extends RecyclerView.ViewHolder {
        private PermissionItemBinding mBinding;

        public Item(PermissionItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public PermissionItemBinding getBinding() {
            return mBinding;
        }

    }

    /**
     * Describes one permission row: a title, an explanation, an icon resource and the manifest
     * permission string that is requested for it.
     */
    static class ItemBean{
        private String title;
        private String content;
        private int dRes;
        private String permission;
        private String openTip;


        public String getContent() {
            return content;
        }

        public String getOpenTip() {
            return openTip;
        }

        public String getPermission() {
            return permission;
        }

        public String getTitle() {
            return title;
        }

        public int getdRes() {
            return dRes;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setOpenTip(String openTip) {
            this.openTip = openTip;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setdRes(int dRes) {
            this.dRes = dRes;
        }
    }

    /**
     * Dismisses the loading dialog whenever the screen stops, such as after AppStart has moved on,
     * so it does not stay attached to a hidden activity.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
}
