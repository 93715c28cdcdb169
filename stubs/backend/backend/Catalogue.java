/*
 * Backend stand-in (see BackendServer): the content endpoints. Reads data.json once, resolves its
 * references (a venue's city, category and cuisine ids become the objects the app reads; "media/"
 * image paths become URLs on this server) and answers attractions and restaurants with paging,
 * filters, search and ordering by distance, categories, cities, passes and the velmeren card.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

final class Catalogue {

    private static final int NEARBY_COUNT = 10;

    final Map<String, JsonObject> cities = new LinkedHashMap<>();
    final List<JsonObject> attractionCategories = new ArrayList<>();
    final List<JsonObject> restaurantCategories = new ArrayList<>();
    final Map<String, JsonObject> attractions = new LinkedHashMap<>();
    final Map<String, JsonObject> restaurants = new LinkedHashMap<>();
    final Map<String, JsonObject> passes = new LinkedHashMap<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final JsonObject card;
    final JsonObject bookingSlots;
    final int validityMinutes;
    private final String baseUrl;

    Catalogue(JsonObject data, String baseUrl) {
        this.baseUrl = baseUrl;
        objects(data, "cities").forEach(city -> cities.put(id(city), city));
        attractionCategories.addAll(objects(data, "attraction_categories"));
        restaurantCategories.addAll(objects(data, "restaurant_categories"));
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (JsonObject category : allCategories()) categories.put(id(category), category);
        Map<String, JsonObject> cuisines = new LinkedHashMap<>();
        objects(data, "cuisines").forEach(cuisine -> cuisines.put(id(cuisine), cuisine));

        for (JsonObject attraction : objects(data, "attractions")) {
            resolve(attraction, "city", cities);
            resolve(attraction, "category", categories);
            attractions.put(id(attraction), withMedia(attraction));
        }
        for (JsonObject restaurant : objects(data, "restaurants")) {
            resolve(restaurant, "city", cities);
            resolve(restaurant, "category", categories);
            resolve(restaurant, "cuisine", cuisines);
            restaurants.put(id(restaurant), withMedia(restaurant));
        }
        for (JsonObject pass : objects(data, "passes")) {
            resolve(pass, "city", cities);
            passes.put(id(pass), pass);
        }
        coupons.addAll(objects(data, "coupons"));
        card = data.getAsJsonObject("velmeren_card");
        bookingSlots = data.getAsJsonObject("booking_slots");
        validityMinutes = data.get("redemption_validity_minutes").getAsInt();
    }

    void register(BackendServer server) {
        server.route("GET", "attractions", false, this::attractions);
        server.route("GET", "attractions/categories", false, r -> BackendServer.single(attractionCategories));
        server.route("GET", "attractions/{id}", false, r -> attraction(r.path("id")));
        server.route("GET", "attractions/{id}/nearby", false, r -> nearby(r.path("id")));
        server.route("GET", "restaurants", false, this::restaurants);
        server.route("GET", "restaurants/categories", false, r -> BackendServer.single(restaurantCategories));
        server.route("GET", "restaurants/{id}", false, r -> restaurant(r.path("id")));
        server.route("GET", "categories", false, r -> BackendServer.single(allCategories()));
        server.route("GET", "cities", false, r -> BackendServer.single(active(cities.values())));
        server.route("GET", "passes", false, r -> BackendServer.single(active(passes.values())));
        server.route("GET", "velmeren-card", false, r -> card);
    }

    // ── Lookups ──────────────────────────────────────────────────────────────────────────────

    JsonObject attraction(String id) {
        JsonObject attraction = attractions.get(id);
        if (attraction == null || !flag(attraction, "is_active")) throw ApiError.notFound("No attraction with id " + id + ".");
        return attraction;
    }

    JsonObject restaurant(String id) {
        JsonObject restaurant = restaurants.get(id);
        if (restaurant == null || !flag(restaurant, "is_active")) throw ApiError.notFound("No restaurant with id " + id + ".");
        return restaurant;
    }

    private List<JsonObject> allCategories() {
        List<JsonObject> all = new ArrayList<>(attractionCategories);
        all.addAll(restaurantCategories);
        return all;
    }

    // ── Attractions and restaurants ──────────────────────────────────────────────────────────

    private Object attractions(Request request) {
        List<JsonObject> found = venues(request, attractions.values());
        String venueType = request.query("venue_type");
        String type = request.query("type");
        if (venueType == null && type != null) venueType = type.endsWith("s") ? type.substring(0, type.length() - 1) : type;
        if (venueType != null) found = filter(found, venueTypeIs(venueType));
        String search = request.query("search");
        if (search != null) {
            String words = search.toLowerCase(Locale.ROOT);
            found = filter(found, a -> (string(a, "name") + " " + string(a, "description")).toLowerCase(Locale.ROOT).contains(words));
        }
        String category = request.query("category");
        if (category != null) {
            Set<String> wanted = Set.of(category.split("\\s*,\\s*"));
            found = filter(found, a -> wanted.contains(string(a.getAsJsonObject("category"), "id"))
                    || wanted.contains(string(a.getAsJsonObject("category"), "slug")));
        }
        return BackendServer.page(request, order(request, found), 30);
    }

    private Predicate<JsonObject> venueTypeIs(String venueType) {
        return a -> venueType.equalsIgnoreCase(string(a, "venue_type"));
    }

    private Object restaurants(Request request) {
        List<JsonObject> found = venues(request, restaurants.values());
        String cuisine = request.query("cuisine");
        if (cuisine != null) {
            found = filter(found, r -> cuisine.equals(string(r.getAsJsonObject("cuisine"), "id"))
                    || cuisine.equals(string(r.getAsJsonObject("cuisine"), "slug")));
        }
        return BackendServer.page(request, order(request, found), 30);
    }

    /** The filters attractions and restaurants share: active, id__in, is_featured, city. */
    private List<JsonObject> venues(Request request, java.util.Collection<JsonObject> all) {
        List<JsonObject> found = active(all);
        String ids = request.query("id__in");
        if (ids != null) {
            Set<String> wanted = Arrays.stream(ids.split(",")).map(String::trim).collect(Collectors.toSet());
            found = filter(found, v -> wanted.contains(id(v)));
        }
        Boolean featured = request.queryBoolean("is_featured");
        if (featured != null) found = filter(found, v -> flag(v, "is_featured") == featured);
        String city = request.query("city");
        if (city != null) {
            if (!cities.containsKey(city)) throw ApiError.field("city", "No city with id " + city + ".");
            found = filter(found, v -> v.has("city") && v.get("city").isJsonObject() && city.equals(id(v.getAsJsonObject("city"))));
        }
        return found;
    }

    /** ordering: distance or -distance (needs latitude and longitude), name, -name, sort_order (the default). */
    private List<JsonObject> order(Request request, List<JsonObject> venues) {
        String ordering = request.query("ordering");
        Double latitude = request.queryDouble("latitude");
        Double longitude = request.queryDouble("longitude");
        Comparator<JsonObject> comparator;
        String key = ordering == null ? "sort_order" : ordering.replaceFirst("^-", "");
        switch (key) {
            case "distance" -> {
                if (latitude == null || longitude == null) {
                    throw ApiError.field("ordering", "Ordering by distance needs latitude and longitude.");
                }
                comparator = Comparator.comparingDouble(v -> distanceKm(v, latitude, longitude));
            }
            case "name" -> comparator = Comparator.comparing(v -> string(v, "name"));
            case "sort_order" -> comparator = Comparator.comparingInt(v -> v.has("sort_order") && !v.get("sort_order").isJsonNull()
                    ? v.get("sort_order").getAsInt() : Integer.MAX_VALUE);
            default -> throw ApiError.field("ordering", "Unknown ordering " + ordering + ".");
        }
        if (ordering != null && ordering.startsWith("-")) comparator = comparator.reversed();
        List<JsonObject> sorted = new ArrayList<>(venues);
        sorted.sort(comparator);
        return sorted;
    }

    /** The closest other attractions in the same city, nearest first. */
    private Object nearby(String id) {
        JsonObject origin = attraction(id);
        JsonObject location = origin.getAsJsonObject("location");
        double latitude = location.get("latitude").getAsDouble();
        double longitude = location.get("longitude").getAsDouble();
        JsonElement city = origin.get("city");
        List<JsonObject> others = filter(active(attractions.values()), a -> !id(a).equals(id) && a.get("city").equals(city));
        others.sort(Comparator.comparingDouble(a -> distanceKm(a, latitude, longitude)));
        return BackendServer.single(others.subList(0, Math.min(NEARBY_COUNT, others.size())));
    }

    /** Great-circle distance in kilometres from (latitude, longitude) to the venue's location. */
    static double distanceKm(JsonObject venue, double latitude, double longitude) {
        JsonObject location = venue.getAsJsonObject("location");
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(location.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(location.get("longitude").getAsDouble() - longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    // ── Data helpers ─────────────────────────────────────────────────────────────────────────

    private static List<JsonObject> objects(JsonObject data, String name) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = data.getAsJsonArray(name);
        if (array != null) array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** Replaces the id under [key] with the object it names. */
    private static void resolve(JsonObject owner, String key, Map<String, JsonObject> objects) {
        if (!owner.has(key) || !owner.get(key).isJsonPrimitive()) return;
        JsonObject target = objects.get(owner.get(key).getAsString());
        if (target == null) throw new IllegalStateException("data.json: " + id(owner) + " names an unknown " + key);
        owner.add(key, target);
    }

    /** Makes every "media/..." string under the venue an absolute URL on this server. */
    private JsonObject withMedia(JsonObject venue) {
        for (Map.Entry<String, JsonElement> entry : venue.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("media/")) {
                entry.setValue(new com.google.gson.JsonPrimitive(baseUrl + value.getAsString()));
            } else if (value.isJsonObject() && !entry.getKey().equals("city") && !entry.getKey().equals("category")) {
                withMedia(value.getAsJsonObject());
            } else if (value.isJsonArray()) {
                value.getAsJsonArray().forEach(item -> {
                    if (item.isJsonObject()) withMedia(item.getAsJsonObject());
                });
            }
        }
        return venue;
    }

    private static List<JsonObject> active(java.util.Collection<JsonObject> items) {
        return filter(new ArrayList<>(items), item -> flag(item, "is_active"));
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        return items.stream().filter(keep).collect(Collectors.toCollection(ArrayList::new));
    }

    static String id(JsonObject item) {
        return item.get("id").getAsString();
    }

    static String string(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean flag(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }
}
