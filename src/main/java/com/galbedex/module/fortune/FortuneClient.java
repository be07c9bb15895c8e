/*
 * Keeps the fortune module's user settings and choice lists, and registers the module's deep-link
 * routes with the base client framework. The guid, bless gid, huanyuanId, animal and constellation
 * are each saved as a single string under their own key in one shared-preferences file. Saving the
 * animal or the constellation also posts true on the "fortune_name_change" bus channel, so
 * listeners learn that one of them changed. The item lists feed selection dialogs, and their keys
 * are the same strings that the setters store and that getAnimalBannerRes and getUserConstellation
 * expect.
 */
package com.galbedex.module.fortune;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.auto.service.AutoService;
import com.galbedex.base.model.module.BaseClient;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.base.util.ColorUtils;
import com.galbedex.lib.common.util.AppUtil;
import com.galbedex.lib.common.util.LiveDataBus;
import com.galbedex.module.fortune.api.FortuneModelClient;
import com.galbedex.module.fortune.api.FortuneRepositoryImpl;
import com.galbedex.module.fortune.net.entity.SelectedDialogItem;
import com.galbedex.module.fortune.views.animalfortune.AnimalYearActivity;
import com.galbedex.module.fortune.views.animalfortune.AnimalYearDetailActivity;
import com.galbedex.module.fortune.views.animalfortune.NewYearFortuneActivity;
import com.galbedex.module.fortune.views.fortune.GpAddUserActivity;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * AutoService writes ServiceLoader metadata that lists this class as a BaseClient provider, so the
 * base framework can find it without a direct reference.
 */
@AutoService(BaseClient.class)
public class FortuneClient extends BaseClient<FortuneModelClient> {
    /**
     * Name of the one shared-preferences file that every getter and setter below reads or writes.
     */
    private final String spName = "sp_fortune";
    private final String userGuidKey = "fortune_user_guid";
    private final String blessGidKey = "blessGid";
    private final String huanyuanIdKey = "huanyuanId";
    /**
     * Held only in memory: it starts false in each new instance and is never written to
     * preferences.
     */
    private boolean enabled = false;


    private final String userAnimalKey = "fortune_user_animal";
    /**
     * Preference key for the constellation key string, such as "白羊座".
     */
    private final String userConstellationKey="fortune_user_constellation";

