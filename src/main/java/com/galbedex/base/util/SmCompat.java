package com.galbedex.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fhs.datapicker.util.CityPickUtil;
import com.fhs.datapicker.view.CalendarTransform;
import com.fhs.datapicker.view.CityPickerDialogBuilder;
import com.fhs.datapicker.view.DataPickerDialog;
import com.fhs.datapicker.view.DateTimePickerDialog;
import com.fhs.rvlib.SmMultiAdaptersEmpty;
import com.galbedex.apis.calendar.OldCalendarUtil;
import com.galbedex.base.R;
import com.galbedex.base.model.net.ISmDialog;
import com.galbedex.base.model.net.SmDialogQueueManager;
import com.galbedex.base.views.widget.dialog.PermissionCheckDialog;
import com.galbedex.lib.common.permission.PermissionUtil;
import com.galbedex.lib.common.util.ActivityManagerUtil;
import com.galbedex.lib.common.util.AppUtil;
import com.galbedex.lib.common.util.ScreenUtils;
import com.galbedex.lib.common.view.SmToast;
import com.galbedex.lib.db.entity.SmContextWrap;
import com.galbedex.lib.db.entity.SmLocationJson;
import com.galbedex.lib.net.error.ExceptionHandler;
import com.galbedex.lib.net.loader.ImageLoader;
import com.galbedex.lib.net.retrofit.SmUrlConfiguration;

import app.common.api.location.LocationCallback;
import app.common.api.location.LocationManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Every member is static. The color fields are public and not final, so any caller can reassign
 * them and every later reader sees the change.
 */
public class SmCompat {
    /**
     * Package-name markers. The lookups below test them with contains, not equality, so any
     * package whose name includes one of these strings matches it.
     */
    public static final String MAIN = "com.galbedex.calendar";
    public static final String CW = "com.jaldalin.calendar.cw";
    public static final String OLD_CALENDAR = "com.jaldalin.calendar.oldcalendar";
    public static final String ANIMAL_CAKENDAR = "com.jaldalin.calendar.animal";
    /**
     * Color.parseColor runs once, when the class loads; each field holds a packed ARGB int.
     */
    public static int ScheduleTextColor = Color.parseColor("#3f3f3f");
    public static int ScheduleBackGroundColor = Color.parseColor("#FFEF99");
    public static int SchedulePointColor = Color.parseColor("#d81e06");
    public static int FoSecondedTextColor = Color.parseColor("#5CA574");
    public static int YiBackgroundColor = Color.parseColor("#FFF8E9");
    public static int HolidaySecondedTextColor = Color.parseColor("#D03F3F");
    public static int JieQiSecondedTextColor = Color.parseColor("#D03F3F");
    public static int FoTextColor = Color.parseColor("#5CA574");
    public static int FoBackGroundColor = Color.parseColor("#fff6cc");
    public static int FoPointColor = Color.parseColor("#fff6cc");
    public static int SkyTextColor = Color.parseColor("#747474");
    /**
     * Not assigned here, so it starts at 0, which as an ARGB int is fully transparent.
     */
    public static int SkyBackGroundColor;
    public static int SkyPointColor = Color.parseColor("#999999");


    /**
     * Uses the same index scheme as getMonthStr: index 0 holds the twelfth-month image, index 1
     * the first-month image, then 2 to 11 in order.
     */
    private static final int[] monthRes = new int[]{
            R.drawable.icon_number_12, R.drawable.icon_number_zheng, R.drawable.icon_number_2,
            R.drawable.icon_number_3, R.drawable.icon_number_4, R.drawable.icon_number_5,
            R.drawable.icon_number_6, R.drawable.icon_number_7, R.drawable.icon_number_8,
            R.drawable.icon_number_9, R.drawable.icon_number_10, R.drawable.icon_number_11
    };


    /**
     * Indexed by the last digit of a lunar day. Index 0 holds the image for ten, because a day
     * ending in zero is written with the character for ten.
     */
    private static int[] dayRes = new int[]{
            R.drawable.icon_number_10,
            R.drawable.icon_number_1,
            R.drawable.icon_number_2,
            R.drawable.icon_number_3,
            R.drawable.icon_number_4,
            R.drawable.icon_number_5,
            R.drawable.icon_number_6,
            R.drawable.icon_number_7,
            R.drawable.icon_number_8,
            R.drawable.icon_number_9
    };

    /**
     * Short weekday names starting from Sunday, in Calendar.DAY_OF_WEEK order shifted down by one.
     */
    private static String[] weekAttr = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Out-of-range input, including negatives and 12, is reset to 0, so getMonthStr(12) and
     * getMonthStr(-1) both return the twelfth-month character, the same as 0. After that clamp the
     * default branch cannot be reached.
     */
    public static String getMonthStr(int month) {
        if (month < 0 || month >= 12) {
            month = 0;
        }
        switch (month) {
            case 0:
                return "腊";
            case 1:
                return "正";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            case 10:
                return "十";
            case 11:
                return "冬";
            default:
                return "";
        }
    }

