/*
 * Stand-in for the theme store part of the API server: answers theme/detail (a theme by package), theme/recommend
 * (pages of the other themes) and theme/image (the preview and background images, generated as small PNGs), all
 * computed from stubs/server/data/themes.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

final class ThemeRoutes {
    private ThemeRoutes() {
    }

    static void register(int port) {
        String base = "http://localhost:" + port + "/theme/image?name=";
        ApiServer.route("theme/detail", query -> {
            JsonObject answer = new JsonObject();
            answer.add("data", null);
            for (JsonElement theme : ApiServer.data("themes.json").getAsJsonArray("themes")) {
                JsonObject t = theme.getAsJsonObject();
                if (t.get("pkgName").getAsString().equals(query.get("pkgName")) && !t.has("isGoogleAd")) {
                    answer.add("data", bean(t, base));
                }
            }
            return ApiServer.json(answer);
        });
        ApiServer.route("theme/recommend", query -> {
            JsonObject data = ApiServer.data("themes.json");
            JsonArray others = new JsonArray();
            for (JsonElement theme : data.getAsJsonArray("themes")) {
                if (!theme.getAsJsonObject().get("pkgName").getAsString().equals(query.get("pkgName"))) {
                    others.add(bean(theme.getAsJsonObject(), base));
                }
            }
            int size = data.get("pageSize").getAsInt();
            int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, others.size()); i++) {
                page.add(others.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.add("data", page);
            return ApiServer.json(answer);
        });
        ApiServer.route("theme/image", ThemeRoutes::image);
    }

    /** A theme as the app reads it: pkgName, title, isGoogleAd, previewList and bgPath as image URLs. */
    static JsonObject bean(JsonObject theme, String base) {
        JsonObject bean = new JsonObject();
        bean.add("pkgName", theme.get("pkgName"));
        bean.add("title", theme.get("title"));
        bean.addProperty("isGoogleAd", theme.has("isGoogleAd") && theme.get("isGoogleAd").getAsBoolean());
        if (theme.has("previews")) {
            JsonArray previews = new JsonArray();
            for (JsonElement name : theme.getAsJsonArray("previews")) {
                previews.add(base + name.getAsString());
            }
            bean.add("previewList", previews);
            bean.addProperty("bgPath", base + theme.get("bg").getAsString());
        }
        return bean;
    }

    /** A 72 x 128 PNG in a colour of its own for each image named in the data; other names are not found. */
    static byte[] image(Map<String, String> query) throws IOException {
        String name = query.get("name");
        for (JsonElement theme : ApiServer.data("themes.json").getAsJsonArray("themes")) {
            JsonObject t = theme.getAsJsonObject();
            if (t.has("previews") && (name.equals(t.get("bg").getAsString())
                    || t.getAsJsonArray("previews").contains(new JsonPrimitive(name)))) {
                BufferedImage png = new BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
                for (int y = 0; y < 128; y++) {
                    for (int x = 0; x < 72; x++) {
                        png.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(png, "png", out);
                return out.toByteArray();
            }
        }
        return null;
    }
}
