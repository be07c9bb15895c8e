// Stand-in for the fortune backend's stateful services: the person profiles of the test-records server (add,
// list, delete), offerings that add merit to a god, and payment with in-app gold (offerings, paid astrology).
// Payment answers unpaid unless a test calls FortuneService.setPaid(true).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FortuneService {
    private static final String RECORDS = "/test-records.example/";
    private static final String GODS = "/ddznzj-api.example/";
    private static final String FORTUNE = "/fortune-api.example/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final Map<String, List<Map<String, Object>>> PEOPLE = new HashMap<>();
    private static final Map<String, Integer> MERIT = new HashMap<>();
    private static int nextId = 301;
    private static boolean paid;

    /** Test hook: whether the pay stand-in answers paid. */
    public static synchronized void setPaid(boolean value) {
        paid = value;
    }

    /** Forgets people, merit and payment. */
    public static synchronized void reset() {
        PEOPLE.clear();
        MERIT.clear();
        paid = false;
    }

    static synchronized String answer(String path, Map<String, String> params) {
        switch (path) {
            case RECORDS + "testuserlist":
                return ok(new ArrayList<>(PEOPLE.getOrDefault(uid(params), new ArrayList<>())));
            case RECORDS + "addtestuser": {
                String name = params.get("username");
                if (name == null || name.trim().isEmpty() || empty(params.get("birthday"))) {
                    return fail("请填写姓名和生日");
                }
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("id", nextId++);
                person.put("username", name);
                person.put("sex", Integer.parseInt(params.getOrDefault("sex", "0")));
                person.put("birthday", params.get("birthday"));
                person.put("b1", params.get("b1"));
                person.put("area", params.get("area"));
                person.put("datetimetype", params.get("datetimetype"));
                PEOPLE.computeIfAbsent(uid(params), k -> new ArrayList<>()).add(person);
                return ok(person.get("id"));
            }
            case RECORDS + "deletetestuser": {
                List<Map<String, Object>> people = PEOPLE.getOrDefault(uid(params), new ArrayList<>());
                String id = params.get("testid");
                boolean removed = people.removeIf(p -> String.valueOf(p.get("id")).equals(id));
                if (!removed) {
                    return fail("没有这个人");
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("code", 1);
                bean.put("msg", "已删除");
                return ok(bean);
            }
            case GODS + "gfgp": {
                // kind 1 fruit adds 10 merit, kind 2 incense 20; 60 and more opens the wish's fulfilment
                String key = params.get("guid") + "-" + params.get("gid");
                int add = "2".equals(params.get("kind")) ? 20 : 10;
                int merit = MERIT.merge(key, add, Integer::sum);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("llnum", merit);
                data.put("kind", Integer.parseInt(params.getOrDefault("kind", "1")));
                return ok(data);
            }
            case GODS + "votiveqfpay": {
                if (!paid) {
                    return fail("金币不足，未支付");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", Integer.parseInt(params.getOrDefault("id", "0")));
                data.put("gold", Integer.parseInt(params.getOrDefault("gold", "0")));
                data.put("paid", true);
                return ok(data);
            }
            case FORTUNE + "order/create": {
                if (!paid) {
                    return fail("订单未支付");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("msg", "支付成功");
                return ok(data);
            }
            default:
                return null;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String uid(Map<String, String> params) {
        return params.getOrDefault("uid", "0");
    }

    static String ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("msg", "");
        answer.put("data", data);
        return GSON.toJson(answer);
    }

    static String fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", msg);
        answer.put("data", null);
        return GSON.toJson(answer);
    }
}
