/*
 * Registers HTTP handlers on a StubServer for device and user sessions, sign-up and login, OTP and
 * captcha checks, password changes, account deletion, likes, device lists and pairing PINs, and
 * profiles, keeping all state in the shared Store. The constructor binds each path to an auth
 * level (PUBLIC, DEVICE or USER). Handlers read parameters from Req, reject a request by throwing
 * Fail with an HTTP status and an error code, and wrap their answers with data, success or o. A
 * device first posts an encrypted payload to device/token to get a device JWT; login or
 * subscriber/session then run authenticate and open a session through the Store. Failed logins are
 * counted per e-mail or mobile key, and from three failures on login answers with a captcha
 * instead of a session. Deleting an account removes its profiles and social links, closes its
 * sessions and marks its subscriptions CANCELLED.
 */
package com.melvebex.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.stub.StubServer.Fail;
import com.melvebex.stub.StubServer.Part;
import com.melvebex.stub.StubServer.Raw;
import com.melvebex.stub.StubServer.Req;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import static com.melvebex.stub.StubServer.Auth.DEVICE;
import static com.melvebex.stub.StubServer.Auth.PUBLIC;
import static com.melvebex.stub.StubServer.Auth.USER;
import static com.melvebex.stub.Store.data;
import static com.melvebex.stub.Store.o;
import static com.melvebex.stub.Store.s;
import static com.melvebex.stub.Store.success;

/** Device and user sessions, subscribers, sign-up/login, OTP, captcha, devices and pairing, profiles (SessionService, SubscriberApi, ProfileApi). */
final class AccountApi {

    /** Shared secret of the device-registration payload: the seed the app encrypts it with (com/api/ApiUtils.kt). */
    private static final String DEVICE_KEY_SEED = "ENCRYPTION_KEY_PLACEHOLDER";
    private static final String P = "subscriberv2/v1/";
    private final Store st;

