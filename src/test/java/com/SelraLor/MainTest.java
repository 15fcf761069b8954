/*
 * Drives the quiz activity under Robolectric through its visible widgets. Each test starts from a
 * freshly set-up activity and taps answer buttons chosen by comparing their text with the card's
 * counterpart. It then checks the card, the four options, the right and wrong counters with their
 * progress bars, the language labels and the dialogs. The two string arrays loaded in start() are
 * treated as parallel lists, so a letter and its counterpart share an index. Clicks are followed
 * by idling the main looper, so work posted by the activity runs before anything is asserted.
 */
package com.SelraLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The four option buttons in a fixed order; every scan over the options walks them in this
     * order.
     */
    private static final int[] BUTTONS = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4};
    private ActivityController<Main> controller;
    private Main main;
    private List<String> hebrew, arabic;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the first card is
        // already on screen.
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        // Lets anything posted to the main thread during startup run before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        hebrew = Arrays.asList(main.getResources().getStringArray(R.array.localLanguage));
        arabic = Arrays.asList(main.getResources().getStringArray(R.array.foreignLanguage));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private List<String> options() {
        List<String> options = new ArrayList<>();
        for (int id : BUTTONS) {
            options.add(text(id));
        }
        return options;
    }

    /** The card's counterpart in the other language. */
    private String answer() {
        // Looks the card up in the Hebrew array first and maps its index into the Arabic array,
        // otherwise the reverse; a card in neither array makes arabic.indexOf return -1 and
        // hebrew.get throw.
        String card = text(R.id.QuestionImageView);
        int local = hebrew.indexOf(card);
        return local >= 0 ? arabic.get(local) : hebrew.get(arabic.indexOf(card));
    }

    /**
     * Returns the first enabled button whose text equals the counterpart when right is true, or
     * differs from it when false. Disabled buttons are skipped, so a button already marked wrong
     * is never picked again; when no enabled button qualifies it throws.
     */
    private Button button(boolean right) {
        for (int id : BUTTONS) {
            Button button = main.findViewById(id);
            if (button.isEnabled() && button.getText().toString().equals(answer()) == right) {
                return button;
            }
        }
        throw new AssertionError("no such button");
    }

    /**
     * Idling after the click makes the next card or a dialog visible to the following lookup.
     */
    private void tap(boolean right) {
        button(right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the resource id a drawable was inflated from, which is how backgrounds and cup images
     * are compared.
     */
    private int drawable(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Card, counters, progress text, labels and each button's text and state. */
    private List<Object> screen() {
        List<Object> screen = new ArrayList<>();
        for (int id : new int[] {R.id.QuestionImageView, R.id.correctTextView, R.id.wrongTextView,
                R.id.totalQuestionsTextView, R.id.firstLanguageTextView, R.id.secondLanguageTextView}) {
            screen.add(text(id));
        }
        for (int id : BUTTONS) {
            Button button = main.findViewById(id);
            // Text and enabled flag are joined into one entry, for example a letter followed by
            // false for a disabled button, so comparing snapshots also catches a changed button
            // state.
            screen.add(button.getText().toString() + button.isEnabled());
        }
        return screen;
    }

    /**
     * With hebrewCard true the card must come from the Hebrew array, all options from the Arabic
     * one, and the labels must show the strings paired with that direction; false swaps all three.
     */
    private void assertDirection(boolean hebrewCard) {
        List<String> cards = hebrewCard ? hebrew : arabic;
        assertTrue(cards.contains(text(R.id.QuestionImageView)));
        assertTrue((hebrewCard ? arabic : hebrew).containsAll(options()));
        assertEquals(hebrewCard ? "عبري" : "عربي", text(R.id.firstLanguageTextView));
        assertEquals(hebrewCard ? "عربي" : "عبري", text(R.id.secondLanguageTextView));
    }

    private void assertCounters(String right, String wrong, String progress) {
        assertEquals(Arrays.asList(right, wrong, progress), Arrays.asList(text(R.id.correctTextView),
                text(R.id.wrongTextView), text(R.id.totalQuestionsTextView)));
        // The progress bars must hold the same counts as the counter texts.
        assertEquals(Integer.parseInt(right), main.rightAnswersProgress.getProgress());
        assertEquals(Integer.parseInt(wrong), main.wrongAnswersProgress.getProgress());
    }

    @Test
    public void startShowsAHebrewCardAndFourArabicOptionsOneOfThemItsCounterpart() {
        assertDirection(true);
        // A set of size four proves the option texts are distinct.
        assertEquals(4, new HashSet<>(options()).size());
        assertTrue(options().contains(answer()));
        assertCounters("0", "0", "1/22");
        assertSame(main.HebrewFont, ((TextView) main.findViewById(R.id.QuestionImageView)).getTypeface());
        assertSame(main.ArabicFont, ((Button) main.findViewById(R.id.imageButton1)).getTypeface());
        assertEquals("Ad", text(R.id.adView));
    }

    @Test
    public void aRightTapCountsAndAdvancesAndOnlyTheFirstWrongTapOnACardCounts() {
        String first = text(R.id.QuestionImageView);
        tap(true);
        assertCounters("1", "0", "2/22");
        assertNotEquals(first, text(R.id.QuestionImageView));

        // The first wrong tap disables that button and gives it the wrong border. The second wrong
        // tap, on another button of the same card, leaves the wrong counter at 1 and the card
        // unchanged.
        Button wrong = button(false);
        wrong.performClick();
        assertFalse(wrong.isEnabled());
        assertEquals(R.drawable.border_button_wrong, drawable(wrong.getBackground()));
        tap(false);
        assertCounters("1", "1", "2/22");

        // The right tap moves on and restores the earlier wrong button to the transparent border
        // and enabled state, because the same four button views are reused for every card.
        tap(true);
        assertCounters("1", "1", "3/22");
        assertEquals(R.drawable.border_button_transparent, drawable(wrong.getBackground()));
        assertTrue(wrong.isEnabled());
    }

    @Test
    public void theRoundEndsWithAGradeByWrongAnswersAndPlayAgainRestarts() {
        String[] titles = {"PERFECT!", "Almost There!", "You Can Do Better!"};
        int[] cups = {R.drawable.goldcup, R.drawable.silvercup, R.drawable.bronzecup};
        // On each of the first wrongs[grade] cards one wrong tap precedes the right tap, so a
        // round ends with exactly that many wrong answers: 0 gives the gold cup, 11 the silver and
        // 12 the bronze.
        int[] wrongs = {0, 11, 12};
        for (int grade = 0; grade < 3; grade++) {
            // Each grade plays a fresh activity; in the first pass this repeats the setup @Before
            // already did.
            start();
            for (int card = 0; card < 22; card++) {
                if (card < wrongs[grade]) {
                    tap(false);
                }
                tap(true);
            }
            // The 22nd right tap ends the round, so the latest alert dialog is this pass's grade
            // dialog.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(titles[grade], shadowOf(dialog).getTitle().toString());
            assertEquals(cups[grade], drawable(((ImageView) dialog.findViewById(R.id.image)).getDrawable()));
            assertFalse(shadowOf(dialog).isCancelable());
        }
        // Only the last pass's dialog is pressed; its positive button finishes the current
        // activity and launches Main again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(Main.class.getName(), again.getComponent().getClassName());
    }

    private androidx.appcompat.app.AlertDialog flipDialog() {
        main.findViewById(R.id.FlipLanguageButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The flip confirmation is an AppCompat dialog, so it is fetched through ShadowDialog
        // rather than ShadowAlertDialog, which the grade test uses for the framework dialog.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("هل تريد عكس اللغة؟", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    /**
     * Checking the label first makes pressing the wrong dialog button fail the test instead of
     * quietly taking the other path.
     */
    private void press(androidx.appcompat.app.AlertDialog dialog, int which, String label) {
        Button button = dialog.getButton(which);
        assertEquals(label, button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFlipButtonAsksThenSwapsTheLanguagesAndRestartsOrLeavesAllAsItWas() {
        tap(true);
        tap(false);
        // The snapshot is taken mid-card, with one button disabled, so cancelling must keep that
        // state too.
        List<Object> before = screen();
        press(flipDialog(), DialogInterface.BUTTON_NEGATIVE, "الغاء");
        assertEquals(before, screen());

        // Confirming swaps the direction and starts over at 0, 0 and 1/22; the right tap that
        // follows shows counting still works after the swap.
        press(flipDialog(), DialogInterface.BUTTON_POSITIVE, "عكس");
        assertDirection(false);
        assertCounters("0", "0", "1/22");
        tap(true);
        assertCounters("1", "0", "2/22");

        press(flipDialog(), DialogInterface.BUTTON_POSITIVE, "عكس");
        assertDirection(true);
    }

    @Test
    public void theActionBarMenuSwitchesLanguagesAtOnceAndShowsAllLetters() {
        Menu menu = ((Toolbar) main.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        assertEquals("switch languages", menu.getItem(0).getTitle().toString());
        assertEquals("show all letters", menu.getItem(1).getTitle().toString());
        tap(false);
        // Unlike the flip button, this menu item swaps at once with no dialog and discards the
        // wrong answer given before it.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertDirection(false);
        assertCounters("0", "0", "1/22");
        // The wrong tap after the switch counts but does not advance, so progress stays at 1/22.
        tap(false);
        assertCounters("0", "1", "1/22");

        menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);
        assertEquals(Viewletterstable.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAllLettersButtonOpensTheTableOfAllPairs() {
        main.findViewById(R.id.AllLettersButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Viewletterstable table = Robolectric.buildActivity(Viewletterstable.class, intent).setup().get();
        ViewGroup content = table.findViewById(android.R.id.content);
        // The table's content root holds a group whose first child is the TextView listing every
        // pair.
        TextView letters = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // Each line must be the Hebrew letter, a space and the Arabic letter at the same index, in
        // array order.
        String[] pairs = letters.getText().toString().split("\n");
        assertEquals(22, pairs.length);
        for (int i = 0; i < 22; i++) {
            assertEquals(hebrew.get(i) + " " + arabic.get(i), pairs[i]);
        }
    }

    @Test
    public void recreationKeepsTheScreenAndTheDirectionAndAnsweringGoesOn() {
        // Flipping first shows that the Arabic-card direction, not just the default one, survives
        // recreation.
        press(flipDialog(), DialogInterface.BUTTON_POSITIVE, "عكس");
        tap(true);
        tap(false);
        List<Object> before = screen();

        // recreate() destroys the old instance and yields a new one, so main must be reassigned
        // before any view lookup.
        main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, screen());
        assertDirection(false);
        tap(true);
        assertCounters("1", "1", "3/22");
        tap(true);
        assertCounters("2", "1", "4/22");
    }
}
