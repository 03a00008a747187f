/*
 * Stand-in for the theme store part of the API server, computed from stubs/server/data/themes.json: theme/detail
 * (a theme by package), theme/recommend (pages of the other themes), theme/image (generated PNGs of the named images).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class ThemeRoutes {
    private ThemeRoutes() {
    }

    /** URL of the generated theme images, on the port the server listens on. */
    static String images;

    static void register(int port) {
        images = "http://localhost:" + port + "/theme/image?name=";
        ApiServer.route("theme/detail", query -> {
            JsonObject answer = new JsonObject();
            answer.add("data", null);
            for (JsonObject theme : themes()) {
                if (theme.get("pkgName").getAsString().equals(query.get("pkgName")) && !theme.has("isGoogleAd")) {
                    answer.add("data", bean(theme, images));
                }
            }
            return ApiServer.json(answer);
        });
        ApiServer.route("theme/recommend", query -> {
            JsonArray page = new JsonArray();
            int size = ApiServer.data("themes.json").get("pageSize").getAsInt();
            int from = (Integer.parseInt(query.get("page")) - 1) * size;
            for (JsonObject theme : themes()) {
                if (!theme.get("pkgName").getAsString().equals(query.get("pkgName")) && from-- <= 0 && page.size() < size) {
                    page.add(bean(theme, images));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("data", page);
            return ApiServer.json(answer);
        });
        ApiServer.route("theme/image", query -> {
            JsonPrimitive name = new JsonPrimitive(query.get("name"));
            for (JsonObject theme : themes()) {
                if (name.equals(theme.get("bg")) || theme.has("previews") && theme.getAsJsonArray("previews").contains(name)) {
                    return ApiServer.png(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f), 72, 128);
                }
            }
            return null;
        });
    }

    static List<JsonObject> themes() throws IOException {
        List<JsonObject> themes = new ArrayList<>();
        for (JsonElement theme : ApiServer.data("themes.json").getAsJsonArray("themes")) {
            themes.add(theme.getAsJsonObject());
        }
        return themes;
    }

    /** A theme as the app reads it (ThemeBean): the image names become URLs of theme/image. */
    static JsonObject bean(JsonObject theme, String images) {
        JsonObject bean = new JsonObject();
        bean.add("pkgName", theme.get("pkgName"));
        bean.add("title", theme.get("title"));
        bean.addProperty("isGoogleAd", theme.has("isGoogleAd"));
        if (!theme.has("isGoogleAd")) {
            JsonArray previews = new JsonArray();
            theme.getAsJsonArray("previews").forEach(name -> previews.add(images + name.getAsString()));
            bean.add("previewList", previews);
            bean.addProperty("bgPath", images + theme.get("bg").getAsString());
        }
        return bean;
    }
}
