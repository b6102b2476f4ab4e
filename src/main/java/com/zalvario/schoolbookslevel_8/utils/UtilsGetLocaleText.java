/*
 * Picks a Russian or Ukrainian text by the app locale's language, and falls back to the default
 * text.
 */
package com.zalvario.schoolbookslevel_8.utils;

import com.zalvario.schoolbookslevel_8.App;

import java.util.Locale;

public class UtilsGetLocaleText {
    /**
     * Returns textRu for language "ru" and textUk for "uk", when that text is non-null and
     * non-empty. Any other language, an empty text or a null locale gives defaultText. Example:
     * locale "uk" with an empty textUk returns defaultText.
     */
    public static String getLocalText(String defaultText, String textRu, String textUk) {
        Locale locale = App.getLocale();
        if (locale != null) {
            String language = locale.getLanguage();
            if(language.equalsIgnoreCase("ru")){
                if(textRu != null && !textRu.isEmpty()){
                    return textRu;
                }

                return defaultText;
            }

            if(language.equalsIgnoreCase("uk")){
                if(textUk != null && !textUk.isEmpty()) {
                    return textUk;
                }

                return defaultText;
            }

            return defaultText;
        } else {
            return defaultText;
        }
    }
}
