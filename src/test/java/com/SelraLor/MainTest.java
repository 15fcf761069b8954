package com.SelraLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private ActivityController<Main> controller;
    private Main main;
    private List<String> hebrew, arabic;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        hebrew = Arrays.asList(main.getResources().getStringArray(R.array.localLanguage));
        arabic = Arrays.asList(main.getResources().getStringArray(R.array.foreignLanguage));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private List<String> options() {
        List<String> options = new ArrayList<>();
        for (int id : new int[] {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4}) {
            options.add(text(id));
        }
        return options;
    }

    @Test
    public void startShowsAHebrewCardAndFourArabicOptionsOneOfThemItsCounterpart() {
        String card = text(R.id.QuestionImageView);
        assertTrue(hebrew.contains(card));
        List<String> options = options();
        assertEquals(4, new HashSet<>(options).size());
        assertTrue(arabic.containsAll(options));
        assertTrue(options.contains(arabic.get(hebrew.indexOf(card))));
        assertSame(main.HebrewFont, ((TextView) main.findViewById(R.id.QuestionImageView)).getTypeface());
        assertSame(main.ArabicFont, ((Button) main.findViewById(R.id.imageButton1)).getTypeface());
        assertEquals(Arrays.asList("0", "0", "1/22", "عبري", "عربي"), Arrays.asList(text(R.id.correctTextView),
                text(R.id.wrongTextView), text(R.id.totalQuestionsTextView), text(R.id.firstLanguageTextView),
                text(R.id.secondLanguageTextView)));
        assertEquals("Ad", text(R.id.adView));
    }
}
