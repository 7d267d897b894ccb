// Stand-in for AndroidVideoCache's HttpProxyCacheServer: a loopback (127.0.0.1) proxy that fetches
// the origin URL, streams it to the player and keeps a copy in ctx.getCacheDir()/video-cache; a fully
// cached file is served from disk (with "Range: bytes=N-" support). The oldest files go once the
// cache passes maxCacheSize.
package com.danikula.videocache;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private final long maxCacheSize;
    private final ServerSocket serverSocket;

    private HttpProxyCacheServer(Builder builder) {
        cacheDir = new File(builder.context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
        maxCacheSize = builder.maxCacheSize;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the video cache proxy", e);
        }
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }, "video-cache-client").start();
                    } catch (IOException e) {
                        Log.w("VideoCache", "accept failed", e);
                    }
                }
            }
        }, "video-cache-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Always the loopback proxy address, even for a fully cached file and even if the proxy socket
     * has stopped; the library's getProxyUrl(url) gives a file URI for a fully cached file and the
     * original url when its proxy does not answer a ping.
     */
    public String getProxyUrl(String url) {
        if (url == null) {
            return null;
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String[] request = reader.readLine().split(" ");
            long offset = 0;
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                if (line.toLowerCase().startsWith("range: bytes=")) {
                    offset = Long.parseLong(line.substring(13, line.indexOf('-')).trim());
                }
            }
            String url = URLDecoder.decode(request[1].substring(1), "UTF-8");
            File file = new File(cacheDir, md5(url));
            OutputStream out = socket.getOutputStream();
            if (file.exists()) {
                InputStream in = new FileInputStream(file);
                in.skip(offset);
                writeHeaders(out, offset, file.length(), guessType(url));
                copy(in, out, null);
                in.close();
            } else {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (offset > 0) {
                    connection.setRequestProperty("Range", "bytes=" + offset + "-");
                }
                long length = connection.getContentLength();
                boolean partial = connection.getResponseCode() == 206;
                writeHeaders(out, partial ? offset : 0, partial ? offset + length : length, connection.getContentType());
                InputStream in = connection.getInputStream();
                // Only a whole answer is cached; a range is passed through.
                File part = new File(cacheDir, file.getName() + ".download");
                OutputStream copyOut = partial ? null : new FileOutputStream(part);
                boolean complete = copy(in, out, copyOut);
                in.close();
                if (copyOut != null) {
                    copyOut.close();
                    if (complete && part.renameTo(file)) {
                        trim();
                    } else {
                        part.delete();
                    }
                }
            }
            out.flush();
        } catch (Exception e) {
            Log.w("VideoCache", "proxy request failed", e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void writeHeaders(OutputStream out, long offset, long total, String type) throws IOException {
        StringBuilder headers = new StringBuilder(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n")
                .append("Accept-Ranges: bytes\r\nConnection: close\r\n");
        if (type != null) {
            headers.append("Content-Type: ").append(type).append("\r\n");
        }
        if (total >= 0) {
            headers.append("Content-Length: ").append(total - offset).append("\r\n");
            if (offset > 0) {
                headers.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
            }
        }
        out.write(headers.append("\r\n").toString().getBytes("UTF-8"));
    }

    /** Copies in to out (and to copy); true when in was read to its end. */
    private static boolean copy(InputStream in, OutputStream out, OutputStream copy) {
        byte[] buffer = new byte[8192];
        try {
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                if (copy != null) {
                    copy.write(buffer, 0, n);
                }
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String guessType(String url) {
        String type = java.net.URLConnection.guessContentTypeFromName(url.split("\\?")[0]);
        return type != null ? type : "video/mp4";
    }

    private synchronized void trim() {
        File[] files = cacheDir.listFiles();
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > maxCacheSize; i++) {
            if (!files[i].getName().endsWith(".download")) {
                total -= files[i].length();
                files[i].delete();
            }
        }
    }

    public static final class Builder {
        private final Context context;
        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
