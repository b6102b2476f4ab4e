/*
 * Shows books from a Realm collection as rows, each with a cover, a localized title and a
 * save/delete button. onCreateViewHolder inflates row_book, and BookViewHolder binds its fields
 * through ButterKnife. onBindViewHolder fills the title, sets up the save button in
 * setDataImageView, attaches the row click that picks which link to hand to ClickBookListener, and
 * loads the cover in showPhotoBook. Saving and removal both go through
 * DownloadUtil.saveRemoveBookInDb, whose callback redraws every row.
 */
package com.zalvario.schoolbookslevel_8.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvario.schoolbookslevel_8.R;
import com.zalvario.schoolbookslevel_8.ads.Ads;
import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.utils.DownloadUtil;
import com.zalvario.schoolbookslevel_8.utils.InternetUtils;
import com.zalvario.schoolbookslevel_8.utils.UtilsBase64;
import com.zalvario.schoolbookslevel_8.utils.UtilsGetLocaleText;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class BookListAdapter
        extends RealmRecyclerViewAdapter<BookModel, BookListAdapter.BookViewHolder> {
    private Activity activity;
    private ClickBookListener listener;
    /**
     * True on the saved-books screen, where a saved book opens its stored copy without a
     * connection check.
     */
    private boolean isSaveActivity = false;

    public BookListAdapter(Activity activity, OrderedRealmCollection<BookModel> data, ClickBookListener listener,
                           boolean isSaveActivity) {
        // The true argument turns on Realm auto-update, so changes to the collection refresh the
        // list.
        super(data, true);
        this.activity = activity;
        this.listener = listener;
        this.isSaveActivity = isSaveActivity;
        // Stable ids come from getItemId, so each book's id must be unique within the collection.
        setHasStableIds(true);
    }

    /**
     * Swaps the backing Realm collection; RealmRecyclerViewAdapter moves its change listener to
     * the new one and refreshes the rows.
     */
    public void updateList(OrderedRealmCollection<BookModel> list) {
        updateData(list);
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_book, viewGroup, false);

        return new BookViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        if (position > 0) {
            if (position % 30 == 0) {
            }
        }

        // The click lambdas below capture this item, so every rebind replaces them with listeners
        // for the book now at this position.
        BookModel item = getItem(position);
        holder.data = item;

        holder.tv_title_item_book_view.setText(UtilsGetLocaleText.getLocalText(item.getName(),
                item.getLabel_ru(), item.getLabel_ua()));

        setDataImageView(holder, item);

        // A saved book opens its saved URL directly on the saved-books screen. Elsewhere it opens
        // only when the connection check passes, and otherwise a Snackbar is shown. An unsaved
        // book opens its remote link only with a connection, and gives no feedback without one. A
        // null listener ignores clicks.
        holder.rv_main_item_recycler.setOnClickListener(v -> {
            if (listener != null) {
                if (item.isSave()) {
                    if (isSaveActivity) {
                        listener.openBook(item.getSaveUrl(), item.isSave());
                    } else {
                        if (InternetUtils.checkInternetConnection()) {
                            listener.openBook(item.getSaveUrl(), item.isSave());
                        } else {
                            Snackbar.make(holder.tv_title_item_book_view,
                                    activity.getString(R.string.need_enable_internet_or_save), Snackbar.LENGTH_LONG)
                                    .show();
                        }
                    }
                } else {
                    if (InternetUtils.checkInternetConnection()) {
                        listener.openBook(item.getLink(), item.isSave());
                    }
                }
            }
        });

        showPhotoBook(holder, item);
    }

    /**
     * Загружаем фотографию книги
     * Сначала в виде base64
     * Потом из папки хранения
     * И потом пытаемся загрузить из интернета совсем скачав
     *
     * @param holder - класс пользовательский
     * @param item   - модель книги
     */
    private void showPhotoBook(BookViewHolder holder, BookModel item) {
        if (item.getBasePhoto() == null || item.getBasePhoto().isEmpty()) {//если еще ни разу раньше не грузилась
            String path = item.getPhoto();
            if (path != null && !path.isEmpty()) {//загрузка иконки
                // Glide loads whatever path DownloadUtil.downloadIcon returns for this book, not
                // necessarily the original photo value.
                path = DownloadUtil.downloadIcon(activity, item, path);
                Glide.with(activity)
                        .load(path)
                        .error(R.mipmap.ic_launcher)//заглушка при ошибке
                        .placeholder(R.drawable.progress_drawable) // заглушка перед загрузкой
                        .centerCrop()
                        .into(holder.iv_logo_book);
            }
        } else {//в ином случае грузим простой бит мап и в ручную устанавливаем
            // A stored base64 cover is decoded and set directly, bypassing Glide and its
            // placeholder.
            Bitmap bitmap = UtilsBase64.decodeFromBase64(item.getBasePhoto());
            holder.iv_logo_book.setImageBitmap(bitmap);
        }
    }

    private void setDataImageView(BookViewHolder holder, BookModel item) {
        // startAnimation replaces any animation already on the view, so this motionless rotation
        // stops a saving spinner left from an earlier bind of this recycled row.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 0,
                0, 0);
        rotateAnimation.setRepeatCount(Animation.INFINITE);//бесконечность
        rotateAnimation.setDuration(0);

        if (item.isSave()) {//сохранено - значит поставить delete
            holder.iv_save_book.setImageDrawable(holder.ic_delete);
        } else {
            holder.iv_save_book.setImageDrawable(holder.ic_save);
        }
        holder.iv_save_book.startAnimation(rotateAnimation);

        // A saved book is removed at once. An unsaved one needs a connection; then a video ad runs
        // and its callback performs the save, while the spinner below starts right away.
        holder.iv_save_book.setOnClickListener(v -> {
            if (item.isSave()) {//если сохранено
                doSaveInDb(item);
            } else {//если не сохранена книга
                if (InternetUtils.checkInternetConnection()) {
                    Ads.showVideo(activity, () -> {//покажем рекламу и тогда уже все сохраняем
                        doSaveInDb(item);
                    });

                    // The halving is integer division done before the float conversion, so a 75 px
                    // width gives a pivot of 37.0. The pivot is in the view's own coordinates, so
                    // the icon spins about its center.
                    float pivotX = holder.iv_save_book.getWidth() / 2;
                    float pivotY = holder.iv_save_book.getHeight() / 2;
                    //анимация на сохранение книги
                    RotateAnimation savingAnimation = new RotateAnimation(0, 360,
                            pivotX, pivotY);
                    savingAnimation.setRepeatCount(Animation.INFINITE);
                    // Each turn takes 700 ms and repeats until notifyDataSetChanged rebinds the
                    // row and setDataImageView puts back the motionless animation.
                    savingAnimation.setDuration(700);
                    holder.iv_save_book.setImageDrawable(holder.rotate_progress);
                    holder.iv_save_book.startAnimation(savingAnimation);
                }//если не интернета лучше не нужно пока ничего делать
            }
        });
    }

    private void doSaveInDb(BookModel item) {
        // One call serves both save and removal. Its notifyDataSetChanged callback rebinds every
        // row, so icons and animations follow the new state.
        DownloadUtil.saveRemoveBookInDb(item, this::notifyDataSetChanged);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    /**
     * Receives the link to open and whether it points at the saved copy.
     */
    public interface ClickBookListener {
        void openBook(String link, boolean isSave);
    }

    class BookViewHolder extends RecyclerView.ViewHolder {
        BookModel data;
        @BindView(R.id.rv_main_item_recycler)
        View rv_main_item_recycler;
        @BindView(R.id.iv_logo_book)
        ImageView iv_logo_book;
        @BindView(R.id.iv_save_book)
        ImageView iv_save_book;
        @BindView(R.id.tv_title_item_book_view)
        TextView tv_title_item_book_view;

        @BindDrawable(R.drawable.ic_delete)
        Drawable ic_delete;
        @BindDrawable(R.drawable.ic_save)
        Drawable ic_save;
        @BindDrawable(R.drawable.ic_spinner_)
        Drawable rotate_progress;

        BookViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields through
            // BookListAdapter$BookViewHolder_ViewBinding. It must run before onBindViewHolder uses
            // them, and it throws if the row layout lacks one of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
