/*
 * Backend stand-in (see BackendServer): accounts and wallets. Register (with field errors),
 * log in with a password check, tokens on the "Authorization: Token ..." header, log out,
 * "accounts", and each user's wallet: people, kredit balance, first usage and expiry.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

final class Accounts {

    static final int MIN_PASSWORD_LENGTH = 8;
    private static final Duration TOKEN_LIFETIME = Duration.ofDays(30);
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** A user as "accounts" and AuthResponse.user show it. */
    static final class User {
        String dateJoined;
        String email;
        String firstName;
        String id;
        boolean isActive = true;
        String lastName;
        String phoneNumber = "";
        transient byte[] salt;
        transient byte[] passwordHash;
        transient Wallet wallet;
        transient boolean hasBoughtPasses;
    }

    /** A user's wallet as "user-wallet" shows it. */
    static final class Wallet {
        String id;
        int childQuantity;
        int adultQuantity;
        String expirationDate = "";
        int kreditBalance;
        String firstUsageDate;
    }

    private record Token(User user, Instant expires) {
    }

    private final Catalogue catalogue;
    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new LinkedHashMap<>();

    Accounts(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    void register(BackendServer server) {
        server.route("POST", "auth/email", false, this::emailExists);
        server.route("POST", "auth/register", false, this::registerUser);
        server.route("POST", "auth/login", false, this::login);
        server.route("POST", "auth/logout", true, this::logout);
        server.route("GET", "accounts", true, r -> r.user);
        server.route("GET", "user-wallet", true, r -> r.user.wallet);
        server.route("PATCH", "user-wallet/{id}", true, this::updatePeople);
    }

    // ── Authentication ───────────────────────────────────────────────────────────────────────

    private synchronized Object emailExists(Request request) {
        String email = request.form().getOrDefault("email", "").trim();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("email", email);
        result.put("exists", usersByEmail.containsKey(email.toLowerCase()));
        return result;
    }

    private synchronized Object registerUser(Request request) {
        JsonObject body = request.json();
        String firstName = text(body, "first_name");
        String lastName = text(body, "last_name");
        String email = text(body, "email");
        String password = body.has("password") && !body.get("password").isJsonNull() ? body.get("password").getAsString() : "";

        ApiError errors = null;
        if (firstName.isEmpty()) errors = add(errors, "first_name", "This field may not be blank.");
        if (lastName.isEmpty()) errors = add(errors, "last_name", "This field may not be blank.");
        if (email.isEmpty()) {
            errors = add(errors, "email", "This field may not be blank.");
        } else if (!EMAIL.matcher(email).matches()) {
            errors = add(errors, "email", "Enter a valid email address.");
        } else if (usersByEmail.containsKey(email.toLowerCase())) {
            errors = add(errors, "email", "A user with this email already exists.");
        }
        if (password.length() < MIN_PASSWORD_LENGTH) {
            errors = add(errors, "password",
                    "This password is too short. It must contain at least " + MIN_PASSWORD_LENGTH + " characters.");
        }
        if (errors != null) throw errors;

        User user = new User();
        user.id = BackendServer.newId();
        user.email = email;
        user.firstName = firstName;
        user.lastName = lastName;
        user.dateJoined = BackendServer.now();
        user.salt = BackendServer.hex(16).getBytes();
        user.passwordHash = hash(password, user.salt);
        user.wallet = new Wallet();
        user.wallet.id = BackendServer.newId();
        usersByEmail.put(email.toLowerCase(), user);
        return new BackendServer.Reply(201, authResponse(user));
    }

    private synchronized Object login(Request request) {
        JsonObject body = request.json();
        String email = text(body, "email");
        String password = body.has("password") && !body.get("password").isJsonNull() ? body.get("password").getAsString() : "";
        ApiError errors = null;
        if (email.isEmpty()) errors = add(errors, "email", "This field may not be blank.");
        if (password.isEmpty()) errors = add(errors, "password", "This field may not be blank.");
        if (errors != null) throw errors;
        User user = usersByEmail.get(email.toLowerCase());
        if (user == null || !MessageDigest.isEqual(user.passwordHash, hash(password, user.salt))) {
            throw new ApiError(400, "authentication_failed", "Unable to log in with provided credentials.", null);
        }
        return authResponse(user);
    }

    private synchronized Object logout(Request request) {
        tokens.values().removeIf(token -> token.user == request.user);
        return null;
    }

    private Map<String, Object> authResponse(User user) {
        String token = BackendServer.hex(20);
        Instant expires = Instant.now().plus(TOKEN_LIFETIME);
        tokens.put(token, new Token(user, expires));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("expires", BackendServer.timestamp(expires));
        response.put("token", token);
        response.put("has_bought_passes", user.hasBoughtPasses);
        response.put("user", user);
        return response;
    }

    /** The user whose token the "Authorization: Token <token>" header carries; 401 otherwise. */
    synchronized User authenticate(String header) {
        if (header == null || !header.startsWith("Token ")) {
            throw new ApiError(401, "not_authenticated", "Authentication credentials were not provided.", null);
        }
        Token token = tokens.get(header.substring("Token ".length()).trim());
        if (token == null || token.expires.isBefore(Instant.now())) {
            throw new ApiError(401, "authentication_failed", "Invalid token.", null);
        }
        return token.user;
    }

    // ── Wallets ──────────────────────────────────────────────────────────────────────────────

    private synchronized Object updatePeople(Request request) {
        Wallet wallet = request.user.wallet;
        if (!wallet.id.equals(request.path("id"))) throw ApiError.notFound("No wallet with id " + request.path("id") + ".");
        JsonObject body = request.json();
        int adults = count(body, "adult_quantity");
        int children = count(body, "child_quantity");
        wallet.adultQuantity = adults;
        wallet.childQuantity = children;
        Map<String, Object> people = new LinkedHashMap<>();
        people.put("adult_quantity", adults);
        people.put("child_quantity", children);
        return people;
    }

    /**
     * Spends [kredits] for a visit of [adults] and [children] from [wallet] (the user's own, named by
     * [walletId] in the request): refused when the wallet has expired, has fewer people or too few
     * kredits. The first spend starts the wallet's validity: it expires the card's month_validity
     * months later when the card is month-constrained.
     */
    synchronized void spend(User user, String walletId, int adults, int children, int kredits) {
        Wallet wallet = user.wallet;
        if (walletId != null && !wallet.id.equals(walletId)) throw ApiError.field("user_wallet", "This is not your wallet.");
        if (adults < 0 || children < 0 || adults + children < 1) throw ApiError.invalid("At least one person must visit.");
        if (adults > wallet.adultQuantity) throw ApiError.field("adult_quantity", "Your wallet has " + wallet.adultQuantity + " adults.");
        if (children > wallet.childQuantity) throw ApiError.field("child_quantity", "Your wallet has " + wallet.childQuantity + " children.");
        if (!wallet.expirationDate.isEmpty() && BackendServer.parseTimestamp(wallet.expirationDate).isBefore(Instant.now())) {
            throw new ApiError(400, "wallet_expired", "Your kredits have expired.", null);
        }
        if (kredits > wallet.kreditBalance) {
            throw new ApiError(400, "insufficient_kredits",
                    "Not enough kredits: " + kredits + " needed, " + wallet.kreditBalance + " left.", null);
        }
        wallet.kreditBalance -= kredits;
        if (wallet.firstUsageDate == null) {
            Instant now = Instant.now();
            wallet.firstUsageDate = BackendServer.timestamp(now);
            if (Catalogue.flag(catalogue.card, "is_month_constrained")) {
                ZonedDateTime expires = now.atZone(BackendServer.ZONE).plusMonths(catalogue.card.get("month_validity").getAsInt());
                wallet.expirationDate = BackendServer.timestamp(expires.toInstant());
            }
        }
    }

    synchronized void refund(User user, int kredits) {
        user.wallet.kreditBalance += kredits;
    }

    /** A completed cart adds its kredits (the app sets the wallet's people itself). */
    synchronized void fund(User user, int kredits) {
        user.wallet.kreditBalance += kredits;
        user.hasBoughtPasses = true;
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────────────────

    private static ApiError add(ApiError errors, String field, String message) {
        return errors == null ? ApiError.field(field, message) : errors.and(field, message);
    }

    static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** A required count of zero or more. */
    static int count(JsonObject body, String key) {
        JsonElement value = body.get(key);
        try {
            if (value == null || value.isJsonNull()) throw ApiError.field(key, "This field is required.");
            int count = value.getAsInt();
            if (count < 0) throw ApiError.field(key, "Must be zero or more.");
            return count;
        } catch (NumberFormatException | UnsupportedOperationException e) {
            throw ApiError.field(key, "A valid integer is required.");
        }
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
