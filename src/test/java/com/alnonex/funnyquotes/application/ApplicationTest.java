/*
 * Checks that the test device id is the MD5 digest of the ANDROID_ID setting, written as
 * upper-case hexadecimal with two digits per byte.
 */
package com.alnonex.funnyquotes.application;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void testDeviceIdIsTheUpperCaseMd5OfAndroidId() {
        // Setting ANDROID_ID first fixes the input, so the expected digest is known in advance.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "abc");
        // The MD5 of "abc" has the byte 0x01, which must keep its leading zero.
        assertEquals("900150983CD24FB0D6963F7D28E17F72",
                Application.getTestDeviceId(RuntimeEnvironment.getApplication()));
    }
}
