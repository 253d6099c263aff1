// Part of the stand-in game server: the WebSocket gateway and its game tasks. After online_success it answers a
// game start with an ack carrying the task id, gives the task a machine (resource message) or queues it when all
// machines are used, sends the stream launch data (127.0.0.1 and this server's port), then the show message once
// the launch is acked; a playing task gets the timeout notice before its play time ends and ends on its own when the
// time is over or its monitor messages stop. A stop is acked and ends the task; every end sends task/finish and
// hands the machine to the next queued task. All state changes run on one thread.
package standin.game;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;


final class Gateway {
    private final GameServer server;
    private final Games games;
    private final ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-gateway");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final List<Task> queue = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int machinesInUse;
    private int nextRequestId = 1;

    private static final class Task {
        final String uuid = UUID.randomUUID().toString();
        final Session session;
        final int gameId;
        final JsonObject start;
        boolean holdsMachine, done;
        String launchRequestId, showRequestId;
        ScheduledFuture<?> notice, end, monitor;

        Task(Session session, int gameId, JsonObject start) {
            this.session = session;
            this.gameId = gameId;
            this.start = start;
        }
    }

    Gateway(GameServer server, Games games) {
        this.server = server;
        this.games = games;
    }

    void shutdown() {
        loop.shutdownNow();
    }

    Session newSession(String device) {
        return new Session(device);
    }

    final class Session implements LocalServer.Handler {
        final String device;
        LocalServer.Connection socket;
        boolean open;

        Session(String device) {
            this.device = device;
        }

        @Override
        public void onOpen(LocalServer.Connection connection) {
            loop.execute(() -> {
                socket = connection;
                open = true;
                JsonObject m = envelope("online_success", null);
                m.addProperty("message", "online_success");
                send(m);
            });
        }

        @Override
        public void onText(LocalServer.Connection connection, String text) {
            loop.execute(() -> {
                try {
                    receive(this, JsonParser.parseString(text).getAsJsonObject());
                } catch (RuntimeException e) {
                    System.err.println("standin gateway: bad message " + text + ": " + e);
                }
            });
        }

        @Override
        public void onClose(LocalServer.Connection connection) {
            loop.execute(() -> {
                open = false;
                for (Task task : new ArrayList<>(tasks.values())) {
                    if (task.session == this) {
                        end(task, null, null);
                    }
                }
            });
        }

        void send(JsonObject message) {
            if (open) {
                socket.send(message.toString());
            }
        }
    }

