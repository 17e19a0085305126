/*
 * The realtime connection of the chat client: one JSON object a line over a TCP socket, both ways.
 * It asks the server's REST end (GET <server>/socket) for the socket port, connects to the same
 * host (over TLS, its host name checked, when the server is https), signs in with
 * {"op":"login", app, sign, client, install}, then hands every line it reads to MLParrot. When the
 * connection drops it tries again, once a second, as often as the options allow.
 */
package com.dalvomex.im;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class IMSocketService {

    private final Options options;
    private final MLParrot parrot;
    private volatile Socket socket;
    private volatile boolean closed;

    IMSocketService(Options options, MLParrot parrot) {
        this.options = options;
        this.parrot = parrot;
    }

    void connect() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                loop();
            }
        }, "parrot-socket");
        thread.setDaemon(true);
        thread.start();
    }

    private void loop() {
        int failures = 0;
        while (!closed) {
            try {
                BufferedReader reader = open();
                failures = 0;
                for (String line; (line = reader.readLine()) != null; ) {
                    parrot.onSocketEvent(new JSONObject(line));
                }
                throw new IOException("Connection closed by server.");
            } catch (IOException | JSONException | ParrotException e) {
                closeSocket();
                if (closed) {
                    return;
                }
                ParrotLog.d("connection lost: " + e);
                boolean retrying = ++failures <= options.reconnection;
                parrot.onSocketClosed(e instanceof ParrotException ? (ParrotException) e : new ParrotException(e), retrying);
                if (!retrying) {
                    return;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    private BufferedReader open() throws IOException, JSONException, ParrotException {
        IMRequest request = IMRequest.builder()
                .url(options.server + "/socket")
                .get()
                .headers(RequestSigner.headers())
                .build();
        int port = new RequestExecutor().requestObject(request).getInt("port");
        URL url = new URL(options.server);
        Socket s = "https".equals(url.getProtocol())
                ? SSLSocketFactory.getDefault().createSocket(url.getHost(), port) : new Socket(url.getHost(), port);
        if (s instanceof SSLSocket
                && !HttpsURLConnection.getDefaultHostnameVerifier().verify(url.getHost(), ((SSLSocket) s).getSession())) {
            s.close();
            throw new SSLPeerUnverifiedException("Host name not verified: " + url.getHost());
        }
        socket = s;
        if (closed) {
            closeSocket();
            throw new IOException("Closed.");
        }
        send(new JSONObject().put("op", "login").put("app", options.app).put("sign", RequestSigner.sign())
                .put("client", options.client).putOpt("install", options.install));
        return new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
    }

    /**
     * Writes one line; false when there is no connection or the write fails.
     */
    synchronized boolean send(JSONObject json) {
        Socket s = socket;
        if (s == null) {
            return false;
        }
        try {
            OutputStream out = s.getOutputStream();
            out.write((json.toString() + "\n").getBytes("UTF-8"));
            out.flush();
            return true;
        } catch (IOException e) {
            closeSocket();
            return false;
        }
    }

    /**
     * Ends the connection for good; no reconnection follows.
     */
    void close() {
        closed = true;
        closeSocket();
    }

    private void closeSocket() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    public static class Options {
        String server;
        String app;
        String key;
        String client;
        String install;
        int reconnection;

        Options(String server) {
            this.server = server;
        }

        public Options app(String app) {
            this.app = app;
            return this;
        }

        public Options key(String key) {
            this.key = key;
            return this;
        }

        public Options client(String client) {
            this.client = client;
            return this;
        }

        public Options install(String install) {
            this.install = install;
            return this;
        }

        /**
         * How many failed connection attempts in a row are retried.
         */
        public Options enableReconnection(int times) {
            this.reconnection = times;
            return this;
        }
    }
}
