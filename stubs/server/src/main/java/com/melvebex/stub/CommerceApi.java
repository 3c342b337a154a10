/*
 * Registers the commerce routes on the server in the constructor, and every handler reads and
 * changes the shared Store collections. A purchase or a paid subscription adds an UNPAID bill and
 * a PENDING record, paymentInit ties a PENDING payment to one of the caller's unpaid bills, and
 * Store.pay later marks all of them PAID and starts them. The POST handlers run their precheck
 * first, so a conflict throws a Fail with a numeric code before anything is stored. Ticket
 * messages live in a "messages" array, which ticketView strips and replaces with comment and
 * attachment counts.
 */
package com.melvebex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvebex.stub.StubServer.Fail;
import com.melvebex.stub.StubServer.Part;
import com.melvebex.stub.StubServer.Raw;
import com.melvebex.stub.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static com.melvebex.stub.StubServer.Auth.DEVICE;
import static com.melvebex.stub.StubServer.Auth.PUBLIC;
import static com.melvebex.stub.StubServer.Auth.USER;
import static com.melvebex.stub.Store.data;
import static com.melvebex.stub.Store.o;
import static com.melvebex.stub.Store.s;
import static com.melvebex.stub.Store.success;

/**
 * Availability and purchases, plans and subscriptions, bills, the payment gateway stand-in (a payment stays unpaid until
 * StubServer.markPaid), DRM tokens and support tickets (AvailabiltyApi, PurchaseApi, PlanApi, SubscriptionApi, BillApi,
 * PaymentApi, DrmApi, TicketApi).
 */
final class CommerceApi {

    private static final String P = "subscriberv2/v1/";
    private static final Map<String, Long> INTERVAL_DAYS = Map.of("DAY", 1L, "WEEK", 7L, "MONTH", 30L, "QUARTER", 91L, "HALFYEAR", 182L, "YEAR", 365L);
    private final Store st;