    /**
     * Clamps like getMonthStr, so the array access never goes out of bounds. It is called only
     * from getDayNumber with day % 10.
     */
    private static int getDayLasthNumberImage(int day) {
        if (day < 0 || day > 9) {
            day = 0;
        }
        return dayRes[day];
    }

    /**
     * Text counterpart of getDayLasthNumberImage with the same clamp, so digit 0 becomes the
     * character for ten.
     */
    private static String getDayLasthStr(int day) {
        if (day < 0 || day > 9) {
            day = 0;
        }
        switch (day) {
            case 0:
                return "十";
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            default:
                return "";
        }
    }

    /**
     * Resets out-of-range months to 0 before indexing monthRes, so the result is the twelfth-month
     * image instead of an exception.
     */
    public static int getMonthNumberImage(int month) {
        if (month >= 12 || month < 0) {
            month = 0;
        }
        return monthRes[month];
    }

    /**
     * Builds the two images for a lunar day. res[0] is a prefix chosen from the day's range, and
     * res[1] is the image for day % 10. For day 23, 23 < 30 selects icon_number_yan and 23 % 10 =
     * 3 selects dayRes[3]. Day 10 falls in the first branch, and its digit 0 gives the ten image.
     */
    public static int[] getDayNumber(int day) {
        int res[] = new int[2];
        int enterDay = day % 10;
        if (day <= 10) {
            res[0] = R.drawable.icon_number_chu;
        } else if (day < 20) {
            res[0] = R.drawable.icon_number_10;
        } else if (day < 30) {
            res[0] = R.drawable.icon_number_yan;
        } else {
            res[0] = R.drawable.icon_number_3;
        }
        res[1] = getDayLasthNumberImage(enterDay);
        return res;
    }

    /**
     * Splits the day the same way as getDayNumber but returns text. Day 15 gives 十 and 五, and day
     * 8 gives 初 and 八. Any day of 30 or more takes the 三 prefix.
     */
    public static String[] getLunar(int day) {
        String ress[] = new String[2];
        int enterDay = day % 10;
        if (day <= 10) {
            ress[0] = "初";
        } else if (day < 20) {
            ress[0] = "十";
        } else if (day < 30) {
            ress[0] = "廿";
        } else {
            ress[0] = "三";
        }
        ress[1] = getDayLasthStr(enterDay);
        return ress;
    }

    /**
     * Creates a new Solar on every call, so callers can change its fields without affecting later
     * defaults. Only year, month, day and hour are set.
     */
    public static CalendarTransform.Solar getDefaultBirthDay() {
        CalendarTransform.Solar solar = new CalendarTransform.Solar();
        solar.solarYear = 1984;
        solar.solarMonth = 4;
        solar.solarDay = 18;
        solar.hour = 12;
        return solar;
    }

    /**
     * Solar months that have 31 days. checkTime caps every other month except February at 30.
     */
    private static int[] LARGE_SOLAR_MONTH = new int[]{1, 3, 5, 7, 8, 10, 12};

    /**
     * Clamps solar.solarDay in place to the last valid day of solar.solarMonth; it never raises
     * the day or changes any other field. April 31 becomes 30. February 30 becomes 29 when
     * isLeapYear holds for the year, and 28 otherwise. Days already in range, and days of 0 or
     * less, are left unchanged.
     */
    public static void checkTime(CalendarTransform.Solar solar) {
        if (solar.solarMonth != 2) {
            boolean largeMonth = false;
            for (int month : LARGE_SOLAR_MONTH) {
                if (month == solar.solarMonth) {
                    largeMonth = true;
                    break;
                }
            }
            if (!largeMonth && solar.solarDay > 30) {
                solar.solarDay = 30;
            }
        } else {
            if (OldCalendarUtil.Companion.isLeapYear(solar.solarYear) && solar.solarDay > 29) {
                solar.solarDay = 29;
            } else if (!OldCalendarUtil.Companion.isLeapYear(solar.solarYear) && solar.solarDay > 28) {
                solar.solarDay = 28;
            }
        }
    }