    AccountApi(StubServer srv, Store st) {
        this.st = st;
        srv.on("POST", "device/token", PUBLIC, this::deviceToken);
        srv.on("POST", "subscriber/session", DEVICE, this::refreshSession);
        srv.on("GET", "country/ip", DEVICE, r -> o(st.settings.get("country").getAsString(), countryName(st.settings.get("country").getAsString())));
        srv.on("GET", "country/info", DEVICE, r -> o("country", countryName(st.settings.get("country").getAsString()), "countrycode", st.settings.get("country")));
        srv.on("GET", "country", DEVICE, r -> st.countries);
        srv.on("GET", "language", DEVICE, r -> o("data", st.languages));
        srv.on("GET", "captcha", DEVICE, st::newCaptcha);
        srv.on("GET", "captcha/{file}", PUBLIC, r -> {
            String text = st.captchaText(r.var("file").replace(".png", ""));
            if (text == null) throw Fail.notFound("No such captcha");
            return new Raw("image/png", Store.png(text, 160, 60));
        });
        srv.on("GET", "files/{id}", PUBLIC, r -> {
            Part f = st.files.get(r.var("id"));
            if (f == null) throw Fail.notFound("No such file");
            return new Raw(f.type(), f.data());
        });
        srv.on("POST", "subscriber/login", DEVICE, r -> data(login(r)));
        srv.on("POST", "subscriber/signup", DEVICE, r -> data(signUp(r)));
        srv.on("POST", "subscriber/logout", USER, r -> {
            st.closeSessions(x -> x == r.session);
            return data(success("Logged out"));
        });
        srv.on("GET", "subscriber/lookup", DEVICE, r -> {
            JsonObject sub = st.subscriberBy(r.p("email"), r.p("mobileno"));
            return o("isverified", sub != null, "ismobilesignupallowed", true);
        });
        srv.on("POST", "subscriber/confirm", DEVICE, r -> confirm(r.need("mobileno"), null, r));
        srv.on("POST", "subscriber/otp/confirm", DEVICE, r -> confirm(r.p("mobileno"), r.p("email"), r));
        srv.on("POST", "subscriber/otp/resend", DEVICE, r -> {
            captcha(r, "resendCaptcha");
            st.sendOtp(target(r), 4);
            return success("OTP sent");
        });
        srv.on("POST", "subscriber/password/forgot", DEVICE, r -> forgot(r));
        srv.on("POST", "subscriber/password/reset", DEVICE, r -> data(forgot(r)));
        srv.on("PUT", "subscriber/password/forgot", DEVICE, r -> {
            JsonObject sub = existing(r);
            st.checkOtp(target(r), r.p("otp"), 6214);
            setPassword(sub, r.need("newpassword"));
            st.closeSessions(x -> s(sub, "subscriberid").equals(s(x, "subscriberid")));
            return success("Password changed");
        });
        srv.on("PUT", "subscriber/password", USER, r -> {
            String old = s(r.subscriber, "pwhash");
            if (old != null && !old.equals(Store.hash(s(r.subscriber, "salt"), String.valueOf(r.p("oldpassword")))))
                throw new Fail(400, 6002, "The current password is wrong");
            setPassword(r.subscriber, r.need("newpassword"));
            return data(success("Password changed"));
        });
        srv.on("GET", P + "subscriber", USER, r -> data(subscriberView(r)));
        srv.on("POST", "subscriber/picture", USER, this::picture);
        srv.on("POST", "subscriber/otp", USER, r -> {
            if (!"deleteAccount".equals(r.p("otp_type"))) throw Fail.bad("Unknown otp_type");
            st.sendOtp(Store.contact(r.subscriber), 6);
            return success("OTP sent to " + Store.contact(r.subscriber));
        });
        srv.on("DELETE", "subscriber", USER, r -> {
            st.checkOtp(Store.contact(r.subscriber), r.p("otp"), 6214);
            String id = s(r.subscriber, "subscriberid");
            st.subscribers.remove(id);
            st.profiles.values().removeIf(p -> id.equals(s(p, "subscriberid")));
            st.socialIds.values().removeIf(id::equals);
            st.closeSessions(x -> id.equals(s(x, "subscriberid")));
            st.subscriptions.stream().filter(x -> id.equals(s(x, "subscriberid"))).forEach(x -> x.addProperty("planstatus", "CANCELLED"));
            return success("Account deleted");
        });
        srv.on("PUT", "subscriber/content/{objectid}/like", USER, r -> {
            if (Store.find(st.catalogue, "objectid", r.var("objectid")) == null) throw Fail.notFound("No such content");
            String type = r.need("type").toUpperCase();
            Map<String, String> byProfile = st.likes.computeIfAbsent(r.var("objectid"), k -> new HashMap<>());
            if (type.equals("LIKE") || type.equals("DISLIKE")) byProfile.put(s(r.session, "profileid"), type);
            else byProfile.remove(s(r.session, "profileid"));
            return data(success(type));
        });
        devices(srv);
        profiles(srv);
    }

    private String countryName(String code) {
        JsonObject c = Store.find(st.countries, "code", code);
        return c == null ? code : s(c, "name");
    }

    // ---- Sessions

