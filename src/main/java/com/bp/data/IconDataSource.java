package com.bp.data;

import com.bp.BpApplication;
import com.bp.model.IconModel;
import com.bp.net.StoreRequest;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * The icon packs: the last loaded list kept in a file, and a new one from the server. Work runs one task at a time
 * on EXECUTOR, and the results reach the callback from there.
 */
public class IconDataSource implements Runnable {
    /**
     * One thread serves all instances, so two requests never write the cache file at the same
     * time.
     */
    public static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor();
    private final DataCallback<IconModel> callback;
    private final File cache = new File(BpApplication.dataDir, "icons.json");

    public IconDataSource(DataCallback<IconModel> callback) {
        this.callback = callback;
    }

    /**
     * Runs on the caller's thread. Returns null when nothing is cached yet. An empty file makes
     * next() throw.
     */
    public List<IconModel> getCachedList() throws IOException {
        if (!cache.exists()) {
            return null;
        }
        try (Scanner scanner = new Scanner(cache, "UTF-8")) {
            // With the \A delimiter, the whole file is read as one token.
            return Arrays.asList(new Gson().fromJson(scanner.useDelimiter("\\A").next(), IconModel[].class));
        }
    }

    public void requestIcons() {
        EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        try {
            String result = new StoreRequest("store/icons").fetchResult();
            List<IconModel> list = Arrays.asList(new Gson().fromJson(result, IconModel[].class));
            // The file is written only after the response has parsed, so a response that fails to
            // parse leaves the old cache in place.
            try (FileOutputStream out = new FileOutputStream(cache)) {
                out.write(result.getBytes("UTF-8"));
            }
            // An exception thrown from onSuccess is caught, and onFailure then runs as well.
            callback.onSuccess(list);
        } catch (Exception e) {
            callback.onFailure();
        }
        // Runs after success and failure alike.
        callback.onComplete();
    }
}
