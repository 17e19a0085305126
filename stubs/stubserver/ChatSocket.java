/*
 * Stand-in for the chat server's realtime end: a TCP socket on a loopback port (ChatRoutes tells
 * clients which) carrying one JSON object a line both ways.
 * In:  {"op":"login", app, sign, client, install}   then   {"op":"message", message:{to:{id, type}, content, remark, push}}
 * Out: {"op":"login", client} or {"op":"error", errorCode, errorMessage};
 *      {"op":"sent", message} (or errorCode, errorMessage) to the sending connection,
 *      {"op":"message", message} to the receivers: the friend, the stranger, or every other group member,
 *      {"op":"self", message} to the sender's other connections,
 *      {"op":"online"|"offline", type: friend|stranger, id} to the people who know the user, when the user's
 *      first connection opens or last one closes; a new connection also hears who of them is online.
 *      A customer service's agent (its id is the service's) is known to everyone, as a stranger.
 * Every routed message is kept in the store's imMessages (see ChatRoutes).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatSocket {
    private static long lastTs;
    private final Store store;
    private final ServerSocket server;
    private final Map<String, List<Socket>> online = new HashMap<>();

    ChatSocket(Store store) throws IOException {
        this.store = store;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    daemon(() -> serve(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "chat-socket");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    /** A message time: now in ms, always later than the one before. */
    static synchronized long nextTs() {
        lastTs = Math.max(System.currentTimeMillis(), lastTs + 1);
        return lastTs;
    }

    private void serve(Socket s) {
        String client = null;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            JsonObject login = new JsonParser().parse(in.readLine()).getAsJsonObject();
            if (!"login".equals(str(login, "op")) || str(login, "client") == null
                    || !ChatRoutes.signed(store, str(login, "app"), str(login, "sign"))) {
                write(s, Store.obj("op", "error", "errorCode", 1001, "errorMessage", "unknown app id or sign"));
                return;
            }
            client = str(login, "client");
            register(client, s, str(login, "install"));
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject event = new JsonParser().parse(line).getAsJsonObject();
                if ("message".equals(str(event, "op"))) route(client, s, event.getAsJsonObject("message"));
            }
        } catch (Exception e) {
            // the connection ended
        } finally {
            if (client != null) unregister(client, s);
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private void register(String client, Socket s, String install) {
        JsonObject user = store.get("imUsers", client);
        if (user == null) user = store.add("imUsers", Store.obj("id", client, "installs", new JsonArray()));
        JsonArray installs = user.getAsJsonArray("installs");
        if (install != null && !installs.contains(new com.google.gson.JsonPrimitive(install))) {
            installs.add(install);
            store.update("imUsers", client, Store.obj("installs", installs));
        }
        boolean first;
        List<String> known = new ArrayList<>(ChatRoutes.friendsOf(store, client));
        known.addAll(ChatRoutes.strangersOf(store, client));
        for (JsonObject cs : store.find("customerServices", null, null)) {
            String agent = cs.get("id").getAsString();
            if (!known.contains(agent) && !agent.equals(client)) known.add(agent);
        }
        synchronized (online) {
            first = !online.containsKey(client);
            if (first) online.put(client, new ArrayList<>());
            online.get(client).add(s);
            write(s, Store.obj("op", "login", "client", client));
            for (String other : known)
                if (online.containsKey(other)) write(s, presence(client, other, true));
        }
        if (first) tellKnown(client, true);
    }

    private void unregister(String client, Socket s) {
        boolean last;
        synchronized (online) {
            List<Socket> conns = online.get(client);
            conns.remove(s);
            last = conns.isEmpty();
            if (last) online.remove(client);
        }
        if (last) tellKnown(client, false);
    }

    /** Tells each online friend or stranger of user that user came or went. */
    private void tellKnown(String user, boolean on) {
        List<String> others;
        synchronized (online) {
            others = new ArrayList<>(online.keySet());
        }
        for (String other : others)
            if (!other.equals(user)) {
                JsonObject event = presence(other, user, on);
                if (event != null) send(other, event);
            }
    }

    /** The presence event of who as viewer sees it, or null when viewer doesn't know who. */
    private JsonObject presence(String viewer, String who, boolean on) {
        String type = ChatRoutes.friendsOf(store, viewer).contains(who) ? "friend"
                : ChatRoutes.strangersOf(store, viewer).contains(who) || store.get("customerServices", who) != null ? "stranger" : null;
        return type == null ? null : Store.obj("op", on ? "online" : "offline", "type", type, "id", who);
    }

    private void route(String from, Socket s, JsonObject m) {
        JsonObject to = m.getAsJsonObject("to");
        String kind = str(to, "type"), target = str(to, "id");
        List<String> receivers = new ArrayList<>();
        if ("group".equals(kind)) {
            JsonObject g = target == null ? null : store.get("imGroups", target);
            if (g == null || !g.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(from))) {
                write(s, Store.obj("op", "sent", "errorCode", 404, "errorMessage", "not a member of group " + target));
                return;
            }
            for (JsonElement id : g.getAsJsonArray("members")) if (!id.getAsString().equals(from)) receivers.add(id.getAsString());
        } else if (("friend".equals(kind) || "stranger".equals(kind)) && target != null) {
            receivers.add(target);
        } else {
            write(s, Store.obj("op", "sent", "errorCode", 400, "errorMessage", "no receiver"));
            return;
        }
        JsonObject stored = Store.obj("kind", kind, "from", from, "to", target, "ts", nextTs());
        for (String k : new String[]{"content", "remark", "push"}) if (m.has(k)) stored.add(k, m.get(k));
        JsonObject message = ChatRoutes.wire(store.add("imMessages", stored));
        for (String r : receivers) send(r, Store.obj("op", "message", "message", message));
        List<Socket> mine;
        synchronized (online) {
            mine = new ArrayList<>(online.get(from));
        }
        for (Socket other : mine) if (other != s) write(other, Store.obj("op", "self", "message", message));
        write(s, Store.obj("op", "sent", "message", message));
    }

    /** Writes the event to every connection of the user (none when offline). */
    void send(String user, JsonObject event) {
        List<Socket> conns;
        synchronized (online) {
            conns = online.containsKey(user) ? new ArrayList<>(online.get(user)) : new ArrayList<Socket>();
        }
        for (Socket s : conns) write(s, event);
    }

    private static void write(Socket s, JsonObject event) {
        try {
            synchronized (s) {
                OutputStream out = s.getOutputStream();
                out.write((event + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException e) {
            // the reader of that connection ends it
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }
}