    private Object deviceToken(Req r) throws Exception {
        String payload;
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(DEVICE_KEY_SEED.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"));
            payload = new String(c.doFinal(Base64.getDecoder().decode(new String(r.body, StandardCharsets.UTF_8).trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(400, 6061, "The device payload cannot be read");
        }
        String sha1 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(payload.getBytes(StandardCharsets.UTF_8)));
        if (!sha1.equalsIgnoreCase(r.need("raw"))) throw new Fail(400, 6061, "The device payload does not match raw");
        if (!st.providerId().equals(r.p("client_id"))) throw new Fail(400, 6062, "Unknown client_id");
        JsonObject dev = JsonParser.parseString(payload).getAsJsonObject();
        String id = s(dev, "deviceid");
        if (id == null) throw Fail.bad("deviceid is required");
        st.devices.put(id, dev);
        if ("YES".equals(r.p("resetsession"))) st.closeSessions(x -> id.equals(s(x, "deviceid")));
        return success(st.jwt(o("typ", "device", "deviceid", id, "devicetype", s(dev, "devicetype"), "deviceos", s(dev, "deviceos"),
            "devicename", s(dev, "devicename"), "providerid", st.providerId())));
    }

    /** A new session from the stored credentials (the app's TokenAuthenticator). */
    private Object refreshSession(Req r) {
        JsonObject sub = authenticate(r);
        String device = s(r.device, "deviceid");
        JsonObject d = sub.getAsJsonObject("devices").getAsJsonObject(device);
        if (d == null) throw new Fail(403, 6066, "Please log in on this device");
        Store.checkDevice(sub, device);
        String profile = r.p("profileid") == null ? s(sub, "subscriberid") : r.p("profileid");
        if (!s(sub, "subscriberid").equals(s(st.profiles.get(profile), "subscriberid"))) throw new Fail(403, 6218, "No such profile");
        if ("YES".equals(r.p("resetsession")))
            st.closeSessions(x -> device.equals(s(x, "deviceid")) && s(sub, "subscriberid").equals(s(x, "subscriberid")));
        return success(st.openSession(sub, profile, r));
    }

    /** The subscriber of the request's credentials: social token, e-mail/mobile with password or OTP. */
    private JsonObject authenticate(Req r) {
        String g = r.p("gtoken"), fb = r.p("fbtoken");
        if (g != null || fb != null) {
            String id = st.socialIds.get(g != null ? "g:" + g : "f:" + fb);
            if (id == null) throw new Fail(404, 6001, "No account for this social login, please sign up");
            return st.subscribers.get(id);
        }
        String email = r.p("email"), mobile = r.p("mobileno");
        if (email == null && mobile == null) throw Fail.bad("email or mobileno is required");
        JsonObject sub = st.subscriberBy(email, mobile);
        if (sub == null) throw new Fail(404, 6001, "No account found, please sign up");
        String who = Store.key(email != null ? email : mobile);
        if (mobile != null && r.p("password") == null) {
            if (r.p("otp") == null) {
                st.sendOtp(mobile, 4);
                throw new Fail(400, 6220, "An OTP was sent to " + mobile);
            }
            st.checkOtp(mobile, r.p("otp"), 6214);
        } else if (s(sub, "pwhash") == null || !s(sub, "pwhash").equals(Store.hash(s(sub, "salt"), r.need("password")))) {
            st.loginFailures.merge(who, 1, Integer::sum);
            throw new Fail(400, 6002, "Wrong e-mail/mobile number or password");
        }
        st.loginFailures.remove(who);
        return sub;
    }

    /** Login: after three failures a captcha must be solved first (answered as Success with captcha, no token). */
    private JsonObject login(Req r) {
        String who = r.p("email") != null ? r.p("email") : r.p("mobileno");
        if (r.p("captcha") != null) st.checkCaptcha(r.p("captcha"));
        else if (st.feature("loginCaptcha") || who != null && st.loginFailures.getOrDefault(Store.key(who), 0) >= 3)
            return o("captcha", st.newCaptcha(r));
        JsonObject sub = authenticate(r);
        st.attachDevice(sub, r.device, r);
        return success(st.openSession(sub, s(sub, "subscriberid"), r));
    }

    private JsonObject signUp(Req r) {
        captcha(r, "signupCaptcha");
        String email = r.p("email"), mobile = r.p("mobileno"), g = r.p("gtoken"), fb = r.p("fbtoken");
        String social = g != null ? "g:" + g : fb != null ? "f:" + fb : null;
        if (social != null && email == null) throw new Fail(400, 6003, "An e-mail address is required");
        if (email == null && mobile == null) throw Fail.bad("email or mobileno is required");
        if (social != null && st.socialIds.containsKey(social)) throw new Fail(409, 6004, "This social account is already registered");
        if (email != null && st.subscriberBy(email, null) != null) throw new Fail(409, 6005, "This e-mail address is already registered");
        if (mobile != null && st.subscriberBy(null, mobile) != null) throw new Fail(409, 6006, "This mobile number is already registered");
        if (email == null) {
            if (r.p("otp") == null) {
                st.sendOtp(mobile, 4);
                throw new Fail(400, 6220, "An OTP was sent to " + mobile);
            }
            st.checkOtp(mobile, r.p("otp"), 6214);
        }
        if (social == null && r.p("password") == null && email != null) throw Fail.bad("password is required");
        String id = st.id("S");
        String name = r.p("subscribername") != null ? r.p("subscribername") : (email != null ? email.replaceAll("@.*", "") : mobile);
        JsonObject sub = o("subscriberid", id, "subscribername", name, "email", email, "mobileno", mobile,
            "subscriberstatus", "ACTIVE", "gender", r.p("gender"), "dob", r.p("dob"), "country", r.p("country"),
            "subscribercountry", r.p("country"), "created", Store.now(), "mobileverified", email == null ? "YES" : "NO");
        sub.add("devices", new JsonObject());
        if (r.p("password") != null) setPassword(sub, r.p("password"));
        st.subscribers.put(id, sub);
        st.profiles.put(id, profile(id, id, name, "NO", r.p("gender"), r.p("dob"), null));
        if (social != null) st.socialIds.put(social, id);
        return success(id);
    }

    private void setPassword(JsonObject sub, String password) {
        if (password.length() < st.setting("passwordMinLength")) throw new Fail(400, 6007, "The password is too short");
        String salt = st.id("salt");
        sub.addProperty("salt", salt);
        sub.addProperty("pwhash", Store.hash(salt, password));
    }

    /** Checks the captcha when sent; when the config's feature flag asks for one it must be sent (7302). */
    private void captcha(Req r, String feature) {
        if (r.p("captcha") != null) st.checkCaptcha(r.p("captcha"));
        else if (st.feature(feature)) throw new Fail(400, 7302, "Please solve the captcha");
    }

    private String target(Req r) {
        String t = r.p("email") != null ? r.p("email") : r.p("mobileno");
        if (t == null) throw Fail.bad("email or mobileno is required");
        return t;
    }

    private JsonObject existing(Req r) {
        JsonObject sub = st.subscriberBy(r.p("email"), r.p("mobileno"));
        if (sub == null) throw new Fail(404, 6001, "No account found for " + target(r));
        return sub;
    }

    private JsonObject forgot(Req r) {
        captcha(r, "forgotPasswordCaptcha");
        existing(r);
        st.sendOtp(target(r), 4);
        return success("OTP sent");
    }

    /** Confirms an e-mail address or mobile number by its OTP; a logged-in caller gets it as their new contact. */
    private JsonObject confirm(String mobile, String email, Req r) {
        String target = email != null ? email : mobile;
        if (target == null) throw Fail.bad("email or mobileno is required");
        st.checkOtp(target, r.p("otp"), 6214);
        JsonObject owner = st.subscriberBy(email, mobile), sub = r.subscriber != null ? r.subscriber : owner;
        if (r.subscriber != null && owner != null && owner != r.subscriber)
            throw new Fail(409, email != null ? 6005 : 6006, target + " belongs to another account");
        if (sub != null) {
            sub.addProperty(email != null ? "email" : "mobileno", target);
            sub.addProperty(email != null ? "emailverified" : "mobileverified", "YES");
        }
        return success("Verified");
    }

    private JsonObject subscriberView(Req r) {
        JsonObject v = r.subscriber.deepCopy();
        for (String k : new String[]{"pwhash", "salt", "devices", "card", "pinreset"}) v.remove(k);
        v.addProperty("setpassword", r.subscriber.has("pwhash") ? "YES" : "NO");
        JsonObject p = Store.profileView(r.profile);
        for (String k : new String[]{"profileid", "profilename", "kidsmode", "profilepin", "picture"}) if (p.has(k)) v.add(k, p.get(k));
        if (v.has("dob")) v.addProperty("age", String.valueOf(age(s(v, "dob"))));
        return v;
    }

    private Object picture(Req r) {
        Part f = r.files.stream().filter(x -> x.name().equals("filename")).findFirst().orElseThrow(() -> Fail.bad("filename part is required"));
        String id = st.id("F");
        st.files.put(id, f);
        String url = st.base + "files/" + id;
        r.profile.addProperty("picture", url);
        if (s(r.profile, "profileid").equals(s(r.subscriber, "subscriberid"))) r.subscriber.addProperty("picture", url);
        return data(success(url));
    }

    // ---- Devices and pairing

    private void devices(StubServer srv) {
        srv.on("GET", "subscriber/device", USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            r.subscriber.getAsJsonObject("devices").entrySet().forEach(e -> {
                JsonObject d = e.getValue().getAsJsonObject().deepCopy();
                d.addProperty("iscurrentdevice", e.getKey().equals(s(r.session, "deviceid")) ? "YES" : "NO");
                if (r.p("archived") == null || r.p("archived").equals(s(d, "archived"))) list.add(d);
            });
            long used = r.subscriber.getAsJsonObject("devices").entrySet().stream()
                .filter(e -> !"YES".equals(s(e.getValue().getAsJsonObject(), "archived"))).count();
            JsonObject page = st.pageOrNotFound(list, r, 404);
            int limit = st.setting("deviceLimit");
            return data(o("data", page.get("data"), "maxdevicelimit", limit, "remaininglimit", Math.max(0, limit - used), "noofdeviceused", used));
        });
        srv.on("PUT", "subscriber/device/{deviceid}", USER, r -> {
            JsonObject d = r.subscriber.getAsJsonObject("devices").getAsJsonObject(r.var("deviceid"));
            if (d == null) throw Fail.notFound("No such device");
            if ("YES".equals(r.p("archived")) && !"YES".equals(s(d, "archived"))) {
                List<Long> done = st.deviceRemovals.computeIfAbsent(s(r.subscriber, "subscriberid"), k -> new ArrayList<>());
                long t = System.currentTimeMillis();
                done.removeIf(x -> x < t - 30L * 24 * 3600 * 1000);
                if (done.size() >= st.setting("deviceRemovalsPerMonth")) throw new Fail(403, 6122, "Monthly device removal limit reached");
                done.add(t);
            }
            if (r.p("devicestatus") != null) d.addProperty("devicestatus", r.p("devicestatus"));
            if (r.p("archived") != null) d.addProperty("archived", r.p("archived"));
            d.addProperty("updatedon", Store.now());
            return data(success("Device updated"));
        });
        srv.on("GET", "subscriber/device/pin", DEVICE, r -> {
            String pin;
            do pin = String.format("%06d", st.random.nextInt(1_000_000)); while (st.pins.containsKey(pin));
            JsonObject claims = r.device.deepCopy();
            if (r.p("device") != null) claims.addProperty("devicename", r.p("device"));
            st.pins.put(pin, o("device", claims, "expiry", Store.later(600)));
            return data(success(pin));
        });
        srv.on("POST", "subscriber/device/pin", USER, r -> {
            JsonObject entry = st.pins.remove(r.need("pin"));
            if (entry == null || Store.past(s(entry, "expiry"))) throw new Fail(400, 6073, "Invalid or expired PIN");
            st.attachDevice(r.subscriber, entry.getAsJsonObject("device"), null);
            return data(success("Device added"));
        });
    }

    // ---- Profiles

    private JsonObject profile(String id, String subscriberId, String name, String kids, String gender, String dob, String picture) {
        return o("profileid", id, "subscriberid", subscriberId, "profilename", name, "kidsmode", kids == null ? "NO" : kids,
            "gender", gender, "dob", dob, "age", dob == null ? 0 : age(dob), "created", Store.now(), "picture", picture);
    }

    private static int age(String dob) {
        try {
            return Period.between(LocalDate.parse(dob.substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            throw Fail.bad("dob must be yyyy-MM-dd");
        }
    }

    private JsonObject own(Req r) {
        JsonObject p = st.profiles.get(r.var("profileid"));
        if (p == null || !s(r.subscriber, "subscriberid").equals(s(p, "subscriberid"))) throw new Fail(404, 6218, "No such profile");
        return p;
    }

    private void profiles(StubServer srv) {
        srv.on("GET", P + "profile", USER, r -> {
            List<JsonObject> list = st.profilesOf(s(r.subscriber, "subscriberid")).stream().map(Store::profileView).toList();
            return data(o("totalCount", list.size(), "data", list));
        });
        srv.on("POST", P + "profile", USER, r -> {
            String sid = s(r.subscriber, "subscriberid");
            if (st.profilesOf(sid).size() >= st.config.get("defaultProfileCount").getAsInt()) throw new Fail(403, 6215, "Profile limit reached");
            String id = st.id("P");
            JsonObject p = profile(id, sid, r.need("subscribername"), r.p("kidsmode"), r.p("gender"), r.p("dob"), r.p("picture"));
            if (r.p("profilepin") != null) p.addProperty("pin", r.p("profilepin"));
            st.profiles.put(id, p);
            return data(success(id));
        });
        srv.on("PUT", P + "profile/pin", USER, r -> {
            String profileId = s(r.subscriber, "pinreset");
            if (profileId == null) throw new Fail(400, 7311, "Ask for a PIN reset first");
            st.checkOtp(Store.contact(r.subscriber), r.p("otp"), 7311);
            r.subscriber.remove("pinreset");
            st.profiles.get(profileId).addProperty("pin", r.need("profilepin"));
            return success("PIN changed");
        });
        srv.on("PUT", P + "profile/{profileid}", USER, r -> {
            JsonObject p = own(r);
            String contact = r.p("email") != null ? r.p("email") : r.p("mobileno");
            if (contact != null) {
                // A new e-mail or mobile is the account's once the OTP sent to it is confirmed (subscriber/otp/confirm).
                if (st.subscriberBy(r.p("email"), r.p("mobileno")) != null)
                    throw new Fail(409, r.p("email") != null ? 6005 : 6006, contact + " belongs to an account");
                st.sendOtp(contact, 6);
                throw new Fail(400, 6220, "An OTP was sent to " + contact);
            }
            if (r.p("subscribername") != null) p.addProperty("profilename", r.p("subscribername"));
            for (String k : new String[]{"picture", "gender", "kidsmode"}) if (r.p(k) != null) p.addProperty(k, r.p(k));
            if (r.p("dob") != null) {
                p.addProperty("dob", r.p("dob"));
                p.addProperty("age", age(r.p("dob")));
            }
            if (r.params.containsKey("profilepin")) {
                if (r.p("profilepin") == null) p.remove("pin");
                else p.addProperty("pin", r.p("profilepin"));
            }
            return data(success("Profile updated"));
        });
        srv.on("DELETE", P + "profile/{profileid}", USER, r -> {
            JsonObject p = own(r);
            if (s(p, "profileid").equals(s(r.subscriber, "subscriberid"))) throw new Fail(403, 6216, "The main profile cannot be deleted");
            st.profiles.remove(s(p, "profileid"));
            st.closeSessions(x -> s(p, "profileid").equals(s(x, "profileid")));
            return data(success("Profile deleted"));
        });
        srv.on("POST", P + "profile/{profileid}/switch", USER, r -> {
            JsonObject p = own(r);
            if (p.has("pin") && !s(p, "pin").equals(r.p("profilepin"))) throw new Fail(403, 6217, "Wrong profile PIN");
            st.closeSessions(x -> x == r.session);
            return data(success(st.openSession(r.subscriber, s(p, "profileid"), r)));
        });
        srv.on("POST", P + "profile/{profileid}/resetpin", USER, r -> {
            r.subscriber.addProperty("pinreset", s(own(r), "profileid"));
            st.sendOtp(Store.contact(r.subscriber), 6);
            return success("OTP sent to " + Store.contact(r.subscriber));
        });
    }
}
