/*
 * Stand-in for the server's launcher API (notify page content, sticker packs, weather by city or location, images),
 * computed from stubs/server/data/notify.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

final class NotifyRoutes {
    private static JsonObject obj(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    static void register() {
        // notify?country=XX: per section, the first four items offered there
        ApiServer.route("notify", query -> {
            JsonObject data = ApiServer.data("notify.json");
            JsonObject answer = new JsonObject();
            for (String section : new String[]{"wallpaper", "icon", "emoji", "app"}) {
                JsonArray items = new JsonArray();
                for (JsonElement e : data.getAsJsonArray(section)) {
                    JsonObject item = e.getAsJsonObject();
                    JsonElement countries = item.remove("countries");
                    if (items.size() < 4 && (countries == null || countries.toString().contains("\"" + query.get("country") + "\""))) {
                        item.addProperty("icon", "img?name=" + item.get("pkgName").getAsString());
                        items.add(item);
                    }
                }
                answer.add(section, items);
            }
            return ApiServer.json(answer);
        });
        // emoji/pack?id=resId: the pack's name and its stickers
        ApiServer.route("emoji/pack", query -> {
            for (JsonElement e : ApiServer.data("notify.json").getAsJsonArray("emoji")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("resId").getAsString().equals(query.get("id"))) {
                    JsonArray stickers = new JsonArray();
                    for (int i = 1; i <= item.get("stickers").getAsInt(); i++) {
                        stickers.add("img?name=" + query.get("id") + i);
                    }
                    JsonObject pack = obj("stickers", stickers);
                    pack.add("name", item.get("title"));
                    return ApiServer.json(pack);
                }
            }
            return null;
        });
        // weather?city=Name or ?lat=&lon=: that city or the nearest one, else the first
        ApiServer.route("weather", query -> {
            JsonObject city = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : ApiServer.data("notify.json").getAsJsonArray("cities")) {
                JsonObject candidate = e.getAsJsonObject();
                double distance = query.containsKey("lat")
                        ? Math.hypot(candidate.get("lat").getAsDouble() - Double.parseDouble(query.get("lat")),
                                candidate.get("lon").getAsDouble() - Double.parseDouble(query.get("lon")))
                        : candidate.get("city").getAsString().equalsIgnoreCase(query.get("city")) ? 0 : 1;
                if (distance < best) {
                    best = distance;
                    city = candidate;
                }
            }
            JsonArray forecasts = city.getAsJsonArray("forecasts");
            for (int i = 0; i < forecasts.size(); i++) {
                forecasts.get(i).getAsJsonObject().addProperty("day",
                        LocalDate.now().plusDays(i).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US));
            }
            JsonObject weather = obj("forecasts", forecasts);
            weather.add("location", obj("city", city.get("city")));
            weather.add("current_observation", obj("condition", city.get("condition")));
            return ApiServer.json(weather);
        });
        // img?name=x: a PNG coloured by the name
        ApiServer.route("img", query -> {
            return ApiServer.png(new Color(query.getOrDefault("name", "").hashCode() & 0xFFFFFF), 64, 64);
        });
    }
}
