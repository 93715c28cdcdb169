/*
 * Backend stand-in (see BackendServer): coupons, carts and payments. A cart prices its lines
 * (kredits of the velmeren card, or adult and child credits of a pass) and applies coupons that
 * are active on the day (percentage or fixed benefits). Paying a cart whose total is zero
 * completes it and funds the wallet. A card charge is billing, which this stand-in does not do:
 * it is refused as unpaid unless a test has called BackendServer.approveCardCharges(true).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts.User;
import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

final class Purchases {

    /** A cart as app.model.CartResponse reads it. */
    static final class Cart {
        List<JsonObject> cartLines = new ArrayList<>();
        List<String> coupons = new ArrayList<>();
        String created;
        String finalAmount;
        String finalAmountCurrency;
        String id;
        boolean isProcessed;
        String modified;
        String owner;
        String totalAmount;
        String totalAmountCurrency;
        String totalSavings;
        String totalSavingsCurrency;
        transient User user;
        transient BigDecimal total = BigDecimal.ZERO;
    }

    /** A completed payment as app.model.CardPaymentResponse reads it. */
    static final class Payment {
        String id;
        String cart;
        String orderId;
        String amount;
        String amountCurrency;
        List<Map<String, Object>> userPasses;
        String created;
        int adultExtraKredits;
        int childExtraKredits;
    }

    private final Catalogue catalogue;
    private final Accounts accounts;
    private final Map<String, Cart> carts = new LinkedHashMap<>();
    private final Map<User, List<Map<String, Object>>> userPasses = new LinkedHashMap<>();
    volatile boolean chargesApproved;

    Purchases(Catalogue catalogue, Accounts accounts) {
        this.catalogue = catalogue;
        this.accounts = accounts;
    }

    void register(BackendServer server) {
        server.route("GET", "coupon", false, r -> coupon(r.query("search"), "search"));
        server.route("POST", "carts", true, this::createCart);
        server.route("POST", "payments/card/intent", true, this::createIntent);
        server.route("POST", "payments/card", true, this::pay);
        server.route("GET", "user-passes", true, this::passes);
    }

    // ── Coupons ──────────────────────────────────────────────────────────────────────────────

    /** The coupon with this code or id, if it is active and today is within its dates. */
    private JsonObject coupon(String codeOrId, String field) {
        if (codeOrId == null || codeOrId.isBlank()) throw ApiError.field(field, "A coupon code is required.");
        for (JsonObject coupon : catalogue.coupons) {
            if (codeOrId.trim().equalsIgnoreCase(Catalogue.string(coupon, "code")) || codeOrId.equals(Catalogue.id(coupon))) {
                Instant now = Instant.now();
                boolean started = BackendServer.parseTimestamp(Catalogue.string(coupon, "start_datetime")).isBefore(now);
                boolean ended = BackendServer.parseTimestamp(Catalogue.string(coupon, "end_datetime")).isBefore(now);
                if (!Catalogue.flag(coupon, "is_active") || !started || ended) {
                    throw new ApiError(400, "coupon_not_active", "This coupon is not active.", field);
                }
                return coupon;
            }
        }
        throw new ApiError(404, "not_found", "No coupon with the code " + codeOrId.trim() + ".", field);
    }

    /** What the coupon takes off [amount]: a Percentage benefit's share of it, or a fixed value. */
    private static BigDecimal discount(JsonObject coupon, BigDecimal amount) {
        BigDecimal discount = BigDecimal.ZERO;
        for (JsonElement element : coupon.getAsJsonArray("benefits")) {
            JsonObject benefit = element.getAsJsonObject();
            BigDecimal value = benefit.get("value").getAsBigDecimal();
            discount = discount.add("Percentage".equals(Catalogue.string(benefit, "benefit_type"))
                    ? amount.multiply(value).divide(BigDecimal.valueOf(100)) : value);
        }
        return discount;
    }

    // ── Carts ────────────────────────────────────────────────────────────────────────────────

    private synchronized Object createCart(Request request) {
        JsonObject body = request.json();
        JsonArray lines = body.has("cart_lines") && body.get("cart_lines").isJsonArray() ? body.getAsJsonArray("cart_lines") : null;
        if (lines == null || lines.isEmpty()) throw ApiError.field("cart_lines", "A cart needs at least one line.");
        Cart cart = new Cart();
        String currency = Catalogue.string(catalogue.card, "kredit_cost_currency");
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            String cardId = Accounts.text(line, "velmeren_card");
            String passId = Accounts.text(line, "velmeren_pass");
            int adults = optionalCount(line, "adult_quantity");
            int children = optionalCount(line, "child_quantity");
            JsonObject priced = new JsonObject();
            if (!cardId.isEmpty()) {
                if (!cardId.equals(Catalogue.id(catalogue.card)) || !Catalogue.flag(catalogue.card, "is_active")) {
                    throw ApiError.field("velmeren_card", "No active velmeren card with id " + cardId + ".");
                }
                int kredits = optionalCount(line, "velmeren_kredit_quantity");
                if (kredits < 1) throw ApiError.field("velmeren_kredit_quantity", "At least one kredit must be bought.");
                cart.total = cart.total.add(catalogue.card.get("kredit_cost").getAsBigDecimal().multiply(BigDecimal.valueOf(kredits)));
                priced.addProperty("velmeren_card", cardId);
                priced.addProperty("velmeren_kredit_quantity", kredits);
                priced.add("velmeren_card_obj", catalogue.card);
            } else if (!passId.isEmpty()) {
                JsonObject pass = catalogue.passes.get(passId);
                if (pass == null || !Catalogue.flag(pass, "is_active")) throw ApiError.field("velmeren_pass", "No active pass with id " + passId + ".");
                if (adults + children < 1) throw ApiError.field("adult_quantity", "At least one credit must be bought.");
                cart.total = cart.total
                        .add(pass.get("adult_cost").getAsBigDecimal().multiply(BigDecimal.valueOf(adults)))
                        .add(pass.get("child_cost").getAsBigDecimal().multiply(BigDecimal.valueOf(children)));
                currency = Catalogue.string(pass, "adult_cost_currency");
                priced.addProperty("velmeren_pass", passId);
            } else {
                throw ApiError.field("cart_lines", "Each line needs a velmeren_card or a velmeren_pass.");
            }
            priced.addProperty("adult_quantity", adults);
            priced.addProperty("child_quantity", children);
            cart.cartLines.add(priced);
        }
        BigDecimal savings = BigDecimal.ZERO;
        if (body.has("coupons") && body.get("coupons").isJsonArray()) {
            for (JsonElement code : body.getAsJsonArray("coupons")) {
                JsonObject coupon = coupon(code.getAsString(), "coupons");
                cart.coupons.add(Catalogue.id(coupon));
                savings = savings.add(discount(coupon, cart.total));
            }
        }
        savings = savings.min(cart.total);
        cart.id = BackendServer.newId();
        cart.user = request.user;
        cart.owner = request.user.id;
        cart.created = cart.modified = BackendServer.now();
        cart.totalAmount = BackendServer.money(cart.total);
        cart.totalSavings = BackendServer.money(savings);
        cart.total = cart.total.subtract(savings);
        cart.finalAmount = BackendServer.money(cart.total);
        cart.totalAmountCurrency = cart.totalSavingsCurrency = cart.finalAmountCurrency = currency;
        carts.put(cart.id, cart);
        return new BackendServer.Reply(201, cart);
    }

    private static int optionalCount(JsonObject line, String key) {
        JsonElement value = line.get(key);
        return value == null || value.isJsonNull() ? 0 : Accounts.count(line, key);
    }

    private Cart openCart(Request request, String cartId) {
        Cart cart = cartId == null ? null : carts.get(cartId);
        if (cart == null || cart.user != request.user) throw ApiError.field("cart", "No cart with id " + cartId + ".");
        if (cart.isProcessed) throw ApiError.field("cart", "This cart has already been paid.");
        return cart;
    }

    // ── Payments ─────────────────────────────────────────────────────────────────────────────

    private synchronized Object createIntent(Request request) {
        Cart cart = openCart(request, Accounts.text(request.json(), "cart"));
        Map<String, Object> intent = new LinkedHashMap<>();
        intent.put("id", "pi_" + BackendServer.hex(12));
        intent.put("client_secret", "pi_secret_" + BackendServer.hex(12));
        intent.put("cart", cart.id);
        intent.put("amount", cart.finalAmount);
        intent.put("currency", cart.finalAmountCurrency);
        intent.put("status", "requires_payment_method");
        return intent;
    }

    private synchronized Object pay(Request request) {
        Map<String, String> form = request.form();
        Cart cart = openCart(request, form.get("cart"));
        if (cart.total.signum() > 0) {
            String token = form.get("stripe_token");
            if (token == null || token.isBlank()) throw ApiError.field("stripe_token", "A card token is required.");
            if (!chargesApproved) throw new ApiError(402, "card_declined", "Your card was declined.", null);
        }
        return complete(cart);
    }

    /** Marks the cart paid, funds the wallet with its kredits, and issues pass credits. */
    private Payment complete(Cart cart) {
        cart.isProcessed = true;
        cart.modified = BackendServer.now();
        Payment payment = new Payment();
        int kredits = 0;
        int adults = 0;
        int children = 0;
        List<Map<String, Object>> passes = userPasses.computeIfAbsent(cart.user, u -> new ArrayList<>());
        List<Map<String, Object>> issued = new ArrayList<>();
        for (JsonObject line : cart.cartLines) {
            int lineAdults = line.get("adult_quantity").getAsInt();
            int lineChildren = line.get("child_quantity").getAsInt();
            if (line.has("velmeren_card")) {
                kredits += line.get("velmeren_kredit_quantity").getAsInt();
                adults += lineAdults;
                children += lineChildren;
            } else {
                JsonObject pass = catalogue.passes.get(line.get("velmeren_pass").getAsString());
                for (int i = 0; i < lineAdults + lineChildren; i++) issued.add(userPass(pass, i < lineAdults));
            }
        }
        passes.addAll(issued);
        accounts.fund(cart.user, kredits);
        payment.id = BackendServer.newId();
        payment.cart = cart.id;
        payment.orderId = BackendServer.digits(16);
        payment.amount = cart.finalAmount;
        payment.amountCurrency = cart.finalAmountCurrency;
        payment.userPasses = issued;
        payment.created = cart.modified;
        // Of the kredits bought, those each person brings with them (the card's per-person counts).
        payment.adultExtraKredits = adults * catalogue.card.get("adult_kredit_count").getAsInt();
        payment.childExtraKredits = children * catalogue.card.get("child_kredit_count").getAsInt();
        return payment;
    }

    /** One adult or child credit of a pass, as app.model.RedeemablePass reads it. */
    private static Map<String, Object> userPass(JsonObject pass, boolean adult) {
        Map<String, Object> credit = new LinkedHashMap<>();
        credit.put("id", BackendServer.newId());
        credit.put("created", BackendServer.now());
        credit.put("redeem_id", BackendServer.digits(12));
        credit.put("pass_name", Catalogue.string(pass, "name"));
        credit.put("pass_adult_cost", Catalogue.string(pass, "adult_cost"));
        credit.put("pass_child_cost", Catalogue.string(pass, "child_cost"));
        credit.put("pass_city", Catalogue.string(pass.getAsJsonObject("city"), "name"));
        credit.put("is_adult", adult);
        credit.put("is_active", true);
        credit.put("pass_is_time_constrained", Catalogue.flag(pass, "is_time_constrained"));
        credit.put("pass_time_validity", pass.get("time_validity").getAsInt());
        credit.put("pass_venue_validity", pass.get("venue_validity").getAsInt());
        credit.put("attraction_redemptions", new ArrayList<>());
        credit.put("restaurant_redemptions", new ArrayList<>());
        credit.put("activated_on", null);
        return credit;
    }

    private synchronized Object passes(Request request) {
        Boolean adult = request.queryBoolean("is_adult");
        List<Map<String, Object>> own = new ArrayList<>(userPasses.getOrDefault(request.user, List.of()));
        if (adult != null) own.removeIf(credit -> !adult.equals(credit.get("is_adult")));
        return BackendServer.page(request, own, 30);
    }
}
