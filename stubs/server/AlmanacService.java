// Stand-in for the calendar server's almanac answers: the 黄历 of any day asked (calendar/yellow) and the days of a
// range that suit (kind 1) or go against (kind 0) a yi/ji type (calendar/yiji/days). It works as the server does,
// from an almanac database of its own, made by the app's lunar tables and read by the app's almanac computation
// (OldCalendarUtil), so the home card, the almanac tab and the almanac day page agree. A type id is the term of
// that id in the server's type list (calendar/yiji/types); without one, every day of the range is answered.
// The new-year page of a day (lunardatabytime) takes its texts from the data file and its title (the lunar year's
// 干支 and animal, and the lunar date) and animal from the day asked, through the app's lunar conversion.
package server;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.helper.LunarDatabase;
import app.db.helper.LunarTables;
import com.fhs.datapicker.view.CalendarTransform;
import com.galbedex.apis.calendar.OldCalendarUtil;
import com.galbedex.base.util.CNCalendar;
import com.galbedex.base.SmApplication;
import com.galbedex.lib.db.entity.YellowMainJson;
import com.galbedex.lib.db.entity.YijiDetailItemJson;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.joda.time.LocalDate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AlmanacService {
    private static final Gson GSON = new Gson();
    private static Context context;
    private static LunarDatabase db;

    static synchronized String answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/api.calendar.example/calendar/yellow": {
                YellowMainJson hl = OldCalendarUtil.Companion.yellowCalendar(app(), db(), LocalDate.parse(params.get("time").substring(0, 10)));
                hl.setDate(null);
                Map<String, Object> data = new HashMap<>();
                data.put("hl", hl);
                return FortuneService.ok(data);
            }
            case "/wnl-api.example/calendar/yiji/days": {
                LocalDate start = LocalDate.parse(params.get("starttime").substring(0, 10));
                LocalDate end = LocalDate.parse(params.get("endtime").substring(0, 10));
                boolean yi = !"0".equals(params.get("kind"));
                String term = term(params.get("typeid"));
                if (term != null) {
                    return FortuneService.ok(OldCalendarUtil.Companion.queryRange(db(), term, start, end, yi, true).blockingFirst());
                }
                List<YijiDetailItemJson> days = new ArrayList<>();
                for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
                    YellowMainJson hl = OldCalendarUtil.Companion.yellowCalendar(app(), db(), day);
                    YijiDetailItemJson item = new YijiDetailItemJson();
                    item.setTime(day.toString());
                    item.setJrsy(hl.getJrsy());
                    item.setJrsj(hl.getJrsj());
                    days.add(item);
                }
                return FortuneService.ok(days);
            }
            case "/api.calendar.example/lunardatabytime": {
                LocalDate day = LocalDate.parse(params.get("time").substring(0, 10));
                CalendarTransform.Lunar lunar = CalendarTransform.solarToLunar(
                        new CalendarTransform.Solar(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth()));
                int year = lunar.lunarYear - 4; // 1984 was a 甲子 year
                String animal = String.valueOf(CNCalendar.ANIMALS.charAt(Math.floorMod(year, 12)));
                JsonObject answer = GSON.fromJson(StandInServer.answer(path, params), JsonObject.class);
                JsonObject data = answer.getAsJsonObject("data");
                data.addProperty("title", CNCalendar.ganZhi(year) + animal + "年 · "
                        + CalendarTransform.getLunarMonthByNumber(lunar.lunarMonth, lunar.isleap)
                        + CalendarTransform.getLunarDayByNumber(lunar.lunarDay));
                data.addProperty("animal", animal);
                return GSON.toJson(answer);
            }
            default:
                return null;
        }
    }

    /** The term of a type id in the server's type list; null without an id, "" for an id it does not know. */
    private static String term(String typeId) throws IOException {
        if (typeId == null || typeId.isEmpty() || "null".equals(typeId)) return null;
        String types = StandInServer.answer("/api.calendar.example/calendar/yiji/types", new HashMap<>());
        if (types == null) return "";
        for (JsonElement type : GSON.fromJson(types, JsonElement.class).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
            if (typeId.equals(type.getAsJsonObject().get("typeid").getAsString())) {
                return type.getAsJsonObject().get("typestr").getAsString();
            }
        }
        return "";
    }

    private static Context app() {
        return SmApplication.getBaseContext();
    }

    /** The server's almanac database, made once per app context. */
    private static LunarDatabase db() {
        if (db == null || context != app()) {
            SQLiteDatabase sql = SQLiteDatabase.create(null);
            LunarTables.INSTANCE.create(app(), sql);
            db = new LunarDatabase();
            db.setDatabase(sql);
            context = app();
        }
        return db;
    }
}
