/*
 * Stand-in for the theme centre's part of the API server: wallpaper types, the store's wallpaper lists (all, or one
 * type's) with an ad slot after every fourth wallpaper, icon packs, each computed from data/store.json, and the themes of data/themes.json,
 * answered in the {code, message, result} envelope.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register() {
        ApiServer.route("store/types", query -> envelope(ApiServer.data("store.json").get("types")));
        ApiServer.route("store/icons", query -> envelope(ApiServer.data("store.json").get("icons")));
        ApiServer.route("store/themes", query -> {
            JsonArray themes = new JsonArray();
            for (JsonObject theme : ThemeRoutes.themes()) {
                if (!theme.has("isGoogleAd")) {
                    themes.add(ThemeRoutes.bean(theme, ThemeRoutes.images));
                }
            }
            return envelope(themes);
        });
        ApiServer.route("store/home", query -> envelope(wallpapers(query, null)));
        ApiServer.route("store/category", query -> envelope(wallpapers(query, query.get("type"))));
    }

    /** The first "size" wallpapers (of the type, if one is given), with an ad slot after every fourth. */
    static JsonArray wallpapers(Map<String, String> query, String type) throws IOException {
        int size = Integer.parseInt(query.getOrDefault("size", "12"));
        JsonArray out = new JsonArray();
        int count = 0;
        for (JsonElement wallpaper : ApiServer.data("store.json").getAsJsonArray("wallpapers")) {
            if (count == size) {
                break;
            }
            if (type == null || type.equals(wallpaper.getAsJsonObject().get("type").getAsString())) {
                out.add(wallpaper);
                if (++count % 4 == 0) {
                    JsonObject ad = new JsonObject();
                    ad.addProperty("isad", true);
                    ad.addProperty("title", "Ad");
                    out.add(ad);
                }
            }
        }
        return out;
    }

    static byte[] envelope(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "ok");
        answer.add("result", result);
        return ApiServer.json(answer);
    }
}
