// Stand-in for the blessing server's wishes (ddznzj-api.example), which cannot be had here: a wish made to a god
// (addqf) is kept in memory per user (guid) and god (gid), and the god's wish (wishbygid) is the one last made
// there; a god the user made no wish to answers from the data file.
package server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WishService {
    private static final String GODS = "/ddznzj-api.example/";
    private static final Map<String, Map<String, Object>> WISHES = new HashMap<>();
    private static int nextId = 501;

    static synchronized String answer(String path, Map<String, String> params) {
        String key = params.get("guid") + "-" + params.get("gid");
        if ((GODS + "addqf").equals(path)) {
            String content = params.get("content");
            if (content == null || content.trim().isEmpty()) {
                return FortuneService.fail("请写下心愿");
            }
            Map<String, Object> wish = new LinkedHashMap<>();
            wish.put("id", nextId++);
            wish.put("gid", Integer.parseInt(params.getOrDefault("gid", "0")));
            wish.put("content", content);
            wish.put("qftype", params.get("qftype"));
            wish.put("username", params.get("username"));
            wish.put("status", 1);
            wish.put("addtime", java.time.LocalDate.now().toString());
            WISHES.put(key, wish);
            return FortuneService.ok("祈福成功");
        }
        if ((GODS + "wishbygid").equals(path) && WISHES.containsKey(key)) {
            return FortuneService.ok(WISHES.get(key));
        }
        return null;
    }
}
