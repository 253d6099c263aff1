// Part of the stand-in game server: a small HTTP/1.1 server (Content-Length bodies, keep-alive) that also takes
// WebSocket upgrades (RFC 6455) on the same port: an upgrade whose acceptor answers a handler is taken (else 401),
// pings are answered, and text messages handed on.
package standin.game;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class LocalServer {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    interface Handler {
        void onOpen(Connection connection);

        void onText(Connection connection, String text);

        void onClose(Connection connection);
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    interface Http {
        /** Answers a plain request; headers have lower-case names. */
        Reply serve(String method, String pathAndQuery, Map<String, String> headers, byte[] body) throws Exception;
    }

    interface Acceptor {
        /** The handler of a connection to this path with these (lower-case) headers; null refuses it. */
        Handler accept(String pathAndQuery, Map<String, String> headers);
    }

    static final class Connection {
        private final Socket socket;
        private final OutputStream out;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized boolean send(String text) {
            return writeFrame(0x1, text.getBytes(StandardCharsets.UTF_8));
        }

        synchronized boolean writeFrame(int opcode, byte[] payload) {
            try {
                out.write(0x80 | opcode);
                if (payload.length < 126) {
                    out.write(payload.length);
                } else if (payload.length < 65536) {
                    out.write(126);
                    out.write(payload.length >> 8);
                    out.write(payload.length & 0xFF);
                } else {
                    out.write(127);
                    for (int i = 7; i >= 0; i--) {
                        out.write(i >= 4 ? 0 : (payload.length >>> (8 * i)) & 0xFF);
                    }
                }
                out.write(payload);
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void close() {
            writeFrame(0x8, new byte[]{0x03, (byte) 0xE8});
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private final ServerSocket serverSocket;
    private final Http http;
    private final Acceptor acceptor;

    LocalServer(InetAddress address, int port, Http http, Acceptor acceptor) throws IOException {
        this.serverSocket = new ServerSocket(port, 50, address);
        this.http = http;
        this.acceptor = acceptor;
    }

    int getPort() {
        return serverSocket.getLocalPort();
    }

    void start() {
        Thread t = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    Thread c = new Thread(() -> serve(socket), "standin-game-connection");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-game-accept");
        t.setDaemon(true);
        t.start();
    }

    void stop() throws IOException {
        serverSocket.close();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != '\n') {
            if (b == -1) {
                throw new EOFException();
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("ISO-8859-1");
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            case 411: return "Length Required";
            default: return "Error";
        }
    }

    private void serve(Socket socket) {
        Handler handler = null;
        Connection connection = null;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            OutputStream out = s.getOutputStream();
            while (true) {
                String[] requestLine = readLine(in).split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                    }
                }
                if (requestLine.length != 3) {
                    return;
                }
                String key = headers.get("sec-websocket-key");
                if (key != null && "websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                    handler = requestLine[0].equals("GET") ? acceptor.accept(requestLine[1], headers) : null;
                    if (handler == null) {
                        write(out, new Reply(401, "text/plain", new byte[0]), true);
                        return;
                    }
                    connection = accept(s, out, key);
                    handler.onOpen(connection);
                    frames(in, connection, handler);
                    return;
                }
                Reply reply;
                if (headers.containsKey("transfer-encoding")) {
                    reply = new Reply(411, "text/plain", new byte[0]);
                } else {
                    byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
                    in.readFully(body);
                    try {
                        reply = http.serve(requestLine[0], requestLine[1], headers, body);
                    } catch (Exception e) {
                        reply = new Reply(500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                boolean close = "close".equalsIgnoreCase(headers.get("connection")) || reply.status == 411;
                write(out, reply, close);
                if (close) {
                    return;
                }
            }
        } catch (Exception e) {
            // the peer went away
        } finally {
            if (handler != null && connection != null) {
                handler.onClose(connection);
            }
        }
    }

    private static void write(OutputStream out, Reply reply, boolean close) throws IOException {
        out.write(("HTTP/1.1 " + reply.status + " " + reason(reply.status) + "\r\nContent-Type: " + reply.contentType
                + "\r\nContent-Length: " + reply.body.length + (close ? "\r\nConnection: close" : "") + "\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.write(reply.body);
        out.flush();
    }

    private static Connection accept(Socket s, OutputStream out, String key) throws Exception {
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(sha1) + "\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        return new Connection(s);
    }

    private static void frames(DataInputStream in, Connection connection, Handler handler) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.readUnsignedByte();
            int b1 = in.readUnsignedByte();
            int opcode = b0 & 0x0F;
            long length = b1 & 0x7F;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] mask = new byte[4];
            if ((b1 & 0x80) != 0) {
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            if (opcode == 0x8) {
                connection.close();
                return;
            } else if (opcode == 0x9) {
                connection.writeFrame(0xA, payload);
            } else if (opcode == 0x1 || opcode == 0x0) {
                message.write(payload);
                if ((b0 & 0x80) != 0) {
                    handler.onText(connection, message.toString("UTF-8"));
                    message.reset();
                }
            }
        }
    }
}
