// Part of the stand-in game server (stands for the game provider's server): its games, read from games.json beside
// this class, and their icon and background pictures, drawn as plain one-colour PNGs.
package standin.game;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

final class Games {
    static final class Game {
        int id;
        String name;
        String desc;
        List<String> tags = new ArrayList<>();
        String color;
    }

    private static final class Data {
        List<Game> games = new ArrayList<>();
    }

    private final List<Game> games;

    Games() throws IOException {
        try (InputStream in = Games.class.getResourceAsStream("games.json")) {
            if (in == null) {
                throw new IOException("games.json is not on the class path beside " + Games.class.getName());
            }
            games = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class).games;
        }
    }

    Game byId(int id) {
        for (Game g : games) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** Games whose name holds {@code name} (any case) and that carry {@code tag}; an empty filter matches all. */
    List<Game> find(String name, String tag) {
        List<Game> out = new ArrayList<>();
        for (Game g : games) {
            boolean nameOk = name == null || name.isEmpty()
                    || g.name.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT));
            boolean tagOk = tag == null || tag.isEmpty() || g.tags.contains(tag);
            if (nameOk && tagOk) {
                out.add(g);
            }
        }
        return out;
    }

    JsonArray tags() {
        Set<String> all = new LinkedHashSet<>();
        for (Game g : games) {
            all.addAll(g.tags);
        }
        JsonArray out = new JsonArray();
        int id = 1;
        for (String t : all) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id++);
            o.addProperty("tagName", t);
            out.add(o);
        }
        return out;
    }

    /** The game as the SDK's GameModel: resources point at this server's pictures. */
    static JsonObject toJson(Game g, String baseUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("desc", g.desc);
        JsonArray resources = new JsonArray();
        for (String type : new String[]{"icon", "bg"}) {
            JsonObject r = new JsonObject();
            r.addProperty("type", type);
            r.addProperty("url", baseUrl + "/images/" + g.id + "/" + type + ".png");
            r.addProperty("gameId", g.id);
            resources.add(r);
        }
        o.add("gameResourceList", resources);
        JsonArray tags = new JsonArray();
        for (String t : g.tags) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tagName", t);
            tags.add(tag);
        }
        o.add("gameTagList", tags);
        return o;
    }

    /** A plain picture of the game's colour: an icon (256x256) or a background (1280x720, darker). */
    static byte[] picture(Game g, String type) throws IOException {
        boolean icon = type.equals("icon");
        BufferedImage img = new BufferedImage(icon ? 256 : 1280, icon ? 256 : 720, BufferedImage.TYPE_INT_RGB);
        Graphics2D gr = img.createGraphics();
        Color c = Color.decode(g.color);
        gr.setColor(icon ? c : c.darker().darker());
        gr.fillRect(0, 0, img.getWidth(), img.getHeight());
        gr.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