    /**
     * 城市选择框
     */
    public static DataPickerDialog.Builder getCityPickerBuilder(final Context context) {
        // Only configures and returns the builder. The listeners are attached when the dialog
        // inflates R.layout.dialog_city_select, so that layout must contain cancel_tv, city_et,
        // search_tv, submit_tv and locantion_tv; otherwise findViewById returns null.
        return new CityPickerDialogBuilder(context).setTitle(context.getString(R.string.msg_need_addr))
                .setContentLayout(R.layout.dialog_city_select)
                .setShowDivider(false)
                .setUnselectedColor(getThemeColor(context, R.attr.smTipColor, R.color.text_99))
                .setSelectedColor(getThemeColor(context, R.attr.smTitleColor, R.color
                        .text_33))
                .setItemHeightPadding(ScreenUtils.dp2px(context, 5.0F))
                .setSelectedBgColor(ContextCompat.getColor(context, R.color.color_fbc90c9))
                .setDilaogAnimStyle(R.style.Animation_Popwindow_anim_transparency)
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER)
                .setOnContentLayoutCreatedListener(new DataPickerDialog.OnContentLayoutCreatedListener() {
                    @Override
                    public void onCreated(final DataPickerDialog dialog) {
                        dialog.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        final EditText et = dialog.findViewById(R.id.city_et);
                        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                                // Consumes only the search IME action. Returning false for other
                                // actions and for empty input leaves those cases to the editor's
                                // default handling.
                                if (i == EditorInfo.IME_ACTION_SEARCH) {
                                    // All spaces are removed first, so input made only of spaces
                                    // counts as empty and is ignored.
                                    String et_str = et.getText().toString().replace(" ", "");
                                    if (TextUtils.isEmpty(et_str)) {
                                        return false;
                                    }
                                    // The positions array from CityPickUtil goes straight to
                                    // dialog.scroll, which moves the wheels to the match.
                                    int[] positions = CityPickUtil.getSearchCityPositions(view.getContext(), et_str);
                                    dialog.scroll(positions);
                                    return true;
                                }
                                return false;
                            }
                        });
                        dialog.findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Runs the same search as the IME action, started by the button
                                // instead of the keyboard.
                                String et_str = et.getText().toString().replace(" ", "");
                                if (TextUtils.isEmpty(et_str)) {
                                    return;
                                }
                                int[] positions = CityPickUtil.getSearchCityPositions(view.getContext(), et_str);
                                dialog.scroll(positions);
                            }
                        });
                        dialog.findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.submit();
                            }
                        });
                        dialog.findViewById(R.id.locantion_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Asks for location permission first; on success, the detected
                                // city is fed into the same wheel scroll as a typed search.
                                getCurrentLocation(dialog);
                            }
                        });
                    }
                });
    }

    /**
     * Requests permission against the activity that ActivityManagerUtil reports as current, not
     * against the dialog's own context. The success callback runs the location lookup and scrolls
     * the open dialog.
     */
    private static void getCurrentLocation(final DataPickerDialog dialog) {
        PermissionUtil.SimpleOnPermissionRequestCallback callback = new PermissionUtil.SimpleOnPermissionRequestCallback() {
            @Override
            public void onSuccess() {
                // When LocationManager has no instance, the request is dropped silently and the
                // wheels stay where they are.
                if (LocationManager.getInstance() != null)
                    LocationManager.getInstance().findMyLocation(new LocationCallback() {
                        @Override
                        public void onFailed(Throwable e) {
                            // ExceptionHandler turns the failure into a message that is shown as a
                            // toast on the dialog's context.
                            SmToast.showToast(dialog.getContext(), ExceptionHandler.catchTheError(dialog.getContext(),
                                    e));
                        }

                        @Override
                        public void onFind(SmLocationJson loc) {
                            String currCity = loc.getCity();
                            // A location without a city name is reported as a failed location
                            // instead of being searched as an empty string.
                            if (TextUtils.isEmpty(currCity)) {
                                SmToast.showToast(dialog.getContext(), dialog.getContext().getString(R.string
                                        .sm_error_location_failed));
                                return;
                            }
                            int[] positions = CityPickUtil.getSearchCityPositions(dialog.getContext(), currCity);
                            dialog.scroll(positions);
                        }
                    });
            }

            @Override
            public boolean onShowCustomDialog(List<String> needPermissions, PermissionUtil.OnCustomPermissionDialogListener customPermissionDialogListener) {
                SmCompat.showCustomPermissionCheckDialog(needPermissions, customPermissionDialogListener);
                return true;
            }
        };
        PermissionUtil.checkAndRequestPermissions(ActivityManagerUtil.getScreenManager()
                .currentActivity(), callback);
    }


    /**
     * Picks a privacy-policy URL from the package name. MAIN and CW are tested first, so a package
     * containing MAIN and another marker gets the MAIN result. A package matching no marker falls
     * back to the same URL as MAIN.
     */
    public static String getUserPrivacy(Context context) {
        String packageName = context.getPackageName();
        if (packageName.contains(MAIN) || packageName.contains(CW)) {
            return SmUrlConfiguration.URL_YUNZHUO_PRIVACY;
        } else if (packageName.contains(OLD_CALENDAR)) {
            return SmUrlConfiguration.URL_BAOSHIKA_PRIVACY;
        } else if (packageName.contains(ANIMAL_CAKENDAR)) {
            return SmUrlConfiguration.URL_XING_YA_KA_PRIVACY;
        } else {
            return SmUrlConfiguration.URL_YUNZHUO_PRIVACY;
        }
    }

    /**
     * Same package matching and fallback as getUserPrivacy, but returns the user-agreement URL.
     */
    public static String getUserAgreement(Context context) {
        String packageName = context.getPackageName();
        if (packageName.contains(MAIN) || packageName.contains(CW)) {
            return SmUrlConfiguration.URL_YUNZHUO_USER_AGREEMENT;
        } else if (packageName.contains(OLD_CALENDAR)) {
            return SmUrlConfiguration.URL_BAOSHIKA_USER_AGREEMENT;
        } else if (packageName.contains(ANIMAL_CAKENDAR)) {
            return SmUrlConfiguration.URL_XING_YA_KA_AGREEMENT;
        } else {
            return SmUrlConfiguration.URL_YUNZHUO_USER_AGREEMENT;
        }
    }


    public static CharSequence getCopyright(@NotNull Context context) {
        String packageName = context.getPackageName();
        if (packageName.contains(MAIN) || packageName.contains(CW)) {
            return context.getString(R.string.copyright);
        } else if (packageName.contains(OLD_CALENDAR)) {
            return context.getString(R.string.copyright_bsk);
        } else if (packageName.contains(ANIMAL_CAKENDAR)) {
            return context.getString(R.string.copyright_xyk);
        } else {
            return context.getString(R.string.copyright);
        }
    }


    /**
     * Years are limited to 1901 through 2049, three rows are visible, and olas becomes the
     * initially selected time. View wiring happens later, in onCreated.
     */
    public static DateTimePickerDialog.Builder getTimePickerBuilder(Context context, CalendarTransform.Solar olas) {
        DateTimePickerDialog.Builder builder = new DateTimePickerDialog.Builder(context);
        builder.setContentLayout(R.layout.dialog_sm_date_time_picker)
                .setShowSelectedDivider(false)
                .setStarTime(1901).setEndTime(2049)
                .setShowItemCount(3)
                .setItemHeightPadding(ScreenUtils.dp2px(context, 10.0F))
                .setSelectedItemBgColor(ContextCompat.getColor(context, R.color.color_fbc90c9))
                .setSelectedTime(olas)
                .setOnContentLayoutCreatedListener(new DateTimePickerDialog.OnContentLayoutCreatedListener() {
                    @Override
                    public void onCreated(final DateTimePickerDialog dialog) {
                        RadioGroup group = dialog.findViewById(R.id.time_radio_group);
                        final RadioButton rb1 = dialog.findViewById(R.id.time_yang_btn);
                        final RadioButton rb2 = dialog.findViewById(R.id.time_yin_btn);
                        // Enlarges the checked button to 25 and shrinks the other to 18
                        // (setTextSize's default unit is sp), then switches the wheels between
                        // solar and lunar mode.
                        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                if (i == R.id.time_yang_btn) {
                                    rb1.setTextSize(25);
                                    rb2.setTextSize(18);
                                    dialog.show(DateTimePickerDialog.DATA_TYPE.YANGLI);
                                } else {
                                    rb2.setTextSize(25);
                                    rb1.setTextSize(18);
                                    dialog.show(DateTimePickerDialog.DATA_TYPE.YINLI);
                                }
                            }
                        });
                        // The change listener is registered before group.check, so if this call
                        // changes the checked button it fires the listener. That applies the
                        // matching text sizes and wheel mode on first show.
                        int id;
                        if (!dialog.getBuildParams().isShowSolar()) {
                            id = R.id.time_yin_btn;
                        } else
                            id = R.id.time_yang_btn;
                        group.check(id);
                        // The build params can hide either mode button on its own.
                        rb1.setVisibility(dialog.getBuildParams().isShowSolarButton() ? View.VISIBLE : View.GONE);
                        rb2.setVisibility(dialog.getBuildParams().isShowLunarButton() ? View.VISIBLE : View.GONE);
                        dialog.getBuildParams().setGravity(Gravity.BOTTOM);
                        dialog.findViewById(R.id.time_confirm_txt).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.onSubmitClick();
                            }
                        });
                    }
                });
        return builder;
    }

    /**
     * Variant picker with its own layout, a white selected row and larger text. A label under the
     * wheels shows the current selection in the other calendar system.
     */
    public static DateTimePickerDialog.Builder getTimePickerBuilder2(Context context, CalendarTransform.Solar
            defaultTime) {
        DateTimePickerDialog.Builder builder = new DateTimePickerDialog.Builder(context);
        builder.setContentLayout(R.layout.dialog_sm_date_time_picker_2)
                .setShowSelectedDivider(false)
                .setShowItemCount(3)
                .setStarTime(1901).setEndTime(2049)
                .setSelectedItemBgColor(Color.WHITE)
                .setSelectedTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setItemTextSize(20).setSelectedTextSize(22)
                .setSelectedTime(defaultTime).setDialogAnimStyle(R.style.Animation_Popwindow_anim_transparency)
                .setOnContentLayoutCreatedListener(new DateTimePickerDialog.OnContentLayoutCreatedListener() {
                    // State shared by every nested callback of one dialog. calendar is reused to
                    // work out weekdays, and lastLunar and lastSolar cache the converted forms of
                    // the current selection so that switching modes does not repeat the
                    // conversion.
                    final Calendar calendar = Calendar.getInstance();
                    private CalendarTransform.Lunar lastLunar;
                    private CalendarTransform.Solar lastSolar;

                    @Override
                    public void onCreated(final DateTimePickerDialog dialog) {
                        RadioGroup group = dialog.findViewById(R.id.time_radio_group);
                        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup rg, int checkId) {
                                DateTimePickerDialog.DATA_TYPE type;
                                if (checkId == R.id.time_yang_btn) {
                                    type = DateTimePickerDialog.DATA_TYPE.YANGLI;
                                } else
                                    type = DateTimePickerDialog.DATA_TYPE.YINLI;
                                dialog.show(type);
                                TextView time_tv = dialog.findViewById(R.id.selected_tv);
                                // In solar mode the label shows the lunar form, and in lunar mode
                                // it shows the solar form. A missing form is converted from the
                                // cached one once and then reused.
                                if (type == DateTimePickerDialog.DATA_TYPE.YANGLI) {
                                    if (lastLunar == null && lastSolar != null)
                                        lastLunar = CalendarTransform.solarToLunar(lastSolar);
                                    if (lastLunar != null)
                                        setTimeTv(time_tv, null, lastLunar, calendar);
                                } else {
                                    if (lastSolar == null && lastLunar != null)
                                        lastSolar = CalendarTransform.lunarToSolar(lastLunar);
                                    if (lastSolar != null)
                                        setTimeTv(time_tv, lastSolar, null, calendar);
                                }
                            }
                        });
                        // This check runs before lastLunar is set below. If it fires the listener,
                        // both caches are still null and the label is not written; the next lines
                        // then fill it from defaultTime.
                        int id;
                        if (dialog.getBuildParams().isShowSolar()) {
                            id = R.id.time_yang_btn;
                        } else
                            id = R.id.time_yin_btn;
                        group.check(id);
                        TextView time_tv = dialog.findViewById(R.id.selected_tv);
                        // The label starts in lunar form whichever mode is checked.
                        lastLunar = CalendarTransform.solarToLunar(defaultTime);
                        setTimeTv(time_tv, null, lastLunar, calendar);
                        dialog.findViewById(R.id.time_confirm_txt).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.onSubmitClick();
                            }
                        });
                        dialog.findViewById(R.id.time_confirm_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Resets the selection to today. Calendar months start at 0, hence
                                // the +1. It then submits, closes the dialog, and refreshes the
                                // cached lunar form and the label for that date. The hour is not
                                // set.
                                calendar.setTimeInMillis(System.currentTimeMillis());
                                CalendarTransform.Solar solar = new CalendarTransform.Solar();
                                solar.solarYear = calendar.get(Calendar.YEAR);
                                solar.solarMonth = calendar.get(Calendar.MONTH) + 1;
                                solar.solarDay = calendar.get(Calendar.DAY_OF_MONTH);
                                dialog.setSelectedTime(solar);
                                dialog.onSubmitClick();
                                dialog.dismiss();
                                TextView time_tv = dialog.findViewById(R.id.selected_tv);
                                lastLunar = CalendarTransform.solarToLunar(solar);
                                setTimeTv(time_tv, null, lastLunar, calendar);
                            }
                        });
                        dialog.getBuildParams().setGravity(Gravity.CENTER);
                        // Each wheel change clears both caches and fills only the opposite form. A
                        // lunar pick arrives with solar null and is converted to solar for the
                        // label; a solar pick is converted to lunar.
                        dialog.getBuildParams().setOnDateChangedListener(new DateTimePickerDialog.OnDateChangedListener() {
                            @Override
                            public void onDate(CalendarTransform.Solar solar, CalendarTransform.Lunar lunar, String data) {
                                TextView time_tv = dialog.findViewById(R.id.selected_tv);
                                lastSolar = null;
                                lastLunar = null;
                                if (solar == null) {
                                    lastSolar = CalendarTransform.lunarToSolar(lunar);
                                    setTimeTv(time_tv, lastSolar, null, calendar);
                                } else {
                                    lastLunar = CalendarTransform.solarToLunar(solar);
                                    setTimeTv(time_tv, null, lastLunar, calendar);
                                }
                            }
                        });
                    }
                });
        return builder;
    }

    /**
     * Writes the label from either calendar form. When solar is null it is converted from lunar,
     * because the Calendar needs a solar date to find the weekday. Lunar text is used whenever
     * lunar is given; otherwise the solar year, month and day are shown. Either way the
     * abbreviated weekday is appended.
     */
    private static void setTimeTv(TextView time_tv, CalendarTransform.Solar solar, CalendarTransform.Lunar lunar,
                                  Calendar calendar) {
        try {
            if (solar == null)
                solar = CalendarTransform.lunarToSolar(lunar);
            calendar.set(Calendar.YEAR, solar.solarYear);
            // Calendar months start at 0, so solar month 4 is stored as 3. Fields not set here
            // keep whatever values the shared calendar already held.
            calendar.set(Calendar.MONTH, solar.solarMonth - 1);
            calendar.set(Calendar.DAY_OF_MONTH, solar.solarDay);
            time_tv.setText((lunar != null ? "农历" + lunar.lunarYear + "年" +
                    CalendarTransform.getLunarMonthByNumber(lunar.lunarMonth, lunar.isleap) +
                    CalendarTransform.getLunarDayByNumber(lunar.lunarDay) : "公历" + solar.solarYear + "年" + solar.solarMonth
                    + "月" + solar.solarDay + "日") + " " + SmCompat.getWeek(true, calendar.get(Calendar.DAY_OF_WEEK)));

        } catch (Exception e) {
            // Any exception, such as a failed conversion, is printed and the label keeps its
            // previous text.
            e.printStackTrace();
        }
    }

    /**
     * Passes colorRes 0, which is not a valid resource id. When the attribute does not resolve to
     * a color resource, the fallback lookup throws and the result is 0.
     */
    public static int getThemeColor(Context context, @AttrRes int attr) {
        return getThemeColor(context, attr, 0);
    }

    @ColorInt
    public static int getThemeColor(Context context, @AttrRes int attr, @ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            boolean b = context.getTheme().resolveAttribute(attr, typedValue, true);
            if (b) {
                if (typedValue.resourceId != 0) {
                    return ContextCompat.getColor(context, typedValue.resourceId);
                }
            }
        }
        try {
            return ContextCompat.getColor(context, colorRes);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Chooses between two drawables by API level: the first on 21 and above, the second below it.
     */
    public static void setBackground(View view, @DrawableRes int resId_after_approve_21, @DrawableRes int
            resId_before_approve_21) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackgroundResource(resId_after_approve_21);
        } else view.setBackgroundResource(resId_before_approve_21);
    }


    /**
     * Expects numbering from 1 for Monday to 7 for Sunday, and returns an empty string for any
     * other value. Calendar.DAY_OF_WEEK values, where 1 means Sunday, belong in getWeek instead.
     */
    public static String getWeekByLocalDate(int dayOFWeek) {
        String comment = "";
        switch (dayOFWeek) {
            case 1:
                comment = "周一";
                break;
            case 2:
                comment = "周二";
                break;
            case 3:
                comment = "周三";
                break;
            case 4:
                comment = "周四";
                break;
            case 5:
                comment = "周五";
                break;
            case 6:
                comment = "周六";
                break;
            case 7:
                comment = "周日";
                break;
        }
        return comment;
    }

    /**
     * Expects Calendar.DAY_OF_WEEK numbering, 1 for Sunday to 7 for Saturday, so getWeek(true, 2)
     * gives the short form for Monday. The flag chooses the short 周 form or the full 星期 form;
     * out-of-range input returns an empty string.
     */
    public static String getWeek(boolean is_abbreviation, int dayOFWeek) {
        String comment = "";
        switch (dayOFWeek) {
            case 1:
                comment = is_abbreviation ? "周日" : "星期日";
                break;
            case 2:
                comment = is_abbreviation ? "周一" : "星期一";
                break;
            case 3:
                comment = is_abbreviation ? "周二" : "星期二";
                break;
            case 4:
                comment = is_abbreviation ? "周三" : "星期三";
                break;
            case 5:
                comment = is_abbreviation ? "周四" : "星期四";
                break;
            case 6:
                comment = is_abbreviation ? "周五" : "星期五";
                break;
            case 7:
                comment = is_abbreviation ? "周六" : "星期六";
                break;
            default:
                break;
        }
        return comment;
    }

    @NotNull
    public static RecyclerView.OnScrollListener getImageLoadScrollListener(final SmContextWrap wrap) {
        return new RecyclerView.OnScrollListener() {
            boolean isPause = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, and loading resumes only if this
                // listener had paused it. Both branches skip the loader while the wrapped activity
                // is finishing or destroyed.
                if (newState == 0 && isPause && !wrap.getActivity().isFinishing()
                        && !wrap.getActivity().isDestroyed()) {
                    ImageLoader.getInstance().resume(wrap);
                    isPause = false;
                } else if (!wrap.getActivity().isFinishing() && !wrap.getActivity().isDestroyed()) {
                    ImageLoader.getInstance().pause(wrap);
                    isPause = true;
                }
            }
        };
    }

    /**
     * Holder for one explanation dialog: an icon resource, title and content text, and the
     * permission string it describes. The fields are package-private and filled in by
     * getPermission.
     */
    public static class PermissionItem {
        @DrawableRes
        int icon;
        String title;
        String content;
        String permission;
    }


    /**
     * One queued explanation dialog for a single permission. All jobs from one
     * showCustomPermissionCheckDialog call share the same needGrantedPermissions list. Each
     * accepted dialog appends its permission, and only the job flagged as last passes the
     * collected list to the listener.
     */
    private static class PermissionDialogJob extends SmDialogQueueManager.DialogJob {

        private String permission;
        private List<String> needGrantedPermissions;
        private boolean isLastPermission;
        private PermissionUtil.OnCustomPermissionDialogListener onCustomPermissionDialogListener;

        public PermissionDialogJob(String permission, List<String> needGrantedPermissions,
                                   boolean isLastPermission,
                                   PermissionUtil.OnCustomPermissionDialogListener onCustomPermissionDialogListener) {
            this.permission = permission;
            this.needGrantedPermissions = needGrantedPermissions;
            this.isLastPermission = isLastPermission;
            this.onCustomPermissionDialogListener = onCustomPermissionDialogListener;
        }


        @Nullable
        @Override
        public ISmDialog onShow(final Activity currentActivity) {
            // Returns null when the activity is not running or the permission has no explanation.
            // Otherwise it returns the dialog for SmDialogQueueManager to show.
            ISmDialog dialog = null;
            if (!AppUtil.isActivityNotRun(currentActivity)) {
                PermissionItem item = getPermission(currentActivity, permission);
                // A permission that getPermission does not know gets no dialog and is not added to
                // the list. If it is the last one, the listener still receives whatever the
                // earlier jobs collected.
                if (item == null) {
                    if (isLastPermission)
                        PermissionDialogJob.this.onCustomPermissionDialogListener.needPermissions(needGrantedPermissions.toArray
                                (new String[needGrantedPermissions.size()]));
                    return null;
                }
                dialog = new PermissionCheckDialog(currentActivity);
                ((PermissionCheckDialog) dialog).setPermissionIcon(item.icon);
                ((PermissionCheckDialog) dialog).setTitle(item.title);
                ((PermissionCheckDialog) dialog).setContent(item.content);
                ((PermissionCheckDialog) dialog).setOnSubmitListener(new PermissionCheckDialog.OnSubmitListener() {
                    @Override
                    public void onCancel() {
                        // Declining any single dialog reports cancel. That permission is not
                        // added, and a declined last job does not call needPermissions.
                        PermissionDialogJob.this.onCustomPermissionDialogListener.onCancel();
                    }

                    @Override
                    public void onSubmit() {
                        // 申请权限
                        needGrantedPermissions.add(permission);
                        // Only the last job forwards, so the array holds every permission accepted
                        // up to that point, in the order they were accepted.
                        if (isLastPermission) {
                            PermissionDialogJob.this.onCustomPermissionDialogListener.needPermissions(needGrantedPermissions.toArray
                                    (new String[needGrantedPermissions.size()]));
                        }
                    }
                });
            }
            return dialog;
        }

    }


    /**
     * Covers six permissions, and any other string leaves item null. Phone state and camera reuse
     * the same icon, and both storage permissions share another.
     */
    private static PermissionItem getPermission(Context context, String permission) {
        PermissionItem item = null;
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                item = new PermissionItem();
                item.icon = R.drawable.icon_permission_shebei;
                item.title = context.getString(R.string.permission_name_divece);
                item.content = context.getString(R.string.permission_name_divece_info);
                item.permission = Manifest.permission.READ_PHONE_STATE;
                break;
            case Manifest.permission.CAMERA:
                item = new PermissionItem();
                item.icon = R.drawable.icon_permission_shebei;
                item.title = context.getString(R.string.permission_name_camera);
                item.content = context.getString(R.string.permission_name_camera_info);
                item.permission = Manifest.permission.CAMERA;
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                item = new PermissionItem();
                item.icon = R.drawable.icon_permission_weizhi;
                item.title = context.getString(R.string.permission_name_location);
                item.content = context.getString(R.string.permission_name_location_info);
                item.permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                item = new PermissionItem();
                item.icon = R.drawable.icon_permission_chucun;
                item.title = context.getString(R.string.permission_name_storage);
                item.content = context.getString(R.string.permission_name_storage_info);
                item.permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                item = new PermissionItem();
                item.icon = R.drawable.icon_permission_chucun;
                item.title = context.getString(R.string.permission_name_storage_read);
                item.content = context.getString(R.string.permission_name_storage_read_info);
                item.permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                break;
            case Manifest.permission.READ_CALENDAR:
                item = new PermissionItem();
                item.icon = R.drawable.icon_permission_rili;
                item.title = context.getString(R.string.permission_name_calendar);
                item.content = context.getString(R.string.permission_name_calendar_info);
                item.permission = Manifest.permission.READ_CALENDAR;
                break;
        }
        return item;
    }


    /**
     * 依次弹出自定义权限说明框
     *
     * @param needPermissions                需要申请的权限列表
     * @param customPermissionDialogListener 自定义权限监听回调
     */
    public static void showCustomPermissionCheckDialog(@Nullable final List<String> needPermissions,
                                                       final PermissionUtil.OnCustomPermissionDialogListener customPermissionDialogListener
    ) {
        // A null list returns at once with an empty array. An empty list queues no jobs, so the
        // listener is not called.
        if (needPermissions == null) {
            customPermissionDialogListener.needPermissions(new String[0]);
            return;
        }
        PermissionDialogJob job;
        // Created fresh for each call and shared by all of that call's jobs, so separate calls
        // never mix their lists.
        final List<String> needGrantedPermissions = new ArrayList<>();
        for (int i = 0; i < needPermissions.size(); i++) {
            // Only the final job is flagged, because it is the one that hands the collected
            // permissions to the listener.
            boolean isLastPermission = (i == needPermissions.size() - 1);
            job = new PermissionDialogJob(
                    needPermissions.get(i),
                    needGrantedPermissions,
                    isLastPermission,
                    customPermissionDialogListener);
            SmDialogQueueManager.getInstance().put(job);
        }
    }

    /**
     * Formats the agreement string with the link targets user and privacy plus their labels, then
     * parses it as HTML. The URLSpans with those exact targets are replaced by PrivacyClickSpan
     * with type 0 for user and 1 for privacy; spans with any other URL are dropped.
     */
    public static void setPrivacyText(TextView textView) {
        Context context = textView.getContext();
        String content = context.getString(R.string.phone_login_agreement, "user", context.getString(R.string.user_tip)
                , "privacy", context.getString(R.string.user_privacy_tip));
        Spanned spanned;
        // FROM_HTML_MODE_LEGACY exists from API 24; older versions use the one-argument form,
        // which parses the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(content);
        }
        URLSpan[] spans = spanned.getSpans(0, spanned.length(), URLSpan.class);
        SpannableStringBuilder sbb = new SpannableStringBuilder(spanned);
        List<PrivacyClickSpan> list = new ArrayList<>();
        for (URLSpan span : spans) {
            PrivacyClickSpan privacyClickSpan = null;
            if ("user".equals(span.getURL())) {
                privacyClickSpan = new PrivacyClickSpan(context, 0);
            } else if ("privacy".equals(span.getURL())) {
                privacyClickSpan = new PrivacyClickSpan(context, 1);
            }
            if (privacyClickSpan != null) {
                // Positions are read before clearSpans runs, because a removed span reports -1.
                // Any span that still yields -1 is skipped.
                privacyClickSpan.start = sbb.getSpanStart(span);
                privacyClickSpan.end = sbb.getSpanEnd(span);
                if (privacyClickSpan.start != -1 && privacyClickSpan.end != -1)
                    list.add(privacyClickSpan);
            }
        }
        // Removes every span, including any styling from the HTML, so only the click spans added
        // next remain.
        sbb.clearSpans();
        for (PrivacyClickSpan clickSpan : list) {
            // SPAN_INCLUSIVE_INCLUSIVE makes each span grow when text is inserted at either of its
            // edges.
            sbb.setSpan(clickSpan, clickSpan.start, clickSpan.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(sbb);
        // Without LinkMovementMethod, the TextView does not pass taps on to clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Nullable
    public static SmMultiAdaptersEmpty getSmRvComboEmptyAdapter(Context context, final Runnable function) {
        SmMultiAdaptersEmpty empty = new SmMultiAdaptersEmpty(context);
        empty.setMessages(context.getString(R.string.rv_footer_loading), null, 0);
        empty.setMessages(context.getString(R.string.rv_footer_no_more), ContextCompat.getDrawable(context, R.drawable
                .ic_loading_no_empty), 1);
        empty.setMessages(context.getString(R.string.rv_footer_again), ContextCompat.getDrawable(context, R.drawable
                .ic_loading_500), 2);
        empty.setMessages(context.getString(R.string.rv_footer_no_data), ContextCompat.getDrawable(context, R
                .drawable.ic_loading_no_empty), 3);
        empty.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                function.run();
            }
        });
        return empty;
    }

}
