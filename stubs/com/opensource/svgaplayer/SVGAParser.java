// Stand-in for the SVGA player's (com.opensource.svgaplayer) parser: it loads an .svga file from a
// URL or the assets on a worker thread and reads the movie's size, frame rate and frame count
// (1.x zip with movie.spec JSON, 2.x zlib'd protobuf or zip with movie.binary); the result or the
// failure is reported on the main thread. Sprites and images are not decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        WORKER.execute(() -> {
            try {
                // Every call downloads the file again, whereas the library's parser caches
                // downloaded movies under a key built from the URL and reuses them.
                URLConnection conn = url.openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                try (InputStream in = conn.getInputStream()) {
                    deliver(parse(readAll(in)), callback);
                }
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        WORKER.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(parse(readAll(in)), callback);
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    private static void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        MAIN.post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static SVGAVideoEntity parse(byte[] data) throws Exception {
        // Only the two bytes PK are checked, whereas the library's parser treats data as a zip
        // only when its first four bytes are the zip local-header signature P, K, 3, 4.
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    // The first of movie.binary or movie.spec in entry order wins, whereas the
                    // library's parser prefers movie.binary whenever the archive holds both.
                    if (entry.getName().equals("movie.binary")) return parseProto(readAll(zip));
                    if (entry.getName().equals("movie.spec")) {
                        JSONObject movie = new JSONObject(new String(readAll(zip), StandardCharsets.UTF_8))
                                .getJSONObject("movie");
                        JSONObject box = movie.getJSONObject("viewBox");
                        return new SVGAVideoEntity((float) box.getDouble("width"), (float) box.getDouble("height"),
                                movie.getInt("fps"), movie.getInt("frames"));
                    }
                }
            }
            throw new IOException("no movie in svga zip");
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) throw new IOException("bad svga data");
            out.write(buf, 0, n);
        }
        inflater.end();
        return parseProto(out.toByteArray());
    }

    /** MovieEntity: field 2 = MovieParams {1 width float, 2 height float, 3 fps int, 4 frames int}. */
    private static SVGAVideoEntity parseProto(byte[] data) throws IOException {
        int[] pos = {0};
        while (pos[0] < data.length) {
            long tag = varint(data, pos);
            int field = (int) (tag >>> 3), wire = (int) (tag & 7);
            if (field == 2 && wire == 2) {
                int end = (int) varint(data, pos) + pos[0];
                float w = 0, h = 0;
                int fps = 0, frames = 0;
                while (pos[0] < end) {
                    long t = varint(data, pos);
                    int f = (int) (t >>> 3), wt = (int) (t & 7);
                    if (wt == 5 && (f == 1 || f == 2)) {
                        int bits = (data[pos[0]] & 0xff) | (data[pos[0] + 1] & 0xff) << 8
                                | (data[pos[0] + 2] & 0xff) << 16 | (data[pos[0] + 3] & 0xff) << 24;
                        pos[0] += 4;
                        if (f == 1) w = Float.intBitsToFloat(bits);
                        else h = Float.intBitsToFloat(bits);
                    } else if (wt == 0 && (f == 3 || f == 4)) {
                        int v = (int) varint(data, pos);
                        if (f == 3) fps = v;
                        else frames = v;
                    } else {
                        skip(data, pos, wt);
                    }
                }
                return new SVGAVideoEntity(w, h, fps, frames);
            }
            skip(data, pos, wire);
        }
        throw new IOException("no movie params");
    }

    private static long varint(byte[] data, int[] pos) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) throw new IOException("truncated");
            byte b = data[pos[0]++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return result;
        }
        throw new IOException("bad varint");
    }

    private static void skip(byte[] data, int[] pos, int wire) throws IOException {
        switch (wire) {
            case 0: varint(data, pos); break;
            case 1: pos[0] += 8; break;
            case 2:
                int length = (int) varint(data, pos);
                pos[0] += length;
                break;
            case 5: pos[0] += 4; break;
            default: throw new IOException("bad wire type " + wire);
        }
        if (pos[0] > data.length) throw new IOException("truncated");
    }
}
