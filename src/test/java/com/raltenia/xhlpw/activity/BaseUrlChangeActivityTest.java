/*
 * Checks the base-URL switch screen under Robolectric. The screen opens showing the current
 * address, a preset button fills the input, and confirming stores the typed address with its
 * surrounding spaces trimmed.
 */
package com.raltenia.xhlpw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseUrlChangeActivityTest {

    @Test
    public void presetFillsAndConfirmStoresTrimmedAddress() {
        BaseUrlChangeActivity a = Robolectric.buildActivity(BaseUrlChangeActivity.class).setup().get();
        // Only the end of the label is compared, so any text shown before the URL does not matter.
        assertTrue(((TextView) a.findViewById(R.id.tv_now)).getText().toString()
                .endsWith(UserConfig.getInstantce().getBaseUrl()));
        EditText url = a.findViewById(R.id.et_url);
        // The btn_sun preset is expected to fill in exactly the address checked on the next line.
        a.findViewById(R.id.btn_sun).performClick();
        assertEquals("http://dev.example:1683", url.getText().toString());
        // The leading and trailing spaces are there so the trimming on confirm gets tested.
        url.setText(" http://127.0.0.1:8080 ");
        a.findViewById(R.id.btn_sure).performClick();
        assertEquals("http://127.0.0.1:8080", UserConfig.getInstantce().getBaseUrl());
    }
}
