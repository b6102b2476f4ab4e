/*
 * Holds app-wide constants: intent extra keys, the API level id, the default API base URL and a
 * topic name. It also defines the read modes that pick how a PDF is loaded.
 */
package com.zalvario.schoolbookslevel_8.utils;

public class CONSTANTs {
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_BOOKS_ICONS_NAME = "EXTRA_BOOKS_ICONS_NAME";
    public static final String EXTRA_SHOW_SAVE_BOOK = "EXTRA_SHOW_SAVE_BOOK";
    public static final String EXTRA_TYPE_READ_PDF = "EXTRA_TYPE_READ_PDF";

    public static final int API_ID_LEVEL = 9;
    /**
     * Default base URL; SettingsApp.getMainAPI_URL returns it when none has been stored.
     */
    public static final String API_URL = "http://www.school-books.example/public/";
    public static final String TOPIC_FCM_UPDATE_URL_API = "TOPIC_FCM_UPDATE_URL_API";

    /**
     * Read modes for a PDF. Each one's string equals its constant name, and callers compare that
     * string case-insensitively with the requested mode.
     */
    public enum ReadFileEnum {
        FULL_PDF("FULL_PDF"),
        DOWNLOAD_PDF("DOWNLOAD_PDF"),
        SHOW_SAVED_PDF("SHOW_SAVED_PDF"),
        PREW_PDF("PREW_PDF");

        private String preview_pdf;

        ReadFileEnum(String preview_pdf) {
            this.preview_pdf = preview_pdf;
        }

        public String getPreview_pdf() {
            return preview_pdf;
        }

        /**
         * Enum constants are single shared instances, so changing this value changes it for every
         * caller of that constant.
         */
        public void setPreview_pdf(String preview_pdf) {
            this.preview_pdf = preview_pdf;
        }
    }

    public enum SHOW_BOOK_ENUM{
        SHOW_LOAD_BOOK, SHOW_SAVE_BOOK
    }
}