    private JsonObject envelope(String type, String requestId) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("src_uuid", "pelvelix-wsgateway");
        m.addProperty("requestid", requestId != null ? requestId : "gw-" + nextRequestId++);
        m.addProperty("timestamp", (int) (System.currentTimeMillis() / 1000));
        m.addProperty("version", "v1");
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void receive(Session session, JsonObject msg) {
        String type = str(msg, "type");
        String requestId = str(msg, "requestid") != null ? str(msg, "requestid") : str(msg, "requestId");
        JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : null;
        if (type == null) {
            return;
        }
        switch (type) {
            case "tvsdk/game/start":
                startGame(session, requestId, data);
                break;
            case "tvsdk/game/stop":
                stopGame(session, requestId, data);
                break;
            case "tvsdk/game/monitor": {
                Task task = tasks.get(str(data, "gameTaskUuid"));
                if (task != null && task.session == session && task.monitor != null) {
                    task.monitor.cancel(false);
                    armMonitor(task);
                }
                break;
            }
            case "ack/tvsdk/steaming/game":
                for (Task task : tasks.values()) {
                    if (task.session == session && requestId != null && requestId.equals(task.launchRequestId)) {
                        task.launchRequestId = null;
                        loop.schedule(() -> show(task), server.intSetting("showDelayMs"), TimeUnit.MILLISECONDS);
                    }
                }
                break;
            case "ack/tvsdk/steaming/show":
                for (Task task : tasks.values()) {
                    if (task.session == session && requestId != null && requestId.equals(task.showRequestId)) {
                        task.showRequestId = null;
                        play(task);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void startGame(Session session, String requestId, JsonObject data) {
        JsonObject ack = envelope("ack/tvsdk/game/start", requestId);
        String gameId = str(data, "gameId");
        Games.Game game = gameId != null && gameId.matches("\\d+") ? games.byId(Integer.parseInt(gameId)) : null;
        if (game == null) {
            ack.addProperty("code", 404);
            ack.addProperty("message", "game not found");
            session.send(ack);
            return;
        }
        if (!server.isChannelPaid()) {
            ack.addProperty("code", 408);
            ack.addProperty("message", "insufficient channel balance");
            session.send(ack);
            return;
        }
        Task task = new Task(session, game.id, data);
        tasks.put(task.uuid, task);
        ack.addProperty("code", 200);
        ack.addProperty("message", "ok");
        ack.addProperty("data", task.uuid);
        session.send(ack);
        if (machinesInUse < server.intSetting("freeMachines")) {
            assign(task);
        } else {
            queue.add(task);
            sendQueue(task);
        }
    }

    private void sendQueue(Task task) {
        int index = queue.indexOf(task) + 1;
        JsonObject m = envelope("tvsdk/game/task/queue", null);
        JsonObject d = new JsonObject();
        d.addProperty("gameId", task.gameId);
        d.addProperty("gameTaskUuid", task.uuid);
        d.addProperty("index", index);
        d.addProperty("queueTime", index * server.intSetting("queueSecondsPerPlace"));
        m.add("data", d);
        task.session.send(m);
    }

    /** Gives the task a machine: the resource message, then the stream launch data. */
    private void assign(Task task) {
        JsonObject resource = envelope("tvsdk/game/resource", null);
        JsonObject d = new JsonObject();
        d.addProperty("gameId", task.gameId);
        d.addProperty("totalResourceCount", server.intSetting("freeMachines"));
        d.addProperty("inGameResourceCount", machinesInUse);
        resource.add("data", d);
        machinesInUse++;
        task.holdsMachine = true;
        task.session.send(resource);

        JsonObject launch = envelope("tvsdk/steaming/game", null);
        task.launchRequestId = str(launch, "requestid");
        int port = server.getPort();
        JsonObject l = new JsonObject();
        l.addProperty("gameTaskUuid", task.uuid);
        l.addProperty("streamingIp", "127.0.0.1");
        l.addProperty("streamingPort", port + "," + port + "," + port + "," + port + ",0");
        JsonObject g = new JsonObject();
        g.addProperty("additionalStates", "1");
        g.addProperty("clientHdrCapDisplayData", "0");
        g.addProperty("clientHdrCapMetaDataId", "0");
        g.addProperty("clientHdrCapSupportedFlagsInUint32", "0");
        g.addProperty("clientHdrCapVersion", "0");
        for (String key : new String[]{"gcmap", "gcpersist", "hdrMode", "localAudioPlayMode", "remoteControllersBitmap",
                "surroundAudioInfo"}) {
            g.addProperty(key, str(task.start, key) != null ? str(task.start, key) : "");
        }
        g.addProperty("mode", str(task.start, "streamingWidth") + "x" + str(task.start, "streamingHeight") + "x"
                + str(task.start, "streamingFPS"));
        byte[] key = new byte[16];
        random.nextBytes(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : key) {
            hex.append(String.format("%02x", b));
        }
        g.addProperty("rikey", hex.toString());
        g.addProperty("rikeyid", random.nextInt());
        g.addProperty("sops", "1");
        g.addProperty("uniqueid", task.session.device);
        g.addProperty("uuid", task.uuid);
        l.add("gameLaunch", g);
        launch.add("data", l);
        task.session.send(launch);
    }

    private void show(Task task) {
        if (task.done) {
            return;
        }
        JsonObject m = envelope("tvsdk/steaming/show", null);
        task.showRequestId = str(m, "requestid");
        JsonObject d = new JsonObject();
        d.addProperty("gameTaskUuid", task.uuid);
        m.add("data", d);
        task.session.send(m);
    }

    /** The task plays: the timeout notice before its play time ends, the end itself, and the monitor watchdog. */
    private void play(Task task) {
        int play = server.intSetting("playSeconds");
        int countdown = server.intSetting("countdownSeconds");
        task.notice = loop.schedule(() -> {
            JsonObject m = envelope("tvsdk/game/ingame/timeout/notify", null);
            m.addProperty("code", 200);
            JsonObject d = new JsonObject();
            d.addProperty("gameTaskUuid", task.uuid);
            d.addProperty("countdownSecond", countdown);
            m.add("data", d);
            task.session.send(m);
        }, Math.max(0, play - countdown), TimeUnit.SECONDS);
        task.end = loop.schedule(() -> end(task, "timeout:ingame", "play time is over"), play, TimeUnit.SECONDS);
        armMonitor(task);
    }

    private void armMonitor(Task task) {
        task.monitor = loop.schedule(() -> end(task, "timeout:monitor", "no monitor message"),
                server.intSetting("monitorTimeoutSeconds"), TimeUnit.SECONDS);
    }

    private void stopGame(Session session, String requestId, JsonObject data) {
        Task task = tasks.get(str(data, "gameTaskUuid"));
        JsonObject ack = envelope("ack/tvsdk/game/stop", requestId);
        if (task == null || task.session != session || task.done) {
            ack.addProperty("code", 409);
            ack.addProperty("message", "no such running task");
            session.send(ack);
            return;
        }
        ack.addProperty("code", 200);
        ack.addProperty("message", "ok");
        session.send(ack);
        String stopType = str(data, "stopType") != null ? str(data, "stopType") : "tvsdk/game/stop";
        end(task, "success:" + stopType, "stopped: " + str(data, "stopReason"));
    }

    /** Ends the task (sending task/finish when a child type is given) and hands its machine to the queue head. */
    private void end(Task task, String childType, String childMessage) {
        if (task.done) {
            return;
        }
        task.done = true;
        tasks.remove(task.uuid);
        for (ScheduledFuture<?> f : new ScheduledFuture<?>[]{task.notice, task.end, task.monitor}) {
            if (f != null) {
                f.cancel(false);
            }
        }
        if (childType != null) {
            JsonObject m = envelope("tvsdk/game/task/finish", null);
            JsonObject d = new JsonObject();
            d.addProperty("gameTaskUuid", task.uuid);
            d.addProperty("childType", childType);
            d.addProperty("childMessage", childMessage);
            m.add("data", d);
            task.session.send(m);
        }
        boolean wasQueued = queue.remove(task);
        if (task.holdsMachine) {
            machinesInUse--;
            if (!queue.isEmpty()) {
                assign(queue.remove(0));
            }
        }
        if (wasQueued || task.holdsMachine) {
            for (Task waiting : queue) {
                sendQueue(waiting);
            }
        }
    }
}
