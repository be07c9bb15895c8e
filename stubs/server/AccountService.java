// Stand-in for the backend's account and SMS services, which cannot be had here. It answers, from
// state kept in memory:
// - the SMS service (sms.example): "user/auto/smscode" makes a 6-digit code for the phone and keeps
//   it (no SMS is delivered; sentCode(phone) reads it), refusing an empty or malformed number;
// - the account service (api.calendar.example): "userregorlogin" kind 0 signs in with the MD5 of the
//   code sent to that phone (used once; a phone without an account gets one, which it keeps),
//   kind 1 with the MD5 of the account's password; "updatepwd" sets the password just after a
//   sign-in with a code; "logoutaccount" deletes an account; "user/info" and "user/save" read and
//   write the profile of an account it made.
// Anything else it leaves to StandInServer's data files.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AccountService {
    private static final String SMS = "/sms.example:8428/api/";
    private static final String API = "/api.calendar.example/";
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final Map<String, String> CODES = new HashMap<>();
    private static final Set<String> VERIFIED = new HashSet<>();
    private static final Map<String, JsonObject> ACCOUNTS = new HashMap<>();
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    private static long nextUid = 20001;

    /** The code last sent to phone and not used yet (what the SMS would have said), or null. */
    public static synchronized String sentCode(String phone) {
        return CODES.get(phone);
    }

    /** Whether uid is an account it made. */
    static synchronized boolean made(String uid) {
        return byUid(uid) != null;
    }

    /** The answer to path, or null when it is not one of these services' paths. */
    static synchronized String answer(String path, Map<String, String> params) {
        switch (path) {
            case SMS + "user/auto/smscode":
                return sendCode(params.get("phone"));
            case API + "userregorlogin":
                return signIn(params.get("account"), params.get("password"), params.get("kind"));
            case API + "updatepwd":
                return setPassword(params.get("account"), params.get("newpwd"));
            case API + "logoutaccount":
                return delete(byUid(params.get("uid")));
            case API + "user/info": {
                JsonObject user = byUid(params.get("uid"));
                return user == null ? null : ok("", user);
            }
            case API + "user/save":
                return save(byUid(params.get("uid")), params);
            default:
                return null;
        }
    }

    private static String sendCode(String phone) {
        if (phone == null || phone.isEmpty()) {
            return sms(0, "手机号不能为空", null);
        }
        // Digits only, 6 to 15 of them; a mainland mobile number (starting with 1) has 11.
        if (!phone.matches("\\d{6,15}") || (phone.startsWith("1") && phone.length() != 11)) {
            return sms(0, "手机号格式不正确", null);
        }
        CODES.put(phone, String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
        return sms(1, "验证码已发送", 60);
    }

    private static String signIn(String account, String secret, String kind) {
        if (account == null || account.isEmpty() || secret == null) {
            return fail("请输入账号");
        }
        if ("0".equals(kind)) {
            String code = CODES.get(account);
            if (code == null) {
                return fail("请先获取验证码");
            }
            if (!md5(code).equals(secret)) {
                return fail("验证码错误");
            }
            CODES.remove(account);
            VERIFIED.add(account);
            JsonObject user = ACCOUNTS.get(account);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("uid", nextUid++);
                user.addProperty("account", account);
                user.addProperty("phone", account);
                user.addProperty("username", "用户" + account.substring(Math.max(0, account.length() - 4)));
                user.addProperty("sex", 3);
                user.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
                ACCOUNTS.put(account, user);
            }
            return ok("登录成功", user);
        }
        if ("1".equals(kind)) {
            JsonObject user = ACCOUNTS.get(account);
            if (user == null || !secret.equals(PASSWORDS.get(account))) {
                return fail("账号或密码错误");
            }
            return ok("登录成功", user);
        }
        return fail("不支持的登录方式");
    }

    private static String setPassword(String account, String password) {
        if (password == null || password.isEmpty()) {
            return fail("请输入密码");
        }
        if (!ACCOUNTS.containsKey(account) || !VERIFIED.remove(account)) {
            return fail("请先用验证码验证手机号");
        }
        PASSWORDS.put(account, password);
        return ok("密码已设置", "ok");
    }

    private static String delete(JsonObject user) {
        if (user == null) {
            return fail("账号不存在");
        }
        String account = user.get("account").getAsString();
        ACCOUNTS.remove(account);
        PASSWORDS.remove(account);
        VERIFIED.remove(account);
        return ok("账号已注销", "ok");
    }

    private static String save(JsonObject user, Map<String, String> params) {
        if (user == null) {
            return fail("用户不存在");
        }
        user.addProperty("username", params.get("username"));
        user.addProperty("birthday", params.get("birthday"));
        try {
            user.addProperty("sex", Integer.parseInt(params.get("sex")));
        } catch (NumberFormatException e) {
            return fail("性别不正确");
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.addProperty("msg", "保存成功");
        return ok("保存成功", result);
    }

    private static JsonObject byUid(String uid) {
        for (JsonObject user : ACCOUNTS.values()) {
            if (user.get("uid").getAsString().equals(uid)) {
                return user;
            }
        }
        return null;
    }

    private static String ok(String msg, Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 1);
        answer.put("msg", msg);
        answer.put("data", data);
        return GSON.toJson(answer);
    }

    private static String fail(String msg) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 0);
        answer.put("msg", msg);
        answer.put("data", null);
        return GSON.newBuilder().serializeNulls().create().toJson(answer);
    }

    private static String sms(int code, String msg, Integer content) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("content", content);
        return GSON.toJson(answer);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
