/*
 * Loads the province, city and district tree for the data picker from a raw JSON resource once,
 * and finds picker positions by name. getProvinces reads the resource through read and builds the
 * Items through parse. It keeps the unmodifiable result in a static field guarded by the class
 * lock. getSearchCityPositions searches that cached tree in three passes: cities, then districts,
 * then provinces.
 */
package com.fhs.datapicker.util;

import android.content.Context;
import android.text.TextUtils;

import com.fhs.datapicker.R;
import com.fhs.datapicker.view.DataPickerDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The city data (res/raw/datapicker_city.json): an array of provinces {"n": name, "c": cities},
 * where a city is either its name (its only district is then the city itself) or
 * {"n": name, "d": [district names]}.
 */
public class CityPickUtil {

    /**
     * This stays null until a read succeeds, so a failed read is tried again on the next call.
     */
    private static List<DataPickerDialog.Item> provinces;

    /** The provinces with their cities and districts, read once. */
    public static synchronized List<DataPickerDialog.Item> getProvinces(Context context) {
        if (provinces == null) {
            try (InputStream in = context.getResources().openRawResource(R.raw.datapicker_city)) {
                provinces = Collections.unmodifiableList(parse(read(in)));
            } catch (IOException | JSONException e) {
                // IO and JSON errors become one unchecked exception, so callers handle no checked
                // ones.
                throw new IllegalStateException("city data unreadable", e);
            }
        }
        return provinces;
    }

    /**
     * Positions {province, city, district} of the first city whose name contains {@code text};
     * failing that of the first district, then the first province. An empty array when nothing
     * matches or the text is empty.
     */
    public static int[] getSearchCityPositions(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return new int[0];
        }
        List<DataPickerDialog.Item> data = getProvinces(context);
        // Pass one matches city names, and a hit selects that city's first district. For example,
        // text found in the third city of the second province gives {1, 2, 0}.
        for (int p = 0; p < data.size(); p++) {
            List<DataPickerDialog.Item> cities = data.get(p).children;
            for (int c = 0; c < cities.size(); c++) {
                if (cities.get(c).name.contains(text)) {
                    return new int[]{p, c, 0};
                }
            }
        }
        // Pass two runs only when no city matched, so any city match wins over a district in an
        // earlier province.
        for (int p = 0; p < data.size(); p++) {
            List<DataPickerDialog.Item> cities = data.get(p).children;
            for (int c = 0; c < cities.size(); c++) {
                List<DataPickerDialog.Item> districts = cities.get(c).children;
                for (int d = 0; d < districts.size(); d++) {
                    if (districts.get(d).name.contains(text)) {
                        return new int[]{p, c, d};
                    }
                }
            }
        }
        // Pass three matches province names, and a hit selects the province's first city and
        // district.
        for (int p = 0; p < data.size(); p++) {
            if (data.get(p).name.contains(text)) {
                return new int[]{p, 0, 0};
            }
        }
        return new int[0];
    }

    private static List<DataPickerDialog.Item> parse(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<DataPickerDialog.Item> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject province = array.getJSONObject(i);
            JSONArray cityArray = province.getJSONArray("c");
            List<DataPickerDialog.Item> cities = new ArrayList<>();
            for (int j = 0; j < cityArray.length(); j++) {
                JSONObject city = cityArray.optJSONObject(j);
                // A city given as a bare string has no JSON object, so its name is read from the
                // array itself.
                String name = city != null ? city.getString("n") : cityArray.getString(j);
                List<DataPickerDialog.Item> districts = new ArrayList<>();
                JSONArray districtArray = city != null ? city.optJSONArray("d") : null;
                // A city with no "d" list gets itself as its one district, so its first district
                // is the city.
                if (districtArray == null) {
                    districts.add(new DataPickerDialog.Item(name, null));
                } else {
                    for (int k = 0; k < districtArray.length(); k++) {
                        districts.add(new DataPickerDialog.Item(districtArray.getString(k), null));
                    }
                }
                cities.add(new DataPickerDialog.Item(name, districts));
            }
            result.add(new DataPickerDialog.Item(province.getString("n"), cities));
        }
        return result;
    }

    /**
     * Collects the whole stream in 8 KB chunks and decodes it as UTF-8 only at the end. This keeps
     * multibyte characters that are split across chunks intact.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