    CommerceApi(StubServer srv, Store st) {
        this.st = st;
        srv.on("GET", "availability", DEVICE, r -> st.page(Store.filter(Store.list(st.availability), r), r));
        srv.on("GET", "subscriber/availability", USER, r -> st.page(Store.filter(Store.list(st.availability), r), r));
        srv.on("GET", "availability/{availabilityid}", DEVICE, r -> availability(r.var("availabilityid")));
        srv.on("GET", "subscriber/purchase", USER, r -> st.pageOrNotFound(mine(st.purchases, r).stream()
            .filter(x -> "PAID".equals(s(x, "status"))).toList(), r, 404));
        srv.on("GET", P + "purchase/precheck", USER, this::purchaseCheck);
        srv.on("POST", P + "purchase", USER, this::purchase);
        srv.on("GET", P + "plan", DEVICE, r -> st.page(Store.filter(Store.list(st.plans), r).stream().map(x -> Store.localize(x, r.lang())).toList(), r));
        srv.on("GET", P + "subscription/precheck", USER, this::subscriptionCheck);
        srv.on("POST", P + "subscription", USER, this::subscribe);
        srv.on("PUT", P + "subscription/{planid}", USER, this::updateSubscription);
        srv.on("GET", "subscriber/plan", USER, r -> st.pageOrNotFound(Store.filter(mine(st.subscriptions, r), r).stream()
            .map(x -> Store.localize(x, r.lang())).toList(), r, 404));
        srv.on("GET", "subscriber/bill", USER, r -> st.pageOrNotFound(mine(st.bills, r), r, 404));
        srv.on("GET", P + "gateway", USER, r -> {
            JsonObject plan = r.p("planid") == null ? null : plan(r.p("planid"));
            return data(Store.list(st.gateways).stream().filter(g -> plan == null || Store.has(plan, "paymentoptions", s(g, "gatewayid"))).toList());
        });
        srv.on("POST", P + "payment/{gatewayid}/init", USER, this::paymentInit);
        srv.on("GET", P + "payment/carddetails", USER, r -> {
            st.checkCaptcha(r.need("captcha"));
            if (!r.subscriber.has("card")) throw Fail.notFound("No card is saved");
            return o("carddetails", r.subscriber.get("card"));
        });
        srv.on("GET", P + "payment/{paymentid}", USER, r -> status(payment(r.var("paymentid"), r)));
        srv.on("POST", P + "payment/reference/{referenceid}", USER, r -> status(payment(r.var("referenceid"), r)));
        srv.on("POST", P + "payment/inapp/confirm", USER, this::confirmInApp);
        srv.on("POST", P + "payment/{gatewayid}/telco", USER, r -> {
            JsonObject p = st.payments.values().stream().filter(x -> r.var("gatewayid").equals(s(x, "gatewayid"))
                && s(r.subscriber, "subscriberid").equals(s(x, "subscriberid")) && "PENDING".equals(s(x, "paymentstatus")))
                .reduce((a, b) -> b).orElseThrow(() -> Fail.notFound("No pending payment on this gateway"));
            // The code is checked; the carrier's billing is not reached, so the payment stays as it is (paid by markPaid alone).
            st.checkOtp(Store.contact(r.subscriber), r.p("code"), 6214);
            return success(s(p, "paymentstatus"));
        });
        srv.on("GET", "gateway/{referenceid}", PUBLIC, r -> {
            JsonObject p = st.payments.get(r.var("referenceid"));
            if (p == null) throw Fail.notFound("No such payment");
            String paid = "PAID".equals(s(p, "paymentstatus")) ? "PAID" : "UNPAID";
            String html = "<html><body><h1>Payment gateway (stand-in)</h1><p>Reference " + s(p, "referenceid") + ": " + p.get("amount")
                + " " + s(p, "currency") + "</p><p id=\"status\">" + paid + "</p></body></html>";
            return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        srv.on("GET", "drm/v1/token", DEVICE, this::drmToken);
        tickets(srv);
    }

    private List<JsonObject> mine(List<JsonObject> all, Req r) {
        String id = s(r.subscriber, "subscriberid");
        List<JsonObject> l = new ArrayList<>(all.stream().filter(x -> id.equals(s(x, "subscriberid"))).toList());
        java.util.Collections.reverse(l);
        return l;
    }

    private JsonObject availability(String id) {
        JsonObject a = Store.find(st.availability, "availabilityid", id);
        if (a == null) throw Fail.notFound("No such availability: " + id);
        return a;
    }

    private JsonObject plan(String id) {
        JsonObject p = Store.find(st.plans, "planid", id);
        if (p == null) throw new Fail(404, 6501, "No such plan: " + id);
        return p;
    }

    /** Amount, discount and final amount of price after couponId (6401 for an unknown coupon). */
    private JsonObject price(double amount, String currency, String couponId) {
        double discount = 0;
        if (couponId != null) {
            JsonObject c = st.coupons.getAsJsonObject(couponId.toUpperCase());
            if (c == null) throw new Fail(400, 6401, "Invalid coupon code");
            discount = c.has("percent") ? amount * c.get("percent").getAsDouble() / 100 : Math.min(amount, c.get("amount").getAsDouble());
        }
        discount = Math.round(discount * 100) / 100.0;
        return o("amount", amount, "discount", discount, "finalamount", Math.round((amount - discount) * 100) / 100.0, "currency", currency, "couponid", couponId);
    }

    private JsonObject bill(Req r, double amount, String currency, String planId, long days) {
        JsonObject b = o("billid", st.id("BILL"), "subscriberid", s(r.subscriber, "subscriberid"), "amount", amount, "currency", currency,
            "billstatus", "UNPAID", "billfrom", Store.now(), "billto", Store.later(days * 86400), "planid", planId);
        st.bills.add(b);
        return b;
    }

    // ---- Purchases

    private JsonObject purchaseCheck(Req r) {
        JsonObject c = Store.find(st.catalogue, "objectid", r.need("objectid")), a = availability(r.need("availabilityid"));
        if (c == null) throw Fail.notFound("No such content");
        if (!Set.of("PAID", "RENTAL").contains(s(a, "pricemodel"))) throw new Fail(400, 6403, "This availability is not for sale");
        boolean packaged = c.has("listDetails") && c.getAsJsonArray("listDetails").asList().stream()
            .anyMatch(p -> Store.has(p.getAsJsonObject(), "availabilityset", s(a, "availabilityid")));
        if (!packaged) throw Fail.notFound("This content is not sold under this availability");
        if (st.entitled(r.subscriber, a, s(c, "objectid"))) throw new Fail(409, 6402, "Already purchased");
        JsonObject pc = a.getAsJsonArray("priceclassdetail").asList().stream().map(JsonElement::getAsJsonObject)
            .filter(x -> r.p("priceclassid") == null || r.p("priceclassid").equals(s(x, "priceclassid"))).findFirst()
            .orElseThrow(() -> Fail.bad("No such priceclassid"));
        // A price class holds minor units (paise, cents); a purchase's amounts are in major units (rupees, dollars).
        JsonObject info = price(pc.get("price").getAsDouble() / 100, s(pc, "currency"), r.p("couponid"));
        info.addProperty("objectid", s(c, "objectid"));
        info.addProperty("availabilityid", s(a, "availabilityid"));
        info.addProperty("priceclassid", s(pc, "priceclassid"));
        return info;
    }

    private JsonObject purchase(Req r) {
        JsonObject info = purchaseCheck(r);
        String id = st.id("PUR");
        JsonObject b = bill(r, info.get("finalamount").getAsDouble(), s(info, "currency"), null, 0);
        JsonObject rec = info.deepCopy();
        rec.addProperty("purchaseid", id);
        rec.addProperty("subscriberid", s(r.subscriber, "subscriberid"));
        rec.addProperty("status", "PENDING");
        rec.addProperty("billid", s(b, "billid"));
        st.purchases.add(rec);
        info.addProperty("purchaseid", id);
        return info;
    }

    // ---- Subscriptions

    private JsonObject running(Req r, String planId, Set<String> states) {
        return mine(st.subscriptions, r).stream().filter(x -> planId.equals(s(x, "planid")) && states.contains(s(x, "planstatus"))
            && !Store.past(s(x, "nextbilling"))).findFirst().orElse(null);
    }

    private JsonObject subscriptionCheck(Req r) {
        JsonObject plan = plan(r.need("planid"));
        String purpose = r.p("transactionpurpose") == null ? "SUBSCRIPTION" : r.p("transactionpurpose");
        if (purpose.equals("SUBSCRIPTION") && running(r, s(plan, "planid"), Set.of("ACTIVE", "ONTRIAL")) != null)
            throw new Fail(409, 6502, "You already have this plan");
        if (purpose.equals("RENEW") && mine(st.bills, r).stream().noneMatch(b -> Objects.equals(r.p("billid"), s(b, "billid")) && "UNPAID".equals(s(b, "billstatus"))))
            throw new Fail(400, 6504, "No unpaid bill " + r.p("billid"));
        JsonObject x = price(plan.get("amount").getAsDouble(), s(plan, "currency"), r.p("couponid"));
        int trial = Integer.parseInt(s(plan, "trialperioddays") == null ? "0" : s(plan, "trialperioddays"));
        long days = trial > 0 ? trial : INTERVAL_DAYS.get(s(plan, "planinterval"));
        for (String k : new String[]{"planid", "planname", "plantype", "planinterval", "trialperioddays"}) if (plan.has(k)) x.add(k, plan.get(k));
        x = Store.localize(x, r.lang());
        x.addProperty("amount", String.valueOf(plan.get("amount").getAsInt()));
        x.addProperty("totalamount", plan.get("amount").getAsInt());
        x.addProperty("planstartdate", Store.now());
        x.addProperty("nextbilling", Store.later(days * 86400));
        x.addProperty("subscriptionstatus", "NEW");
        x.addProperty("subscriberid", s(r.subscriber, "subscriberid"));
        x.addProperty("transactionpurpose", purpose);
        x.add("plandetails", StubServer.array(List.of(o("planid", s(plan, "planid"), "planname", x.get("planname"), "amount", x.get("finalamount")))));
        return x;
    }

    /** A trial or free plan starts at once; a paid one waits (PENDING) for the payment of its bill. */
    private JsonObject subscribe(Req r) {
        JsonObject x = subscriptionCheck(r), plan = plan(s(x, "planid"));
        if (s(x, "transactionpurpose").equals("RENEW")) {
            x.addProperty("billid", r.p("billid"));
            x.addProperty("subscriptionstatus", "PENDING");
            return x;
        }
        JsonObject rec = plan.deepCopy();
        rec.addProperty("subscriberid", s(r.subscriber, "subscriberid"));
        rec.addProperty("couponid", r.p("couponid"));
        rec.addProperty("availabilityid", r.p("availabilityid"));
        rec.addProperty("clientcancancel", "YES");
        rec.addProperty("clientcanreactivate", "YES");
        st.subscriptions.removeIf(o -> o != rec && s(r.subscriber, "subscriberid").equals(s(o, "subscriberid"))
            && s(plan, "planid").equals(s(o, "planid")) && "PENDING".equals(s(o, "planstatus")));
        if (x.get("finalamount").getAsDouble() == 0 || "TRIAL".equals(s(plan, "plantype"))) {
            startPeriod(rec);
            if ("TRIAL".equals(s(plan, "plantype"))) {
                rec.addProperty("planstatus", "ONTRIAL");
                rec.addProperty("subscriptionstatus", "ONTRIAL");
                rec.addProperty("nextbilling", s(x, "nextbilling"));
            }
        } else {
            JsonObject b = bill(r, x.get("finalamount").getAsDouble(), s(x, "currency"), s(plan, "planid"), INTERVAL_DAYS.get(s(plan, "planinterval")));
            rec.addProperty("billid", s(b, "billid"));
            rec.addProperty("planstatus", "PENDING");
            rec.addProperty("subscriptionstatus", "PENDING");
            x.addProperty("billid", s(b, "billid"));
        }
        st.subscriptions.add(rec);
        x.addProperty("subscriptionstatus", s(rec, "subscriptionstatus"));
        return x;
    }

    /** The paid period of a subscription starts now. */
    static void startPeriod(JsonObject x) {
        long days = INTERVAL_DAYS.getOrDefault(s(x, "planinterval"), 30L);
        x.addProperty("planstatus", "ACTIVE");
        x.addProperty("subscriptionstatus", "ACTIVE");
        x.addProperty("planstartdate", Store.now());
        x.addProperty("nextbilling", Store.later(days * 86400));
    }

    private Object updateSubscription(Req r) {
        String want = r.need("planstatus");
        JsonObject x = running(r, r.var("planid"), Set.of("ACTIVE", "ONTRIAL", "CANCELLED"));
        if (x == null) throw new Fail(404, 6503, "You have no running subscription of this plan");
        if (want.equals("CANCELLED") && !"CANCELLED".equals(s(x, "planstatus"))) {
            x.addProperty("planstatus", "CANCELLED");
            x.addProperty("subscriptionstatus", "CANCELLED");
            if (r.p("comment") != null) x.addProperty("comment", r.p("comment"));
        } else if (want.equals("ACTIVE") && "CANCELLED".equals(s(x, "planstatus"))) {
            x.addProperty("planstatus", "ACTIVE");
            x.addProperty("subscriptionstatus", "ACTIVE");
        } else {
            throw Fail.bad("Cannot change a " + s(x, "planstatus") + " subscription to " + want);
        }
        return success(want);
    }

    // ---- Payments

    private Object paymentInit(Req r) {
        JsonObject g = Store.find(st.gateways, "gatewayid", r.var("gatewayid"));
        if (g == null) throw new Fail(404, 6405, "No such payment gateway");
        JsonObject body = r.json == null ? new JsonObject() : r.json, sub = body.getAsJsonObject("subscription"), pur = body.getAsJsonObject("purchase");
        String billId = r.p("billid");
        if (billId == null && sub != null) billId = s(sub, "billid");
        if (billId == null && pur != null) {
            String pid = s(pur, "purchaseid");
            billId = st.purchases.stream().filter(x -> Objects.equals(pid, s(x, "purchaseid"))).map(x -> s(x, "billid")).findFirst().orElse(null);
        }
        if (billId == null && sub != null) {
            JsonObject pending = mine(st.subscriptions, r).stream().filter(x -> Objects.equals(s(sub, "planid"), s(x, "planid"))
                && "PENDING".equals(s(x, "planstatus"))).findFirst().orElse(null);
            billId = s(pending, "billid");
        }
        String id = billId;
        JsonObject bill = mine(st.bills, r).stream().filter(b -> Objects.equals(id, s(b, "billid")) && "UNPAID".equals(s(b, "billstatus")))
            .findFirst().orElseThrow(() -> new Fail(400, 6404, "Nothing to pay: no unpaid bill"));
        String ref = st.id("REF"), paymentId = st.id("");
        JsonObject p = o("paymentid", paymentId, "referenceid", ref, "subscriberid", s(r.subscriber, "subscriberid"), "gatewayid", s(g, "gatewayid"),
            "billid", s(bill, "billid"), "amount", bill.get("amount"), "currency", s(bill, "currency"), "paymentstatus", "PENDING", "created", Store.now());
        st.purchases.stream().filter(x -> s(bill, "billid").equals(s(x, "billid"))).forEach(x -> p.addProperty("purchaseid", s(x, "purchaseid")));
        st.payments.put(ref, p);
        JsonObject out = o("referenceid", ref, "paymentid", paymentId, "paymenturl", st.base + "gateway/" + ref);
        if ("TELCO".equals(s(g, "type"))) st.sendOtp(Store.contact(r.subscriber), 6);
        if ("INAPP".equals(s(g, "type"))) {
            out.add("referencedata", o("subscriberid", s(r.subscriber, "subscriberid"), "paymentid", Long.parseLong(paymentId),
                "providerid", st.providerId(), "amount", bill.get("amount").getAsString(), "currency", s(bill, "currency"),
                "gwprovider", s(g, "gatewayid"), "subscribername", s(r.subscriber, "subscribername"), "email", s(r.subscriber, "email"),
                "mobileno", s(r.subscriber, "mobileno"), "transactionpurpose", r.p("transactionpurpose"), "planid", s(bill, "planid"),
                "confirmurl", st.base + StubServer.END_POINT + "/" + P + "payment/inapp/confirm"));
        }
        // A card gateway: the card form sends its token back with this credential as the charge id.
        if ("CARD".equals(s(g, "type")))
            out.add("referencedata", o("gwprovider", s(g, "gatewayid"), "planid", s(bill, "planid")));
        // A gateway with a page of its own (WEB): the page the subscriber pays on, named by the gateway's provider.
        if ("WEB".equals(s(g, "type")))
            out.add("referencedata", o("gwprovider", s(g, "gatewayid"), "paymenturl", st.base + "gateway/" + ref, "planid", s(bill, "planid")));
        return out;
    }

    private JsonObject payment(String refOrId, Req r) {
        JsonObject p = st.payments.get(refOrId);
        if (p == null) p = st.payments.values().stream().filter(x -> refOrId.equals(s(x, "paymentid"))).findFirst().orElse(null);
        if (p == null || !s(r.subscriber, "subscriberid").equals(s(p, "subscriberid"))) throw Fail.notFound("No such payment");
        return p;
    }

    private static JsonObject status(JsonObject p) { return o("paymentid", s(p, "paymentid"), "paymentstatus", s(p, "paymentstatus")); }

    /** A store receipt can serve one account only (3111 names the other account); the store itself is not asked, so the payment stays as it is. */
    private Object confirmInApp(Req r) {
        JsonObject p = payment(r.need("referenceid"), r);
        String receipt = r.need("receipt"), owner = st.receipts.putIfAbsent(receipt, s(r.subscriber, "subscriberid"));
        if (owner != null && !owner.equals(s(r.subscriber, "subscriberid"))) {
            JsonObject other = st.subscribers.get(owner);
            throw new Fail(409, 3111, "This store purchase belongs to another account", o("email", s(other, "email"),
                "mobileno", s(other, "mobileno"), "externalogin", s(other, "email") != null ? "EMAIL" : "MOBILE"));
        }
        return status(p);
    }

    /** A DRM token for one package of a content the caller may play (offline YES: for download, logged in only). */
    private Object drmToken(Req r) {
        JsonObject c = Store.find(st.catalogue, "objectid", r.need("objectid")), a = availability(r.need("availabilityid"));
        if (c == null) throw Fail.notFound("No such content");
        boolean offline = "YES".equals(r.p("offline"));
        if (offline && r.subscriber == null) throw new Fail(403, 6066, "Please log in to download");
        if (!st.entitled(r.subscriber, a, s(c, "objectid"))) throw new Fail(403, 6301, "Not entitled to play this content");
        return data(success(st.jwt(o("typ", "drm", "objectid", s(c, "objectid"), "packageid", r.p("packageid"), "drmscheme", r.p("drmscheme"),
            "availabilityid", s(a, "availabilityid"), "offline", offline ? "YES" : "NO", "deviceid", s(r.device, "deviceid"),
            "subscriberid", s(r.subscriber, "subscriberid")))));
    }

    // ---- Tickets

    private void tickets(StubServer srv) {
        srv.on("GET", P + "ticket", USER, r -> {
            String status = r.p("requeststatus");
            List<JsonObject> list = mine(st.tickets, r).stream().filter(t -> status == null || status.equals("ALL") || status.equals(s(t, "requeststatus")))
                .sorted(Comparator.comparing((JsonObject t) -> s(t, "updatedon")).reversed()).map(this::ticketView).toList();
            return st.pageOrNotFound(list, r, 7508);
        });
        srv.on("GET", P + "ticket/{requestid}", USER, r -> {
            JsonObject t = ticket(r), v = ticketView(t);
            List<JsonElement> messages = new ArrayList<>(t.getAsJsonArray("messages").asList());
            java.util.Collections.reverse(messages);
            v.add("data", StubServer.array(messages));
            return v;
        });
        srv.on("POST", P + "ticket", USER, r -> {
            String category = r.need("category");
            if (st.config.getAsJsonArray("ticketCategories").asList().stream().noneMatch(x -> category.equals(s(x.getAsJsonObject(), "apiCategory"))))
                throw Fail.bad("Unknown ticket category " + category);
            String id = st.id("REQ");
            JsonObject t = o("requestid", id, "subscriberid", s(r.subscriber, "subscriberid"), "title", r.need("title"), "category", category,
                "requeststatus", "OPEN", "updatedon", Store.now());
            t.add("messages", new com.google.gson.JsonArray());
            st.tickets.add(t);
            comment(t, r);
            return data(success(id));
        });
        srv.on("POST", P + "ticket/{requestid}/comment", USER, r -> {
            JsonObject t = ticket(r);
            if ("CLOSED".equals(s(t, "requeststatus"))) throw Fail.bad("This ticket is closed");
            comment(t, r);
            return data(success("Comment added"));
        });
    }

    private JsonObject ticket(Req r) {
        return mine(st.tickets, r).stream().filter(t -> r.var("requestid").equals(s(t, "requestid"))).findFirst()
            .orElseThrow(() -> Fail.notFound("No such ticket"));
    }

    private JsonObject ticketView(JsonObject t) {
        JsonObject v = t.deepCopy();
        v.remove("messages");
        v.remove("subscriberid");
        List<JsonElement> m = t.getAsJsonArray("messages").asList();
        v.addProperty("commentcount", m.size());
        v.addProperty("attachmentcount", m.stream().mapToInt(x -> x.getAsJsonObject().getAsJsonArray("documents").size()).sum());
        return v;
    }

    private void comment(JsonObject t, Req r) {
        List<JsonObject> docs = new ArrayList<>();
        for (Part f : r.files) {
            String id = st.id("F");
            st.files.put(id, f);
            docs.add(o("filename", f.filename(), "filetype", f.type(), "fileurl", st.base + "files/" + id));
        }
        if (r.p("message") == null && docs.isEmpty()) throw Fail.bad("message is required");
        t.getAsJsonArray("messages").add(o("messageid", st.id("MSG"), "message", r.p("message"), "messagedate", Store.now(),
            "updatedby", s(r.subscriber, "subscriberid"), "updatedbyname", s(r.subscriber, "subscribername"), "documents", docs));
        t.addProperty("updatedon", Store.now());
    }
}