    /**
     * Asks ModuleClientManager for the client registered under this class instead of constructing
     * one, so callers share whatever instance it holds.
     */
    public static FortuneClient getInstance() {
        return ModuleClientManager.of(FortuneClient.class);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * BaseClient is parameterised on FortuneModelClient, and this returns FortuneRepositoryImpl as
     * the class that fills that role.
     */
    @Override
    protected Class<? extends FortuneModelClient> getModelIMPLClass() {
        return FortuneRepositoryImpl.class;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    protected void injectPageRouter(Map<String, Class<?>> target) {
        target.put("smweather://gp/add/user", GpAddUserActivity.class);

        target.put("smweather://sm.galbedex.com/animal/year", AnimalYearActivity.class);
        target.put("smweather://sm.galbedex.com/animal/year/detail", AnimalYearDetailActivity.class);
        target.put("smweather://sm.galbedex.com/new/year/Fortune", NewYearFortuneActivity.class);
    }


    /**
     * Expects the single-character keys used by getAnimalItems and getAnimalDialogItems. For
     * example "龙" gives the long banner, while an unknown key or a full title such as "辰龙" gives
     * 0. A null name throws NullPointerException, because Java's switch on a String dereferences
     * it.
     */
    public Integer getAnimalBannerRes(String animalName) {
        switch (animalName) {
            case "鼠":
                return R.drawable.ic_animal_shu_banner;
            case "猪":
                return R.drawable.ic_animal_zhu_banner;
            case "狗":
                return R.drawable.ic_animal_gou_banner;
            case "鸡":
                return R.drawable.ic_animal_ji_banner;
            case "猴":
                return R.drawable.ic_animal_hou_banner;
            case "羊":
                return R.drawable.ic_animal_yang_banner;
            case "马":
                return R.drawable.ic_animal_ma_banner;
            case "蛇":
                return R.drawable.ic_animal_she_banner;
            case "龙":
                return R.drawable.ic_animal_long_banner;
            case "兔":
                return R.drawable.ic_animal_tu_banner;
            case "虎":
                return R.drawable.ic_animal_hu_banner;
            case "牛":
                return R.drawable.ic_animal_niu_banner;
            default:
                return 0;
        }
    }


    /**
     * Reads the stored value from the map that AppUtil returns and casts it to String, with no
     * fallback, unlike getUserConstellation.
     */
    public String getBlessGid() {
        return (String) AppUtil.getFromSharePreferences(getContext(), spName, blessGidKey).get(blessGidKey);
    }

    public String getUserGuid() {
        return (String) AppUtil.getFromSharePreferences(getContext(), spName, userGuidKey).get(userGuidKey);
    }

    /**
     * Builds a new list of the twelve signs on each call, starting with 白羊座. Each title puts the
     * date range on a second line after "\n", and the key holds only the bare sign name, which is
     * the form getUserConstellation falls back to.
     */
    public List<SelectedDialogItem> getConstellationItems() {
        List<SelectedDialogItem> result = new ArrayList<>();
        SelectedDialogItem item = new SelectedDialogItem();
        item.setTitle("白羊座\n(3/21-4/20)");
        item.setKey("白羊座");
        item.setIconRes(R.drawable.ic_fortune_constell_baiyang);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("金牛座\n(4/21-5/21)");
        item.setKey("金牛座");
        item.setIconRes(R.drawable.ic_fortune_constell_jinniu);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("双子座\n(5/22-6/21)");
        item.setKey("双子座");
        item.setIconRes(R.drawable.ic_fortune_constell_shuangzi);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("巨蟹座\n(6/22-7/22)");
        item.setKey("巨蟹座");
        item.setIconRes(R.drawable.ic_fortune_constell_juxie);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("狮子座\n(7/23-8/23)");
        item.setKey("狮子座");
        item.setIconRes(R.drawable.ic_fortune_constell_shuzi);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("处女座\n(8/24-9/23)");
        item.setKey("处女座");
        item.setIconRes(R.drawable.ic_fortune_constell_chunv);
        result.add(item);


        item = new SelectedDialogItem();
        item.setTitle("天秤座\n(9/24-10/23)");
        item.setKey("天秤座");
        item.setIconRes(R.drawable.ic_fortune_constell_tiancheng);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("天蝎座\n(10/24-11/22)");
        item.setKey("天蝎座");
        item.setIconRes(R.drawable.ic_fortune_constell_tianxie);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("射手座\n(11/23-12/21)");
        item.setKey("射手座");
        item.setIconRes(R.drawable.ic_fortune_constell_sheshou);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("摩羯座\n(12/22-1/20)");
        item.setKey("摩羯座");
        item.setIconRes(R.drawable.ic_fortune_constell_mojie);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("水瓶座\n(1/21-2/19)");
        item.setKey("水瓶座");
        item.setIconRes(R.drawable.ic_fortune_constell_shuiping);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("双鱼座\n(2/20-3/20)");
        item.setKey("双鱼座");
        item.setIconRes(R.drawable.ic_fortune_constell_shuangyu);
        result.add(item);
        return result;
    }

    public void setBlessGid(String blessGid) {
        // Builds a one-entry map because AppUtil.saveToSharePreference takes a map of key/value
        // pairs for the file named by spName.
        Map<String, String> data = new ArrayMap<>();
        data.put(blessGidKey, blessGid);
        AppUtil.saveToSharePreference(getContext(), spName, data);
    }

    public void setUserGuid(String userGuid) {
        Map<String, String> data = new ArrayMap<>();
        data.put(userGuidKey, userGuid);
        AppUtil.saveToSharePreference(getContext(), spName, data);
    }

    /**
     * Written under huanyuanIdKey in the same file, in the same way as the other setters.
     */
    public void setHuanyuanId(String huanyuanId) {
        Map<String, String> data = new ArrayMap<>();
        data.put(huanyuanIdKey, huanyuanId);
        AppUtil.saveToSharePreference(getContext(), spName, data);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getUserAnimal() {
        return (String) AppUtil.getFromSharePreferences(getContext(), spName, userAnimalKey).get(userAnimalKey);
    }

    /**
     * The value is saved before the event is posted, so a listener that reads getUserAnimal on the
     * event should see the new animal. setUserConstellation posts on the same channel, so the
     * event alone does not say which setting changed.
     */
    public void setUserAnimal(String userAnimal) {
        Map<String, String> data = new ArrayMap<>();
        data.put(userAnimalKey, userAnimal);
        AppUtil.saveToSharePreference(getContext(), spName, data);
        LiveDataBus.get()
                .with("fortune_name_change")
                .postValue(true);
    }


    /**
     * Returns the given drawable resource tinted with the platform's white colour through
     * ColorUtils.
     */
    private Drawable tintIcon(Context context, int resId) {
        return ColorUtils.setTintColorRes(context, resId, android.R.color.white);
    }

    /**
     * Lists the twelve animals in zodiac order, starting with 鼠. Each title joins a branch
     * character to the animal, for example "子鼠", and the key is the animal alone, so it can be
     * passed to getAnimalBannerRes. Icons are given as resource ids, so no Context is needed.
     */
    @Nullable
    public List<SelectedDialogItem> getAnimalItems(){
        List<SelectedDialogItem> result = new ArrayList<>();
        SelectedDialogItem item = new SelectedDialogItem();
        item.setTitle("子鼠");
        item.setKey("鼠");
        item.setIconRes(R.drawable.ic_select_animal_shu);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("丑牛");
        item.setKey("牛");
        item.setIconRes(R.drawable.ic_select_animal_niu);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("寅虎");
        item.setKey("虎");
        item.setIconRes(R.drawable.ic_select_animal_hu);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("卯兔");
        item.setKey("兔");
        item.setIconRes(R.drawable.ic_select_animal_tu);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("辰龙");
        item.setKey("龙");
        item.setIconRes(R.drawable.ic_select_animal_long);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("巳蛇");
        item.setKey("蛇");
        item.setIconRes(R.drawable.ic_select_animal_she);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("午马");
        item.setKey("马");
        item.setIconRes(R.drawable.ic_select_animal_ma);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("未羊");
        item.setKey("羊");
        item.setIconRes(R.drawable.ic_select_animal_yang);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("申猴");
        item.setKey("猴");
        item.setIconRes(R.drawable.ic_select_animal_hou);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("酉鸡");
        item.setKey("鸡");
        item.setIconRes(R.drawable.ic_select_animal_ji);
        result.add(item);

        item = new SelectedDialogItem();
        item.setTitle("戌狗");
        item.setKey("狗");
        item.setIconRes(R.drawable.ic_select_animal_gou);
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("亥猪");
        item.setKey("猪");
        item.setIconRes(R.drawable.ic_select_animal_zhu);
        result.add(item);
        return result;
    }

    /**
     * Has the same keys and order as getAnimalItems, but uses "生肖" titles and icons that are
     * already tinted white. The Context is needed because tintIcon loads each drawable when the
     * list is built.
     */
    @Nullable
    public List<SelectedDialogItem> getAnimalDialogItems(Context context){
        List<SelectedDialogItem> result = new ArrayList<>();
        SelectedDialogItem item = new SelectedDialogItem();
        item.setTitle("生肖鼠");
        item.setKey("鼠");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_su));
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("生肖牛");
        item.setKey("牛");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_niu));
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("生肖虎");
        item.setKey("虎");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_hu));
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("生肖兔");
        item.setKey("兔");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_tu));
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("生肖龙");
        item.setKey("龙");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_long));
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("生肖蛇");
        item.setKey("蛇");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_she));
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("生肖马");
        item.setKey("马");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_ma));
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("生肖羊");
        item.setKey("羊");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_yang));
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("生肖猴");
        item.setKey("猴");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_hou));
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("生肖鸡");
        item.setKey("鸡");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_ji));
        result.add(item);

        item = new SelectedDialogItem();
        item.setTitle("生肖狗");
        item.setKey("狗");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_gou));
        result.add(item);
        item = new SelectedDialogItem();
        item.setTitle("生肖猪");
        item.setKey("猪");
        item.setIconDrawable(tintIcon(context, R.drawable.ic_frortune_animal_zhu));
        result.add(item);
        return result;
    }

    /**
     * If nothing is stored or the value is empty, it returns "白羊座", the key of the first item in
     * getConstellationItems, so callers always get a usable sign key.
     */
    public String getUserConstellation(){
        String result = (String) AppUtil.getFromSharePreferences(getContext(), spName, userConstellationKey).get(userConstellationKey);
        if(TextUtils.isEmpty(result)){
            result="白羊座";
        }
        return result;
    }

    /**
     * Saves the value first and then posts on the same "fortune_name_change" channel as
     * setUserAnimal.
     */
    public void setUserConstellation(String userConstellation) {
        Map<String, String> data = new ArrayMap<>();
        data.put(userConstellationKey, userConstellation);
        AppUtil.saveToSharePreference(getContext(), spName, data);
        LiveDataBus.get()
                .with("fortune_name_change")
                .postValue(true);
    }
}
