// Part of the stand-in game server: a small WebSocket server (RFC 6455) on its own port, for the gateway. It takes the
// upgrade of a GET whose acceptor answers a handler (else 401), answers pings, and hands text messages on.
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

final class WsServer {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    interface Handler {
        void onOpen(Connection connection);

        void onText(Connection connection, String text);

        void onClose(Connection connection);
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
    private final Acceptor acceptor;

    WsServer(InetAddress address, int port, Acceptor acceptor) throws IOException {
        this.serverSocket = new ServerSocket(port, 50, address);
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
                    Thread c = new Thread(() -> serve(socket), "standin-ws-connection");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-ws-accept");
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

    private void serve(Socket socket) {
        Handler handler = null;
        Connection connection = null;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            String key = headers.get("sec-websocket-key");
            boolean upgrade = requestLine.length == 3 && requestLine[0].equals("GET") && key != null
                    && "websocket".equalsIgnoreCase(headers.get("upgrade"));
            handler = upgrade ? acceptor.accept(requestLine[1], headers) : null;
            OutputStream out = s.getOutputStream();
            if (handler == null) {
                out.write(("HTTP/1.1 " + (upgrade ? "401 Unauthorized" : "400 Bad Request")
                        + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                return;
            }
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(sha1) + "\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            connection = new Connection(s);
            handler.onOpen(connection);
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
                    break;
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
        } catch (Exception e) {
            // the peer went away
        } finally {
            if (handler != null && connection != null) {
                handler.onClose(connection);
            }
        }
    }
}
