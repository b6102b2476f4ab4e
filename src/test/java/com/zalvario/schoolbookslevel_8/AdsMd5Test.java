/*
 * Checks Ads.md5 against known digests. The second expected value starts with a 0, so a dropped
 * leading zero would fail.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;

import com.zalvario.schoolbookslevel_8.ads.Ads;

import org.junit.Test;

public class AdsMd5Test {
    @Test
    public void givesZeroPaddedLowerCaseHex() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Ads.md5(""));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Ads.md5("a"));
    }
}
