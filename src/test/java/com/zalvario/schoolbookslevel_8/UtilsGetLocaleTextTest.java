/*
 * Checks how getLocalText picks among a default, a Russian and a Ukrainian label under each device
 * language. The ru or uk label wins when it is non-empty; any other language, or an empty label,
 * falls back to the default.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;

import com.zalvario.schoolbookslevel_8.utils.UtilsGetLocaleText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsGetLocaleTextTest {
    private static String title(String qualifiers, String ru, String uk) {
        // Qualifiers are set on each call, so every assertion runs under its own locale.
        RuntimeEnvironment.setQualifiers(qualifiers);
        return UtilsGetLocaleText.getLocalText("Algebra", ru, uk);
    }

    @Test
    public void picksTheLabelOfTheDeviceLanguage() {
        assertEquals("Алгебра", title("ru", "Алгебра", "Алгебра УА"));
        assertEquals("Алгебра УА", title("uk", "Алгебра", "Алгебра УА"));
        assertEquals("Algebra", title("de", "Алгебра", "Алгебра УА"));
        assertEquals("Algebra", title("ru", "", "Алгебра УА"));
        assertEquals("Algebra", title("uk", "Алгебра", ""));
    }
}
