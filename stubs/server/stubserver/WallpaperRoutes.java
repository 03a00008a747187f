/*
 * Stand-in for the wallpaper API's routes, computed from data/wallpaper.json: the list of a category, the config, the
 * remote data (exit recommendations, the other categories), generated PNG images, live-wallpaper scene packages
 * generated as zips (lwp/scene.json).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Registers five ApiServer routes that answer from wallpaper.json: a category's list, whose
 * entries gain a link to a generated image and, for wallpaperType 1, a package link; the config;
 * the other categories plus recommendations; solid-colour PNGs of width w (default 180) and 16:9
 * height; and a zip holding the entry's JSON as lwp/scene.json, or null for an unknown pkgName or
 * a type other than 1.
 */
final class WallpaperRoutes {
    private WallpaperRoutes() {
    }

    static void register() {
        ApiServer.route("wallpaper/list", query -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("wallpapers")) {
                JsonObject wallpaper = e.getAsJsonObject().deepCopy();
                if (wallpaper.get("category").getAsString().equals(query.get("type"))) {
                    wallpaper.addProperty("guidePath", "wallpaper/image?color=" + wallpaper.get("color").getAsString().substring(1));
                    if (wallpaper.get("wallpaperType").getAsInt() == 1) {
                        wallpaper.addProperty("resPath", "wallpaper/package?pkgName=" + wallpaper.get("pkgName").getAsString());
                    }
                    list.add(wallpaper);
                }
            }
            return ApiServer.json(answer("list", list));
        });
        ApiServer.route("wallpaper/config",
                query -> query.get("pkgName") == null ? null : ApiServer.json(answer("config", data().get("config"))));
        ApiServer.route("wallpaper/remote", query -> {
            JsonArray classify = new JsonArray();
            for (JsonElement category : data().getAsJsonArray("categories")) {
                if (!category.getAsJsonObject().get("type").getAsString().equals(query.get("type"))) {
                    classify.add(category);
                }
            }
            JsonArray recommend = data().getAsJsonArray("recommend");
            for (JsonElement recommendation : recommend) {
                String color = recommendation.getAsJsonObject().get("color").getAsString().substring(1);
                recommendation.getAsJsonObject().addProperty("icon", "wallpaper/image?w=48&color=" + color);
                recommendation.getAsJsonObject().addProperty("banner", "wallpaper/image?color=" + color);
            }
            JsonObject answer = answer("recommend", recommend);
            answer.add("classify", classify);
            return ApiServer.json(answer);
        });
        ApiServer.route("wallpaper/image", query -> {
            int width = query.get("w") == null ? 180 : Integer.parseInt(query.get("w"));
            return ApiServer.png(Color.decode("#" + query.get("color")), width, width * 16 / 9);
        });
        ApiServer.route("wallpaper/package", query -> {
            JsonObject wallpaper = find("wallpapers", query.get("pkgName"));
            if (wallpaper == null || wallpaper.get("wallpaperType").getAsInt() != 1) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("lwp/scene.json"));
                zip.write(wallpaper.toString().getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        });
    }

    private static JsonObject find(String array, String pkgName) throws IOException {
        for (JsonElement e : data().getAsJsonArray(array)) {
            if (e.getAsJsonObject().get("pkgName").getAsString().equals(pkgName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject data() throws IOException {
        return ApiServer.data("wallpaper.json");
    }

    private static JsonObject answer(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add(key, value);
        return answer;
    }
}
