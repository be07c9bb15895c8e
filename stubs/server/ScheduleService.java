// Stand-in for the backend's store of each user's schedules, to-dos and birthdays, which cannot be
// had here. For an account that AccountService made, "schedule/upload" keeps the items sent, by kind
// (1 schedules, 2 to-dos, 3 birthdays), in memory under ids it hands out; "schedule/list" and
// "userdatalist" then answer that account's kept items of the kind after those of the data files.
// Other users' requests keep the data files' answers.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class ScheduleService {
    private static final Gson GSON = new Gson();
    private static final Map<String, JsonArray> KEPT = new HashMap<>();
    private static long nextId = 70001;

    private ScheduleService() {
    }

    /** The answer to path, given body, the data files' answer. */
    static synchronized String answer(String path, Map<String, String> params, String body) {
        String uid = params.get("uid");
        if (!AccountService.made(uid)) {
            return body;
        }
        String kind = params.getOrDefault("kind", "1");
        JsonArray kept = KEPT.computeIfAbsent(uid + "/" + kind, k -> new JsonArray());
        if (path.endsWith("/schedule/upload")) {
            JsonArray ids = new JsonArray();
            for (JsonElement item : GSON.fromJson(params.get("data"), JsonArray.class)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", nextId);
                entry.addProperty("kind", Integer.parseInt(kind));
                entry.addProperty("data", item.toString());
                kept.add(entry);
                ids.add(nextId++);
            }
            return "{\"code\":1,\"msg\":\"\",\"data\":" + ids + "}";
        }
        if ((path.endsWith("/schedule/list") || path.endsWith("/userdatalist")) && kept.size() > 0) {
            JsonObject answer = GSON.fromJson(body, JsonObject.class);
            JsonArray data = answer.has("data") && answer.get("data").isJsonArray()
                    ? answer.getAsJsonArray("data") : new JsonArray();
            data.addAll(kept);
            answer.addProperty("code", 1);
            answer.add("data", data);
            return GSON.toJson(answer);
        }
        return body;
    }
}
