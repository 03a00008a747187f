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

final class WallpaperRoutes {
    private WallpaperRoutes() {
    }

    static void register() {
        ApiServer.route("wallpaper/list", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("wallpapers")) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                if (w.get("category").getAsString().equals(q.get("type"))) {
                    w.addProperty("guidePath", "wallpaper/image?color=" + w.get("color").getAsString().substring(1));
                    if (w.get("wallpaperType").getAsInt() == 1) {
                        w.addProperty("resPath", "wallpaper/package?pkgName=" + w.get("pkgName").getAsString());
                    }
                    list.add(w);
                }
            }
            return ApiServer.json(answer("list", list));
        });
        ApiServer.route("wallpaper/config", q -> q.get("pkgName") == null ? null : ApiServer.json(answer("config", data().get("config"))));
        ApiServer.route("wallpaper/remote", q -> {
            JsonArray classify = new JsonArray();
            for (JsonElement c : data().getAsJsonArray("categories")) {
                if (!c.getAsJsonObject().get("type").getAsString().equals(q.get("type"))) {
                    classify.add(c);
                }
            }
            JsonArray recommend = data().getAsJsonArray("recommend");
            for (JsonElement r : recommend) {
                String color = r.getAsJsonObject().get("color").getAsString().substring(1);
                r.getAsJsonObject().addProperty("icon", "wallpaper/image?w=48&color=" + color);
                r.getAsJsonObject().addProperty("banner", "wallpaper/image?color=" + color);
            }
            JsonObject answer = answer("recommend", recommend);
            answer.add("classify", classify);
            return ApiServer.json(answer);
        });
        ApiServer.route("wallpaper/image", q -> {
            int w = q.get("w") == null ? 180 : Integer.parseInt(q.get("w"));
            return ApiServer.png(Color.decode("#" + q.get("color")), w, w * 16 / 9);
        });
        ApiServer.route("wallpaper/package", q -> {
            JsonObject w = find("wallpapers", q.get("pkgName"));
            if (w == null || w.get("wallpaperType").getAsInt() != 1) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("lwp/scene.json"));
                zip.write(w.toString().getBytes(StandardCharsets.UTF_8));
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
