/*
 * Backend stand-in (see BackendServer): visits. Booking availability per venue and date (time
 * slots from data.json's booking_slots on the venue's opening days, each with its remaining
 * capacity as valid quantities), booking (spends the visit's kredits), history, cancellation
 * (refunds them), redeeming a booking, redeeming at an attraction or restaurant without a booking
 * (spends kredits), and the list of redemptions.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.IntStream;

import backend.Accounts.User;
import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

final class Visits {

    private static final int MAX_DAYS = 120;

    /** A redemption as app.model.RedeemedItem reads it. */
    static final class Redemption {
        String id;
        String created;
        String redeemId;
        int childQuantity;
        int adultQuantity;
        List<RedeemedVenue> attractionRedemptions = new ArrayList<>();
        List<RedeemedVenue> restaurantRedemptions = new ArrayList<>();
        boolean isBookingRedemption;
    }

    /** One person's part of a redemption, as app.model.RedeemedVenue reads it. */
    static final class RedeemedVenue {
        String id;
        String created;
        String redeemId;
        String attraction;
        String restaurant;
        int redeemCost;
        String userPass;
        long validityPeriod;
        String ticketType;
    }

    /** A booking as booking.BookingResponse reads it. */
    static final class Booking {
        String bookingId;
        String ingressoTransactionId;
        Map<String, Object> venue;
        boolean isUsed;
        boolean isCanceled;
        String velmerenCode;
        int adultCount;
        int adultCost;
        int childCount;
        int childCost;
        String bookingName;
        String bookingDate;
        String selectedTimeSlot;
        String transactionDate;
        String cancellationStatus;
        String cancellationComment = "";
        Redemption redemption;
        List<Map<String, Object>> bookingTickets = new ArrayList<>();
        String activatedOn;
        String backendPurchaseReference;
        transient User user;
        transient String venueId;
        transient LocalDate date;
        transient LocalTime time;
    }

    private final Catalogue catalogue;
    private final Accounts accounts;
    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    private final Map<User, List<Redemption>> redemptions = new LinkedHashMap<>();

    Visits(Catalogue catalogue, Accounts accounts) {
        this.catalogue = catalogue;
        this.accounts = accounts;
    }

    void register(BackendServer server) {
        server.route("GET", "booking/history", true, this::history);
        server.route("GET", "booking/{venue_id}", true, this::availability);
        server.route("POST", "booking", true, this::book);
        server.route("PUT", "booking-cancellation/{id}/cancel", true, this::cancel);
        server.route("PATCH", "booking/{id}/redeem", true, this::redeemBooking);
        server.route("POST", "attractions/{id}/redeem", true, r -> redeem(r, catalogue.attraction(r.path("id")), true));
        server.route("POST", "restaurants/{id}/redeem", true, r -> redeem(r, catalogue.restaurant(r.path("id")), false));
        server.route("GET", "redemptions", true, this::redemptionList);
    }

    // ── Availability ─────────────────────────────────────────────────────────────────────────

    private JsonObject slotsOf(JsonObject venue) {
        JsonElement slots = catalogue.bookingSlots.get(Catalogue.id(venue));
        if (!Catalogue.flag(venue, "is_bookable") || slots == null) {
            throw ApiError.notFound(Catalogue.string(venue, "name") + " cannot be booked.");
        }
        return slots.getAsJsonObject();
    }

    private synchronized Object availability(Request request) {
        JsonObject venue = catalogue.attraction(request.path("venue_id"));
        JsonObject slots = slotsOf(venue);
        int party = request.queryInt("adult_count", 0) + request.queryInt("child_count", 0);
        int days = Math.min(MAX_DAYS, Math.max(1, request.queryInt("limit", 30)));
        List<Map<String, Object>> availability = new ArrayList<>();
        if (Catalogue.flag(slots, "walk_in")) {
            availability.add(day(null, List.of(slot(venue, slots, today(), null, party))));
        } else {
            LocalDate first = parseDate(request.query("date"), "date");
            for (LocalDate date = first; date.isBefore(first.plusDays(days)); date = date.plusDays(1)) {
                if (!isOpen(venue, date.getDayOfWeek())) continue;
                List<Map<String, Object>> timeSlots = new ArrayList<>();
                for (JsonElement time : slots.getAsJsonArray("times")) {
                    timeSlots.add(slot(venue, slots, date, LocalTime.parse(time.getAsString()), party));
                }
                availability.add(day(BackendServer.DATE.format(date), timeSlots));
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("venue_id", Catalogue.id(venue));
        result.put("venue_name", Catalogue.string(venue, "name"));
        result.put("availability", availability);
        return result;
    }

    private static Map<String, Object> day(String date, List<Map<String, Object>> timeSlots) {
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("date", date);
        day.put("time_slots", timeSlots);
        return day;
    }

    /** Open on the days its opening hours list; every day when it lists none. */
    private static boolean isOpen(JsonObject venue, DayOfWeek day) {
        JsonElement hours = venue.get("operating_hours");
        if (hours == null || !hours.isJsonArray() || hours.getAsJsonArray().isEmpty()) return true;
        String name = day.getDisplayName(TextStyle.FULL, Locale.UK);
        for (JsonElement entry : hours.getAsJsonArray()) {
            if (name.equalsIgnoreCase(Catalogue.string(entry.getAsJsonObject(), "day"))) return true;
        }
        return false;
    }

    /**
     * One time slot (time null: the walk-in slot of the day) for a party of [party]: its valid
     * quantities are 1 up to the places left (at most max_party); a slot that has started has none.
     */
    private Map<String, Object> slot(JsonObject venue, JsonObject slots, LocalDate date, LocalTime time, int party) {
        String venueId = Catalogue.id(venue);
        int booked = bookings.values().stream()
                .filter(b -> !b.isCanceled && b.venueId.equals(venueId) && b.date.equals(date) && java.util.Objects.equals(b.time, time))
                .mapToInt(b -> b.adultCount + b.childCount).sum();
        int left = slots.get("capacity").getAsInt() - booked;
        boolean future = time == null ? !date.isBefore(today()) : date.atTime(time).atZone(BackendServer.ZONE).toInstant().isAfter(Instant.now());
        int most = future ? Math.min(left, slots.get("max_party").getAsInt()) : 0;
        Map<String, Object> slot = new LinkedHashMap<>();
        slot.put("time", time == null ? null : BackendServer.TIME.format(time));
        slot.put("is_available", most >= Math.max(1, party));
        slot.put("performance_id", venueId + (time == null ? "-walk-in" : "-" + date + "-" + time.toString().replace(":", "")));
        slot.put("ticket_type", time == null ? "walk_in" : "timed");
        slot.put("price_band", "standard");
        slot.put("valid_quantities", IntStream.rangeClosed(1, most).boxed().toList());
        return slot;
    }

    private static LocalDate today() {
        return LocalDate.now(BackendServer.ZONE);
    }

    /** "today", nothing (today), yyyy-MM-dd or dd/MM/yyyy. */
    private static LocalDate parseDate(String value, String field) {
        if (value == null || value.equalsIgnoreCase("today")) return today();
        try {
            return value.contains("/") ? LocalDate.parse(value, BackendServer.DATE) : LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw ApiError.field(field, "Dates are written dd/MM/yyyy or yyyy-MM-dd.");
        }
    }

    // ── Bookings ─────────────────────────────────────────────────────────────────────────────

    private synchronized Object book(Request request) {
        JsonObject body = request.json();
        JsonObject venue = catalogue.attraction(Accounts.text(body, "venue_id"));
        JsonObject slots = slotsOf(venue);
        String name = Accounts.text(body, "booking_name");
        if (name.isEmpty()) throw ApiError.field("booking_name", "This field may not be blank.");
        int adults = Accounts.count(body, "adult_count");
        int children = Accounts.count(body, "child_count");
        boolean walkIn = Catalogue.flag(slots, "walk_in");
        LocalDate date = walkIn ? today() : parseDate(Accounts.text(body, "selected_date"), "selected_date");
        LocalTime time = null;
        if (!walkIn) {
            try {
                time = LocalTime.parse(Accounts.text(body, "selected_time_slot"));
            } catch (DateTimeParseException e) {
                throw ApiError.field("selected_time_slot", "Times are written HH:mm:ss.");
            }
            boolean listed = false;
            for (JsonElement listedTime : slots.getAsJsonArray("times")) listed |= LocalTime.parse(listedTime.getAsString()).equals(time);
            if (!listed || !isOpen(venue, date.getDayOfWeek())) throw ApiError.field("selected_time_slot", "There is no such time slot.");
        }
        Map<String, Object> slot = slot(venue, slots, date, time, adults + children);
        if (!slot.get("performance_id").equals(Accounts.text(body, "performance_id"))) {
            throw ApiError.field("performance_id", "This performance is not at the selected time.");
        }
        if (!((List<?>) slot.get("valid_quantities")).contains(adults + children)) {
            throw new ApiError(400, "slot_unavailable", "This time slot is not available for " + (adults + children) + " people.", null);
        }

        Booking booking = new Booking();
        booking.adultCost = venue.get("adult_cost").getAsInt();
        booking.childCost = venue.get("child_cost").getAsInt();
        accounts.spend(request.user, null, adults, children, adults * booking.adultCost + children * booking.childCost);
        booking.bookingId = BackendServer.newId();
        booking.user = request.user;
        booking.venueId = Catalogue.id(venue);
        booking.date = date;
        booking.time = time;
        booking.ingressoTransactionId = "T" + BackendServer.digits(9);
        booking.velmerenCode = BackendServer.digits(10);
        booking.backendPurchaseReference = "VB-" + BackendServer.digits(8);
        Map<String, Object> bookedVenue = new LinkedHashMap<>();
        bookedVenue.put("venue_id", booking.venueId);
        bookedVenue.put("venue_name", Catalogue.string(venue, "name"));
        bookedVenue.put("image", venue.has("image") && venue.get("image").isJsonObject() ? venue.get("image") : new JsonObject());
        booking.venue = bookedVenue;
        booking.adultCount = adults;
        booking.childCount = children;
        booking.bookingName = name;
        booking.bookingDate = BackendServer.DATE.format(date);
        booking.selectedTimeSlot = time == null ? null : BackendServer.TIME.format(time);
        booking.transactionDate = BackendServer.now();
        for (int i = 0; i < adults + children; i++) {
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("id", BackendServer.newId());
            ticket.put("booking_id", booking.bookingId);
            ticket.put("ticket_type", i < adults ? "Adult" : "Child");
            ticket.put("discount_code", "");
            ticket.put("discount_desc", "");
            ticket.put("barcode", BackendServer.digits(13));
            ticket.put("cancellation_comment", "");
            ticket.put("transaction_date", booking.transactionDate);
            ticket.put("booking_date", booking.bookingDate);
            ticket.put("selected_time_slot", booking.selectedTimeSlot == null ? "" : booking.selectedTimeSlot);
            booking.bookingTickets.add(ticket);
        }
        // The kredits spent on a booking stand in its redemption (its attraction items) from the start.
        booking.redemption = redemption(request.user, booking.venueId, true, adults, children,
                booking.adultCost, booking.childCost, null, request.user.wallet.id);
        booking.redemption.isBookingRedemption = true;
        bookings.put(booking.bookingId, booking);
        return new BackendServer.Reply(201, refreshed(booking));
    }

    /** Sets the cancellation status as of now: possible until the slot starts (a walk-in: its day ends). */
    private static Booking refreshed(Booking booking) {
        boolean future = booking.time == null ? !booking.date.isBefore(today())
                : booking.date.atTime(booking.time).atZone(BackendServer.ZONE).toInstant().isAfter(Instant.now());
        booking.cancellationStatus = booking.isCanceled ? "cancelled" : !booking.isUsed && future ? "possible" : "not_possible";
        booking.bookingTickets.forEach(ticket -> ticket.put("cancellation_status", booking.cancellationStatus));
        return booking;
    }

    private Booking ownBooking(Request request) {
        Booking booking = bookings.get(request.path("id"));
        if (booking == null || booking.user != request.user) throw ApiError.notFound("No booking with id " + request.path("id") + ".");
        return refreshed(booking);
    }

    private synchronized Object history(Request request) {
        return bookings.values().stream().filter(b -> b.user == request.user).map(Visits::refreshed)
                .sorted(Comparator.comparing((Booking b) -> b.transactionDate).reversed()).toList();
    }

    private synchronized Object cancel(Request request) {
        Booking booking = ownBooking(request);
        if (!booking.cancellationStatus.equals("possible")) throw ApiError.invalid("This booking can no longer be cancelled.");
        booking.isCanceled = true;
        accounts.refund(request.user, booking.adultCount * booking.adultCost + booking.childCount * booking.childCost);
        refreshed(booking);
        return null;
    }

    private synchronized Object redeemBooking(Request request) {
        Booking booking = ownBooking(request);
        JsonObject body = request.json();
        if (booking.isCanceled) throw ApiError.invalid("This booking was cancelled.");
        if (booking.isUsed) throw ApiError.invalid("This booking has already been used.");
        if (!body.has("is_used") || !body.get("is_used").getAsBoolean()) throw ApiError.field("is_used", "Only true is accepted.");
        String activatedOn = Accounts.text(body, "activated_on");
        booking.isUsed = true;
        booking.activatedOn = activatedOn.isEmpty() ? BackendServer.now() : activatedOn;
        // Its visit's validity window starts now: a fresh redemption takes the booking's place.
        redemptions.get(request.user).remove(booking.redemption);
        booking.redemption = redemption(request.user, booking.venueId, true, booking.adultCount, booking.childCount,
                booking.adultCost, booking.childCost, null, request.user.wallet.id);
        booking.redemption.isBookingRedemption = true;
        return refreshed(booking);
    }

    // ── Redemptions ──────────────────────────────────────────────────────────────────────────

    /**
     * A visit without a booking: spends kredits_quantity kredits when given (restaurants), else each
     * person's kredit cost at the venue.
     */
    private synchronized Object redeem(Request request, JsonObject venue, boolean attraction) {
        JsonObject body = request.json();
        if (attraction && !Catalogue.flag(venue, "can_be_visited") && Catalogue.flag(venue, "is_bookable_only")) {
            throw ApiError.invalid(Catalogue.string(venue, "name") + " can only be visited with a booking.");
        }
        String walletId = Accounts.text(body, "user_wallet");
        if (walletId.isEmpty()) throw ApiError.field("user_wallet", "This field is required.");
        int adults = Accounts.count(body, "adult_quantity");
        int children = Accounts.count(body, "child_quantity");
        int adultCost = venue.get("adult_cost").getAsInt();
        int childCost = venue.get("child_cost").getAsInt();
        JsonElement given = body.get("kredits_quantity");
        Integer kredits = given == null || given.isJsonNull() ? null : Accounts.count(body, "kredits_quantity");
        accounts.spend(request.user, walletId, adults, children, kredits != null ? kredits : adults * adultCost + children * childCost);
        return new BackendServer.Reply(201, redemption(request.user, Catalogue.id(venue), attraction, adults, children,
                adultCost, childCost, kredits, walletId));
    }

    private Redemption redemption(User user, String venueId, boolean attraction, int adults, int children,
                                  int adultCost, int childCost, Integer kredits, String walletId) {
        Redemption redemption = new Redemption();
        redemption.id = BackendServer.newId();
        redemption.created = BackendServer.now();
        redemption.redeemId = BackendServer.digits(12);
        redemption.adultQuantity = adults;
        redemption.childQuantity = children;
        int people = adults + children;
        for (int i = 0; i < people; i++) {
            RedeemedVenue part = new RedeemedVenue();
            part.id = BackendServer.newId();
            part.created = redemption.created;
            part.redeemId = redemption.redeemId;
            if (attraction) part.attraction = venueId;
            else part.restaurant = venueId;
            // Given kredits are shared out so that the parts add up to them.
            part.redeemCost = kredits == null ? (i < adults ? adultCost : childCost) : kredits / people + (i == 0 ? kredits % people : 0);
            part.userPass = walletId;
            part.validityPeriod = catalogue.validityMinutes;
            part.ticketType = i < adults ? "Adult" : "Child";
            (attraction ? redemption.attractionRedemptions : redemption.restaurantRedemptions).add(part);
        }
        redemptions.computeIfAbsent(user, u -> new ArrayList<>()).add(0, redemption);
        return redemption;
    }

    private synchronized Object redemptionList(Request request) {
        return BackendServer.page(request, new ArrayList<>(redemptions.getOrDefault(request.user, List.of())), 30);
    }
}
