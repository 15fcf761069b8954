/*
 * Checks that the spinner adapter's normal views and drop-down views both show their item text in
 * the Arabic font file. Each view is created with no recycled view and a plain FrameLayout parent.
 * The typeface is identified through Robolectric's legacy typeface shadow.
 */
package com.SelraLor.customFontViews;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CustomFontSpinnerAdapterTest {

    @Test
    public void spinnerItemsAndDropDownItemsUseTheArabicFont() {
        Context context = RuntimeEnvironment.getApplication();
        CustomFontSpinnerAdapter adapter = new CustomFontSpinnerAdapter(context,
                android.R.layout.simple_spinner_item, Arrays.asList("ا", "ب"));
        FrameLayout parent = new FrameLayout(context);

        // Different positions for the two views show that each one takes its text from its own
        // position.
        TextView item = (TextView) adapter.getView(1, null, parent);
        TextView dropDownItem = (TextView) adapter.getDropDownView(0, null, parent);
        assertEquals(Arrays.asList("ب", "myArabicFont.ttf", "ا", "myArabicFont.ttf"), Arrays.asList(
                item.getText().toString(), fontFile(item.getTypeface()),
                dropDownItem.getText().toString(), fontFile(dropDownItem.getTypeface())));
    }

    /**
     * Under the legacy shadow, a typeface loaded from an asset keeps that asset's path as its
     * family name, which is the value the assertion compares.
     */
    private static String fontFile(Typeface typeface) {
        return ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }
}
