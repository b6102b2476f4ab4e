// Stand-in for FileLoader's com.krishna.fileloader.FileLoader (not served by any registry here):
// downloads a URL on a worker thread into a folder of the app's cache or kept files, and answers
// the listener on the main thread.
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileLoader {

    /** Directory type: the app's cache folder. Any type but DIR_EXTERNAL_PRIVATE means this one. */
    public static final int DIR_CACHE = 2;
    /** Directory type: the app's private files; here the app's own kept files folder. */
    public static final int DIR_EXTERNAL_PRIVATE = 3;

    private final Context context;
    private String url;
    private String dirName;
    private int dirType;

    private FileLoader(Context context) {
        this.context = context;
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context);
    }

    public FileLoader load(String url) {
        this.url = url;
        return this;
    }

    public FileLoader fromDirectory(String dirName, int dirType) {
        this.dirName = dirName;
        this.dirType = dirType;
        return this;
    }

    /**
     * Downloads the URL into dirName, under the URL's last path segment, then calls onLoad with
     * the file, or onError on an HTTP error status or an I/O failure.
     */
    public void asFile(FileRequestListener<File> listener) {
        FileLoadRequest request = new FileLoadRequest(url);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = download();
                main.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (IOException e) {
                main.post(() -> listener.onError(request, e));
            }
        }).start();
    }

    private File download() throws IOException {
        File base = dirType == DIR_EXTERNAL_PRIVATE ? context.getFilesDir() : context.getCacheDir();
        File dir = new File(base, dirName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        // Written to a temp file first, so a failed download leaves no partial file.
        File part = new File(dir, file.getName() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } finally {
            part.delete();
            connection.disconnect();
        }
    }
}
