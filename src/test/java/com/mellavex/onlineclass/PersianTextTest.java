/*
 * Checks two text helpers. TextUtils reshapes Arabic-script text in a mode chosen by a static
 * field. PersianDate converts Gregorian dates into Solar Hijri dates formatted as year/month/day,
 * tested around month-length changes and year ends.
 */
package com.mellavex.onlineclass;

import static org.junit.Assert.assertEquals;

import com.mellavex.tools.PersianDate;
import com.mellavex.tools.TextUtils;

import org.junit.Test;

public class PersianTextTest extends AppTestBase {

    @Test
    public void textUtilsRendersInThreeModes() {
        // ICU shapes these Arabic letters: initial seen, final lam-alef, isolated meem
        assertEquals("\uFEB3\uFEFC\uFEE1", TextUtils.reshapeModeOne("سلام"));
        String text = "سلام بر شما";
        String one = TextUtils.reshapeModeOne(text);
        // Mode two must be mode one reversed character by character.
        String two = new StringBuilder(one).reverse().toString();
        assertEquals(two, TextUtils.reshapeModeTwo(text));
        String[] byMode = {text, one, two};
        for (int mode = 0; mode < 3; mode++) {
            // reshapeMode is static and is left at 2 after the loop; mode 0 must return the text
            // unchanged.
            TextUtils.reshapeMode = mode;
            assertEquals(byMode[mode], TextUtils.reshape(text));
        }
    }

    @Test
    public void persianDateAcrossYearBoundaries() {
        // 1403 is a leap year, so its last day is 12/30, while 1401 and 1402 end on 12/29. The
        // 6/31 to 7/01 pair crosses from the 31-day months into the 30-day ones.
        String[][] dates = {
                {"2023-03-20", "1401/12/29"}, {"2023-03-21", "1402/01/01"},
                {"2024-02-29", "1402/12/10"}, {"2024-03-19", "1402/12/29"}, {"2024-03-20", "1403/01/01"},
                {"2024-09-21", "1403/06/31"}, {"2024-09-22", "1403/07/01"},
                {"2024-12-31", "1403/10/11"}, {"2025-01-01", "1403/10/12"},
                {"2025-03-20", "1403/12/30"}, {"2025-03-21", "1404/01/01"}};
        for (String[] d : dates) {
            String[] g = d[0].split("-");
            // The month goes in 1-based, as written, so "2024-02-29" becomes (2024, 2, 29).
            assertEquals(d[0], d[1], new PersianDate(Integer.parseInt(g[0]), Integer.parseInt(g[1]),
                    Integer.parseInt(g[2])).format());
        }
    }
}
