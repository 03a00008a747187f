/*
 * Stand-in for the wallpaper API's routes (outside this project), computed from data/wallpaper.json: the list of one
 * category, the app config, the remote data (exit recommendations and the other categories), generated PNG images,
 * live-wallpaper scene packages generated as zips (lwp/scene.json) and the theme-store lookup of a package.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class WallpaperRoutes {
    private WallpaperRoutes() {
    }

    static void register() {
        ApiServer.route("wallpaper/list", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.data("wallpaper.json").getAsJsonArray("wallpapers")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("category").getAsString().equals(q.get("type"))) {
                    JsonObject item = w.deepCopy();
                    item.addProperty("guidePath", "wallpaper/image?id=" + w.get("id").getAsInt());
                    if (w.get("wallpaperType").getAsInt() == 1) {
                        item.addProperty("resPath", "wallpaper/package?pkgName=" + w.get("pkgName").getAsString());
                    }
                    list.add(item);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return ApiServer.json(answer);
        });
        ApiServer.route("wallpaper/config", q -> {
            if (q.get("pkgName") == null) {
                return null;
            }
            JsonObject answer = new JsonObject();
            answer.add("config", ApiServer.data("wallpaper.json").get("config"));
            return ApiServer.json(answer);
        });
        ApiServer.route("wallpaper/remote", q -> {
            JsonObject data = ApiServer.data("wallpaper.json");
            JsonArray classify = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("categories")) {
                if (!c.getAsJsonObject().get("type").getAsString().equals(q.get("type"))) {
                    classify.add(c);
                }
            }
            JsonArray recommend = new JsonArray();
            for (JsonElement r : data.getAsJsonArray("recommend")) {
                JsonObject item = r.getAsJsonObject().deepCopy();
                String color = item.get("color").getAsString().substring(1);
                item.addProperty("icon", "wallpaper/image?color=" + color + "&w=48&h=48");
                item.addProperty("banner", "wallpaper/image?color=" + color + "&w=320&h=160");
                recommend.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("recommend", recommend);
            answer.add("classify", classify);
            return ApiServer.json(answer);
        });
        ApiServer.route("wallpaper/image", q -> {
            String color = q.get("color");
            if (color == null) {
                JsonObject w = wallpaper("id", q.get("id"));
                if (w == null) {
                    return null;
                }
                color = w.get("color").getAsString().substring(1);
            }
            BufferedImage image = new BufferedImage(size(q.get("w"), 180), size(q.get("h"), 320), BufferedImage.TYPE_INT_RGB);
            int rgb = Color.decode("#" + color).getRGB();
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        });
        ApiServer.route("wallpaper/package", q -> {
            JsonObject w = wallpaper("pkgName", q.get("pkgName"));
            if (w == null || w.get("wallpaperType").getAsInt() != 1) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("lwp/scene.json"));
                JsonObject scene = new JsonObject();
                scene.add("title", w.get("title"));
                scene.add("color", w.get("color"));
                zip.write(scene.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        });
        ApiServer.route("wallpaper/theme", q -> {
            for (JsonElement t : ApiServer.data("wallpaper.json").getAsJsonArray("themes")) {
                if (t.getAsJsonObject().get("pkgName").getAsString().equals(q.get("pkgName"))) {
                    return ApiServer.json(t);
                }
            }
            return null;
        });
    }

    private static JsonObject wallpaper(String key, String value) throws IOException {
        for (JsonElement e : ApiServer.data("wallpaper.json").getAsJsonArray("wallpapers")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int size(String value, int def) {
        return value == null ? def : Integer.parseInt(value);
    }
}
