/*
 * Downloads book PDFs and cover images and records the results through DbHelperImpl. loadFile
 * turns a relative path into a full URL on the configured API and fetches it with FileLoader.
 * saveRemoveBookInDb toggles a book's saved state: it downloads the file when the book is not
 * saved, or deletes the file and the record when it is. downloadIcon fetches a cover with Glide
 * and stores it as Base64.
 */
package com.zalvario.schoolbookslevel_8.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.schoolbookslevel_8.App;
import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.db.impl.DbHelperImpl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;

public class DownloadUtil {

    /**
     * Callback that tells the caller to refresh its list once a save or remove has finished or
     * failed.
     */
    public interface UpdateList {
        void update();
    }

    private static final int STATUS_DOWNLOAD_FINISHED = 3;

    /**
     * Created with no looper argument, so it is bound to the thread that first loads this class,
     * and database updates are handed to that thread.
     */
    private static Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case STATUS_DOWNLOAD_FINISHED :
                    // The message carries a two-item array: the book id as text at index 0 and the
                    // local file path at index 1.
                    String[] data = (String[])msg.obj;
                    long id = Long.parseLong(data[0]);
                    String path = data[1];
                    DbHelperImpl.getInstance().updateBookById(id, path);
                    break;
            }
        }
    };

    public static void loadFile(String textFilter, String url, FileRequestListener listener) {
        Log.d("PDF_ACTIVITY_LOG", "url file " + url + " textFilter " + textFilter);
        // The path is relative to a "data/" folder under the stored API base. Example: base "B/"
        // and url "x.pdf" give "B/data/x.pdf".
        String url_file = SettingsApp.getInstance().getMainAPI_URL() + "data/" + url;
        Context context = App.getContext();

        // FileLoader directory type: private files for saved downloads, the cache otherwise
        int dirType;
        // Only DOWNLOAD_PDF goes to the app's private external folder; every other mode, such as
        // FULL_PDF or PREW_PDF, goes to the cache.
        if (textFilter.equalsIgnoreCase(CONSTANTs.ReadFileEnum.DOWNLOAD_PDF.getPreview_pdf())) {
            dirType = FileLoader.DIR_EXTERNAL_PRIVATE;
        } else {
            dirType = FileLoader.DIR_CACHE;
        }

        FileLoader.with(context)
                .load(url_file)
                .fromDirectory("Android/data/" + context.getPackageName(), dirType)
                .asFile(listener);
    }

    public synchronized static void saveRemoveBookInDb(BookModel modelDb, UpdateList updateList) {

        // A book counts as saved only if it is flagged saved and has a non-empty save path.
        // Otherwise it is downloaded, even if the flag is set.
        if (!modelDb.isSave() || modelDb.getSaveUrl() == null || modelDb.getSaveUrl().isEmpty()) {
            loadFile(CONSTANTs.ReadFileEnum.DOWNLOAD_PDF.getPreview_pdf(), modelDb.getLink(), new FileRequestListener<File>() {
                @Override
                public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                    File file = response.getBody();
                    // The path is recorded only when the downloaded file is really on disk, but
                    // the list is refreshed either way.
                    if (file.exists()) {
                        String[] data = new String[]{String.valueOf(modelDb.getId()), file.getPath()};
                        mHandler.sendMessage(mHandler.obtainMessage(STATUS_DOWNLOAD_FINISHED, data));
                    }

                    updateList.update();
                }

                @Override
                public void onError(FileLoadRequest request, Throwable t) {
                    Log.e("ERROR_LOAD", "Error " + t.getMessage());
                    // On failure the user gets a fixed long toast, and the list is still
                    // refreshed.
                    Toast.makeText(App.getContext(), "Не млогу сохранить книгу", Toast.LENGTH_LONG).show();
                    updateList.update();
                }
            });
        } else {

            File file = new File(modelDb.getSaveUrl());
            // The file is deleted only if it exists, and the database entry is cleared in any
            // case.
            if (file.exists()) {
                file.delete();
            }
            DbHelperImpl.getInstance().removeFromSaveBook(modelDb.getId());

            updateList.update();
        }
    }

    /**
     * Returns the full icon URL at once. The Base64 copy is written to the database later, only
     * when Glide delivers the bitmap.
     */
    public synchronized static String downloadIcon(Context context, BookModel modelDb, String bookIconsName) {
        String url_icon = SettingsApp.getInstance().getMainAPI_URL() + "images/" + bookIconsName;

        Glide.with(context)
                .asBitmap()
                .load(url_icon)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        String imageBase64 = UtilsBase64.encodeTobase64(resource);
                        DbHelperImpl.getInstance().savePhotoBook(modelDb.getId(), imageBase64);
                    }
                });

        return url_icon;
    }
}
