// Stand-in for Target of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:target), which no registry serves. It does the SDK's work against
// the server that the system property network.localServer names: a prefetch asks that server's
// Target delivery route (rest/v1/delivery) for the content of each location and keeps it; a
// location request is answered from what was prefetched, else asked of the server, and a location
// the server gives no content gets its request's default content. Network calls run on a worker
// thread, answers reach the callbacks on the main thread. With no server set, a prefetch completes
// with nothing fetched and each location gets its default content. No tnt or session id is known
// and displayed locations are not reported.
package com.adobe.marketing.mobile;

import android.os.Handler;
import android.os.Looper;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetPrefetch;
import com.adobe.marketing.mobile.target.TargetRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Target {

    public static final Class<?> EXTENSION = Target.class;

    /** Prefetched content by location name, until the cache is cleared. */
    private static final Map<String, String> PREFETCHED = new ConcurrentHashMap<>();

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "target");
        t.setDaemon(true);
        return t;
    });

    private Target() {
    }

    public static void prefetchContent(List<TargetPrefetch> mboxPrefetchList, TargetParameters parameters,
            AdobeCallback<String> callback) {
        String server = System.getProperty("network.localServer");
        if (server == null || server.isEmpty()) {
            if (callback != null) callback.call(null);
            return;
        }
        List<String> names = new ArrayList<>();
        for (TargetPrefetch prefetch : mboxPrefetchList) names.add(prefetch.getMboxName());
        WORKER.execute(() -> {
            String error = null;
            try {
                PREFETCHED.putAll(deliver(server, "prefetch", names));
            } catch (IOException | RuntimeException e) {
                error = "Target prefetch failed: " + e;
            }
            String result = error;
            if (callback != null) onMain(() -> callback.call(result));
        });
    }

    public static void retrieveLocationContent(List<TargetRequest> mboxRequestList, TargetParameters parameters) {
        String server = System.getProperty("network.localServer");
        List<TargetRequest> toFetch = new ArrayList<>();
        for (TargetRequest request : mboxRequestList) {
            String content = PREFETCHED.get(request.getMboxName());
            if (content != null) {
                request.deliverContent(content);
            } else if (server == null || server.isEmpty()) {
                request.deliverDefaultContent();
            } else {
                toFetch.add(request);
            }
        }
        if (toFetch.isEmpty()) return;
        List<String> names = new ArrayList<>();
        for (TargetRequest request : toFetch) names.add(request.getMboxName());
        WORKER.execute(() -> {
            Map<String, String> contents;
            try {
                contents = deliver(server, "execute", names);
            } catch (IOException | RuntimeException e) {
                contents = new HashMap<>();
            }
            Map<String, String> found = contents;
            onMain(() -> {
                for (TargetRequest request : toFetch) {
                    String content = found.get(request.getMboxName());
                    if (content != null) request.deliverContent(content);
                    else request.deliverDefaultContent();
                }
            });
        });
    }

    /**
     * POSTs the location names in the delivery request's prefetch or execute block and returns the
     * content of the first option the server gives each location (JSON content as its text).
     */
    private static Map<String, String> deliver(String server, String block, List<String> names) throws IOException {
        JsonArray mboxes = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject mbox = new JsonObject();
            mbox.addProperty("index", i);
            mbox.addProperty("name", names.get(i));
            mboxes.add(mbox);
        }
        JsonObject request = new JsonObject();
        JsonObject section = new JsonObject();
        section.add("mboxes", mboxes);
        request.add(block, section);

        HttpURLConnection http = (HttpURLConnection) new URL(server + "/rest/v1/delivery").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (http.getResponseCode() != 200) throw new IOException("HTTP " + http.getResponseCode());
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> contents = new HashMap<>();
        if (!answer.has(block)) return contents;
        for (JsonElement e : answer.getAsJsonObject(block).getAsJsonArray("mboxes")) {
            JsonObject mbox = e.getAsJsonObject();
            JsonArray options = mbox.has("options") ? mbox.getAsJsonArray("options") : new JsonArray();
            if (options.size() == 0) continue;
            JsonElement content = options.get(0).getAsJsonObject().get("content");
            contents.put(mbox.get("name").getAsString(), content.isJsonPrimitive() ? content.getAsString() : content.toString());
        }
        return contents;
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void displayedLocations(List<String> mboxNames, TargetParameters parameters) {
    }

    public static void clearPrefetchCache() {
        PREFETCHED.clear();
    }

    public static void resetExperience() {
        PREFETCHED.clear();
    }

    public static void getTntId(AdobeCallback<String> callback) {
        callback.call(null);
    }

    public static void getSessionId(AdobeCallback<String> callback) {
        callback.call(null);
    }
}
