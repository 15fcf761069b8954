/*
 * Runs a quiz over alphabetCount cards (22 by default): each card shows a letter from one string
 * array, and four buttons offer letters from the other array, one of them at the same index as the
 * card. onCreate loads both arrays, either shuffles a new card order or reads the state back from
 * the saved Bundle, binds the views and calls nextSet. Each click handler checks its own button,
 * updates the counters and, on a right answer, advances currentLocation and calls nextSet again.
 * Card order, distractor choices, button mapping, counters and wrong marks all live in fields that
 * onSaveInstanceState writes and the restore paths read back; isRestored tells nextSet to redraw
 * the saved set instead of drawing a new one.
 */
package com.SelraLor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Main extends AppCompatActivity {

	/**
	 * True while the shown set came from a saved Bundle. nextSet then redraws savedCard and the
	 * savedButton positions instead of drawing new options. Any answer that advances, and any
	 * direction swap, sets it back to false.
	 */
	boolean isRestored = false;
	/**
	 * currentLocation indexes randomAlphabets and so picks the card being asked. randomButton1-3
	 * are the distractor indices into buttonsArray. savedCard and savedButton1-4 record the card
	 * index and the buttonSet positions last shown on each button, so a restore can redraw them.
	 */
	int currentLocation, wrongCounter, rightCounter, randomButton1, randomButton2, randomButton3,savedCard, savedButton1, savedButton2, savedButton3, savedButton4;
	/**
	 * Holds the four answer strings of the current card: three distractors at positions 0-2 and
	 * the correct answer at position 3. The buttons read it through randomButtons.
	 */
	ArrayList<String> buttonSet;
	Button button1, button2, button3, button4;
	ProgressBar rightAnswersProgress, wrongAnswersProgress;
	TextView cardView, CorrectTextView, WrongTextView, totalQuestionsTextView;
	ImageButton speakButton;
	/**
	 * cardIsLocalLanguage is true when cards come from localLanguageArray and answers from
	 * foreignLanguageArray. isAnsweredWrong marks that the current card has already cost a wrong
	 * answer, so later wrong clicks are not counted again and a later right click advances without
	 * scoring.
	 */
	boolean cardIsLocalLanguage, isAnsweredWrong;
	int alphabetCount = 22;
	Typeface HebrewFont, ArabicFont;
	/**
	 * cardsArray and buttonsArray are later pointed at the two resource arrays, so the card at
	 * index k and its right answer share index k.
	 */
	String[] cardsArray = new String[alphabetCount], localLanguageArray, foreignLanguageArray, buttonsArray = new String[alphabetCount];
	/**
	 * randomAlphabets is the shuffled card order, one index per card. randomButtons is a shuffle
	 * of 0-3 whose entry k picks the buttonSet position shown on button k+1.
	 */
	ArrayList<Integer> randomAlphabets = new ArrayList<>(), randomButtons = new ArrayList<>();
	ImageButton ViewAllLettersButton;
	/**
	 * Menu item ids, also used as the case labels in onOptionsItemSelected.
	 */
	private static final int SwitchSet = 0;
	private static final int ViewLettersTable = 1;
	ImageButton FlipLanguageButton;
	/**
	 * Per-button marks of a wrong click on the current card. nextSet reapplies them, so a restored
	 * set keeps its disabled, red-bordered buttons.
	 */
	boolean button1IsWrong, button2IsWrong, button3IsWrong, button4IsWrong;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults for a new round; a non-null Bundle below overwrites them.
		currentLocation = 0;
		wrongCounter = 0;
		rightCounter = 0;
		cardIsLocalLanguage = true;
		setContentView(R.layout.main);

		// The ad is requested only inside the completion callback, after the SDK reports that
		// initialization has finished.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				AdView mAdView = findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdView.loadAd(adRequest);
			}
		});

		buttonSet = new ArrayList<>();

		speakButton = findViewById(R.id.speakButton);
		ViewAllLettersButton = findViewById(R.id.AllLettersButton);
		ViewAllLettersButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Main.this,com.SelraLor.Viewletterstable.class);
				startActivity(intent);
			}
		});

		FlipLanguageButton = findViewById(R.id.FlipLanguageButton);
		FlipLanguageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks for confirmation first; only the positive button swaps the direction, and
				// the negative button just closes the dialog.
				new AlertDialog.Builder(Main.this)
						.setTitle("")
						.setMessage("هل تريد عكس اللغة؟")
						.setPositiveButton("عكس", new DialogInterface.OnClickListener () {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								//switch texts
								if (cardIsLocalLanguage)		{
									// Swaps which array feeds the card and which feeds the
									// buttons, and swaps the two heading labels to match.
									cardsArray = foreignLanguageArray;
									buttonsArray = localLanguageArray;
									((TextView)findViewById(R.id.firstLanguageTextView)).setText("عربي");
									((TextView)findViewById(R.id.secondLanguageTextView)).setText("عبري");
									cardIsLocalLanguage = false;
								} else {
									cardsArray = localLanguageArray;
									buttonsArray = foreignLanguageArray;
									((TextView)findViewById(R.id.firstLanguageTextView)).setText("عبري");
									((TextView)findViewById(R.id.secondLanguageTextView)).setText("عربي");
									cardIsLocalLanguage = true;
								}
								// isRestored must be false so that nextSet draws a new set.
								// resetButtonStates also applies the fonts for the new direction.
								// Scoring restarts at card 0, but randomAlphabets keeps its
								// existing order.
								isRestored = false;
								resetButtonStates();
								currentLocation = 0;
								wrongCounter = 0;
								rightCounter = 0;

								nextSet();
							}
						})
						.setNegativeButton("الغاء", null).create().show();
			}
		});

		// Load the local and foreign letter arrays
		localLanguageArray = getResources().getStringArray(R.array.localLanguage);
		foreignLanguageArray = getResources().getStringArray(R.array.foreignLanguage);

		// START OF SAVED INSTANCE
		if (savedInstanceState!=null)	{
			// Reads back every key that onSaveInstanceState wrote. The array references are not in
			// the Bundle, so they are chosen again below from cardIsLocalLanguage.
			isRestored = true;
			isAnsweredWrong = savedInstanceState.getBoolean("savedWrongFlag");
			currentLocation = savedInstanceState.getInt("currentLocation");
			randomButtons = savedInstanceState.getIntegerArrayList("randomButtons");
			// alphabetCount is restored as well, and the progress-bar maxima set further down use
			// the restored value.
			alphabetCount = savedInstanceState.getInt("alphabetCount");
			buttonSet = savedInstanceState.getStringArrayList("buttonSet");
			wrongCounter = savedInstanceState.getInt("wrongCounter");
			rightCounter = savedInstanceState.getInt("rightCounter");
			cardIsLocalLanguage = savedInstanceState.getBoolean("cardIsLocalLanguage");
			randomButton1 = savedInstanceState.getInt("button1");
			randomButton2 = savedInstanceState.getInt("button2");
			randomButton3 = savedInstanceState.getInt("button3");
			button1IsWrong = savedInstanceState.getBoolean("button1State");
			button2IsWrong = savedInstanceState.getBoolean("button2State");
			button3IsWrong = savedInstanceState.getBoolean("button3State");
			button4IsWrong = savedInstanceState.getBoolean("button4State");
			savedCard = savedInstanceState.getInt("savedCard");
			savedButton1 = savedInstanceState.getInt("savedButton1");
			savedButton2 = savedInstanceState.getInt("savedButton2");
			savedButton3 = savedInstanceState.getInt("savedButton3");
			savedButton4 = savedInstanceState.getInt("savedButton4");
			randomAlphabets = savedInstanceState.getIntegerArrayList("randomAlphabets");
			if (!cardIsLocalLanguage)	{
				cardsArray = foreignLanguageArray;
				buttonsArray = localLanguageArray;
				((TextView)findViewById(R.id.firstLanguageTextView)).setText("عربي");
				((TextView)findViewById(R.id.secondLanguageTextView)).setText("عبري");
			} else {
				cardsArray = localLanguageArray;
				buttonsArray = foreignLanguageArray;
				((TextView)findViewById(R.id.firstLanguageTextView)).setText("عبري");
				((TextView)findViewById(R.id.secondLanguageTextView)).setText("عربي");
			}
		} else {
			// New round: shuffle the card order and use the default direction, with local-language
			// cards and foreign-language answers.
			randomAlphabets = generateRandomList(alphabetCount);
			buttonsArray = foreignLanguageArray;
			cardsArray = localLanguageArray;
		}
		// *** END OF SAVED INSTANCE

		HebrewFont = Typeface.createFromAsset(getAssets(), "sbl.ttf");
		ArabicFont = Typeface.createFromAsset(getAssets(), "myArabicFont.ttf");

		cardView = findViewById(R.id.QuestionImageView);
		// The card takes HebrewFont when cards come from the local array and ArabicFont otherwise;
		// each button below takes the other font.
		if (cardIsLocalLanguage)	{
			cardView.setTypeface(HebrewFont);
		} else {
			cardView.setTypeface(ArabicFont);
		}

		// Instantiate answer buttons
		button1 = findViewById(R.id.imageButton1);
		if (cardIsLocalLanguage) {
			button1.setTypeface(ArabicFont);
		} else {
			button1.setTypeface(HebrewFont);
		}
		// Each button has its own listener field, which compares the text against that button's
		// own randomButtons slot.
		button1.setOnClickListener(onButton1Clicked);
		button2 = findViewById(R.id.imageButton2);
		if (cardIsLocalLanguage) {
			button2.setTypeface(ArabicFont);
		} else {
			button2.setTypeface(HebrewFont);
		}
		button2.setOnClickListener(onButton2Clicked);
		button3 = findViewById(R.id.imageButton3);
		if (cardIsLocalLanguage) {
			button3.setTypeface(ArabicFont);
		} else {
			button3.setTypeface(HebrewFont);
		}
		button3.setOnClickListener(onButton3Clicked);
		button4 = findViewById(R.id.imageButton4);
		if (cardIsLocalLanguage) {
			button4.setTypeface(ArabicFont);
		} else {
			button4.setTypeface(HebrewFont);
		}
		button4.setOnClickListener(onButton4Clicked);

		CorrectTextView = findViewById(R.id.correctTextView);
		WrongTextView = findViewById(R.id.wrongTextView);
		totalQuestionsTextView = findViewById(R.id.totalQuestionsTextView);

		rightAnswersProgress = findViewById(R.id.rightProgressBar);
		wrongAnswersProgress = findViewById(R.id.wrongProgressBar);

		// Progress bar colours
		// getDrawable with a Theme argument exists only from API 21; older versions use the
		// one-argument form.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			rightAnswersProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_green, null));
			wrongAnswersProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_red, null));
		} else {
			rightAnswersProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_green));
			wrongAnswersProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_red));
		}

		// Flip the progress bars
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			// A 180-degree rotation makes the bars fill from the opposite end. The version check
			// skips this on releases before setRotation existed.
			rightAnswersProgress.setRotation(180f);
			wrongAnswersProgress.setRotation(180f);
		}

		rightAnswersProgress.setMax(alphabetCount);	// for 22 alphabets
		wrongAnswersProgress.setMax(alphabetCount);	// for 22 alphabets

		// Runs last because nextSet and resetButtonStates use every view bound above. On a
		// restore, it redraws the saved set instead of drawing a new one.
		nextSet();
	}

	/**
	 * Returns a random permutation of 0..length-1. It draws a random position from a pool and
	 * removes it, so no value repeats. Example with length 4: nextInt picks positions 2, 0, 1 and
	 * 0 from pools [0,1,2,3], [0,1,3], [1,3] and [1], taking 2, 0, 3 and 1, which gives [2,0,3,1].
	 * A length of zero or less gives an empty list.
	 */
	public ArrayList<Integer> generateRandomList(int length) {

		List<Integer> ListToSet = new ArrayList<>(); // List to store all numbers 0-(length-1)
		int i = 0;
		// Fill the List to set with numbers from 0 to length-1; eg.(  0-21 for HEBREWALPHABETS)
		while (i < length) {
			ListToSet.add(i, i);
			i++;
		}
		Random random = new Random();
		ArrayList<Integer> list = new ArrayList<>();

		int num = ListToSet.size();

		for (i = 0; i < length; i++) {
			Log.d("num", "" + num);
			Log.d("i", "" + i);
			// num shrinks together with the pool, so nextInt always returns a position that is
			// still present.
			int index = random.nextInt(num);
			list.add(i, ListToSet.get(index));
			ListToSet.remove(index);
			num--;
		}
		return list;
	}

	public boolean onCreateOptionsMenu(Menu menu)

	{

		// The item ids are the SwitchSet and ViewLettersTable constants, which
		// onOptionsItemSelected matches.
		menu.add(0, SwitchSet, 0, getResources().getString(R.string.SwitchLanguages));
		menu.add(1, ViewLettersTable, 1, getResources().getString(R.string.showAllLetters));

		return true;
	}


	// Listens and responds to menu item selection

	public boolean onOptionsItemSelected(MenuItem item)

	{

		// SwitchSet repeats the dialog's swap without asking, and ViewLettersTable opens the
		// letters table. Both cases reach the final return false.
		switch (item.getItemId()) {

			case SwitchSet:// Swap the card and answer languages and restart

				if (cardIsLocalLanguage)		{
					cardsArray = foreignLanguageArray;
					buttonsArray = localLanguageArray;
					((TextView)findViewById(R.id.firstLanguageTextView)).setText("عربي");
					((TextView)findViewById(R.id.secondLanguageTextView)).setText("عبري");
					cardIsLocalLanguage = false;
				} else {
					cardsArray = localLanguageArray;
					buttonsArray = foreignLanguageArray;
					((TextView)findViewById(R.id.firstLanguageTextView)).setText("عبري");
					((TextView)findViewById(R.id.secondLanguageTextView)).setText("عربي");
					cardIsLocalLanguage = true;
				}

				isRestored = false;

				resetButtonStates();
				currentLocation = 0;
				wrongCounter = 0;
				rightCounter = 0;

				nextSet();

				break;
			case ViewLettersTable:
				Intent intent = new Intent(Main.this,com.SelraLor.Viewletterstable.class);
				startActivity(intent);
				break;
		}

		return false;

	}

	/**
	 * Stores all quiz state under fixed keys, which onCreate and onRestoreInstanceState must read
	 * back with the same names. The arrays themselves are not stored, because cardIsLocalLanguage
	 * is enough to choose them again.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putIntegerArrayList("randomButtons", randomButtons);
		outState.putStringArrayList("buttonSet", buttonSet);
		outState.putInt("alphabetCount", alphabetCount);
		outState.putInt("wrongCounter", wrongCounter);
		outState.putInt("rightCounter", rightCounter);
		outState.putInt("currentLocation", currentLocation);
		outState.putBoolean("cardIsLocalLanguage", cardIsLocalLanguage);
		outState.putInt("button1", randomButton1);
		outState.putInt("button2", randomButton2);
		outState.putInt("button3", randomButton3);
		outState.putBoolean("button1State", button1IsWrong);
		outState.putBoolean("button2State", button2IsWrong);
		outState.putBoolean("button3State", button3IsWrong);
		outState.putBoolean("button4State", button4IsWrong);
		outState.putInt("savedCard", savedCard);
		outState.putInt("savedButton1", savedButton1);
		outState.putInt("savedButton2", savedButton2);
		outState.putInt("savedButton3", savedButton3);
		outState.putInt("savedButton4", savedButton4);
		outState.putIntegerArrayList("randomAlphabets", randomAlphabets);
		outState.putBoolean("savedWrongFlag", isAnsweredWrong);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRestoreInstanceState (Bundle savedInstanceState) {
		// Android calls this after onStart and only with a non-null Bundle, so onCreate has
		// already read these keys and drawn the set. This pass assigns the same values again and
		// picks the arrays and headings without calling nextSet.
		super.onRestoreInstanceState(savedInstanceState);
		isRestored = true;
		isAnsweredWrong = savedInstanceState.getBoolean("savedWrongFlag");
		currentLocation = savedInstanceState.getInt("currentLocation");
		randomButtons = savedInstanceState.getIntegerArrayList("randomButtons");
		buttonSet = savedInstanceState.getStringArrayList("buttonSet");
		alphabetCount = savedInstanceState.getInt("alphabetCount");
		wrongCounter = savedInstanceState.getInt("wrongCounter");
		rightCounter = savedInstanceState.getInt("rightCounter");
		cardIsLocalLanguage = savedInstanceState.getBoolean("cardIsLocalLanguage");
		randomButton1 = savedInstanceState.getInt("button1");
		randomButton2 = savedInstanceState.getInt("button2");
		randomButton3 = savedInstanceState.getInt("button3");
		button1IsWrong = savedInstanceState.getBoolean("button1State");
		button2IsWrong = savedInstanceState.getBoolean("button2State");
		button3IsWrong = savedInstanceState.getBoolean("button3State");
		button4IsWrong = savedInstanceState.getBoolean("button4State");
		savedCard = savedInstanceState.getInt("savedCard");
		savedButton1 = savedInstanceState.getInt("savedButton1");
		savedButton2 = savedInstanceState.getInt("savedButton2");
		savedButton3 = savedInstanceState.getInt("savedButton3");
		savedButton4 = savedInstanceState.getInt("savedButton4");
		randomAlphabets = savedInstanceState.getIntegerArrayList("randomAlphabets");

		if (!cardIsLocalLanguage)	{
			cardsArray = foreignLanguageArray;
			buttonsArray = localLanguageArray;
			((TextView)findViewById(R.id.firstLanguageTextView)).setText("عربي");
			((TextView)findViewById(R.id.secondLanguageTextView)).setText("عبري");
		} else {
			cardsArray = localLanguageArray;
			buttonsArray = foreignLanguageArray;
			((TextView)findViewById(R.id.firstLanguageTextView)).setText("عبري");
			((TextView)findViewById(R.id.secondLanguageTextView)).setText("عربي");
		}
	}

	/**
	 * The answer is right when the text shown on this button, buttonSet at randomButtons slot 0,
	 * equals the buttonsArray entry at the current card's index. The listeners for buttons 2-4
	 * follow the same logic with slots 1-3.
	 */
	View.OnClickListener onButton1Clicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if ( buttonsArray[randomAlphabets.get(currentLocation)].equals(buttonSet.get(randomButtons.get(0))) )
		{
			// First click on this card: show the right border, score the card and advance.
			if (!isAnsweredWrong) {
				System.out.println("correct1!");
				System.out.println("right counter" + rightCounter);
				button1.setBackgroundResource(R.drawable.border_button_right);
				isRestored = false;
				rightCounter++;
				CorrectTextView.setText(rightCounter + "");
				rightAnswersProgress.setProgress(rightCounter);
				// Set before advancing, so that after the last card, when nextSet only shows the
				// result dialog, the counter still reads, for example, 22/22.
				totalQuestionsTextView.setText((currentLocation + 1) + "/" + alphabetCount);
				currentLocation++;
				nextSet();
			} else {
				// The card already had a wrong click, so advance without adding to rightCounter.
				// Each card therefore counts exactly once, either as right or as wrong.
				isAnsweredWrong = false;
				isRestored = false;
				currentLocation++;
				nextSet();
			}
		}
		else            // if wrong answer
		{
			// Only the first wrong click on a card is counted, but the clicked button is disabled
			// in every case so it can't be chosen again.
			if (!isAnsweredWrong) {
				wrongCounter++;
				wrongAnswersProgress.setProgress(wrongCounter);
				WrongTextView.setText(wrongCounter + "");
			}
			System.out.println("wrong1!");
			totalQuestionsTextView.setText((currentLocation + 1) + "/" + alphabetCount);
			button1.setEnabled(false);
			button1IsWrong = true;
			button1.setBackgroundResource(R.drawable.border_button_wrong);
			isAnsweredWrong = true;
		}
		}
	};

	View.OnClickListener onButton2Clicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if ( buttonsArray[randomAlphabets.get(currentLocation)].equals(buttonSet.get(randomButtons.get(1))) )
			{
				if (!isAnsweredWrong) {
					button2.setBackgroundResource(R.drawable.border_button_right);
					System.out.println("correct!");
					isRestored = false;
					rightCounter++;
					CorrectTextView.setText(rightCounter + "");
					rightAnswersProgress.setProgress(rightCounter);
					totalQuestionsTextView.setText((currentLocation + 1) + "/" + alphabetCount);
					currentLocation++;
					nextSet();
				} else		{
					isAnsweredWrong = false;
					isRestored = false;
					currentLocation++;
					nextSet();
				}
			}
			else            // if wrong answer
			{
				if (!isAnsweredWrong) {
					wrongCounter++;
					wrongAnswersProgress.setProgress(wrongCounter);
					WrongTextView.setText(wrongCounter + "");
				}
				System.out.println("wrong!");
				totalQuestionsTextView.setText((currentLocation + 1) + "/" + alphabetCount);
				button2.setBackgroundResource(R.drawable.border_button_wrong);
				button2.setEnabled(false);
				button2IsWrong = true;
				isAnsweredWrong = true;
			}
		}
	};

	View.OnClickListener onButton3Clicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if ( buttonsArray[randomAlphabets.get(currentLocation)].equals(buttonSet.get(randomButtons.get(2))) )
			{
				if (!isAnsweredWrong)		{
					button3.setBackgroundResource(R.drawable.border_button_right);
					System.out.println("correct!");
					isRestored = false;
					rightCounter++;
					CorrectTextView.setText(rightCounter + "");
					rightAnswersProgress.setProgress(rightCounter);
					totalQuestionsTextView.setText((currentLocation + 1) + "/" + alphabetCount);
					currentLocation++;
					nextSet();
				} else		{
					isAnsweredWrong = false;
					isRestored = false;
					currentLocation++;
					nextSet();
				}
			}
			else            // if wrong answer
			{
				if (!isAnsweredWrong)		{
					wrongCounter++;
					wrongAnswersProgress.setProgress(wrongCounter);
					WrongTextView.setText(wrongCounter + "");
				}
				System.out.println("wrong!");
				totalQuestionsTextView.setText((currentLocation + 1) + "/" + alphabetCount);
				button3.setBackgroundResource(R.drawable.border_button_wrong);
				button3.setEnabled(false);
				button3IsWrong = true;
				isAnsweredWrong = true;
			}
		}
	};

	View.OnClickListener onButton4Clicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if ( buttonsArray[randomAlphabets.get(currentLocation)].equals(buttonSet.get(randomButtons.get(3))) )
			{
				if (!isAnsweredWrong)		{
					button4.setBackgroundResource(R.drawable.border_button_right);
					System.out.println("correct!");
					isRestored = false;
					rightCounter++;
					CorrectTextView.setText(rightCounter + "");
					rightAnswersProgress.setProgress(rightCounter);
					totalQuestionsTextView.setText((currentLocation + 1) + "/" + alphabetCount);
					currentLocation++;
					nextSet();
				} else		{
					isAnsweredWrong = false;
					isRestored = false;
					currentLocation++;
					nextSet();
				}
			}
			else            // if wrong answer
			{
				if (!isAnsweredWrong)		{
					wrongCounter++;
					wrongAnswersProgress.setProgress(wrongCounter);
					WrongTextView.setText(wrongCounter + "");
				}
				System.out.println("wrong!");
				totalQuestionsTextView.setText((currentLocation + 1) + "/" + alphabetCount);
				button4.setBackgroundResource(R.drawable.border_button_wrong);
				button4.setEnabled(false);
				button4IsWrong = true;
				isAnsweredWrong = true;
			}
		}
	};



	/**
	 * While cards remain, this refreshes the counters and labels and shows the card at
	 * currentLocation; otherwise it grades the round. A new set gets fresh distractors and a fresh
	 * button order, while a restored one redraws savedCard and the saved buttonSet positions.
	 */
	public void nextSet() {

		if (currentLocation < alphabetCount )     // If there are more cards left
		{

			CorrectTextView.setText(rightCounter + "");
			rightAnswersProgress.setProgress(rightCounter);
			wrongAnswersProgress.setProgress(wrongCounter);
			WrongTextView.setText(wrongCounter + "");
			totalQuestionsTextView.setText((currentLocation + 1) + "/" + alphabetCount);

			int randomCard;

			randomCard = randomAlphabets.get(currentLocation);
			System.out.println("random image =  " + randomAlphabets.get(currentLocation));

			if (!isRestored)		{
			// do the initialization here
			resetButtonStates();
			// The first three entries of a shuffle of 0..alphabetCount-1 become the distractors.
			// Entry 3 is a spare, distinct from them, that replaces one whose text equals the
			// correct answer. Because of the else-if chain, at most one distractor is replaced.
			// The list needs at least four entries.
			ArrayList<Integer> set_of_options = generateRandomList(alphabetCount);
			randomButton1 = set_of_options.get(0);
			randomButton2 = set_of_options.get(1);
			randomButton3 = set_of_options.get(2);
			// Replace a wrong option that matches the correct answer
			if ( buttonsArray[randomCard].equals(buttonsArray[randomButton1]) )
																							{
					randomButton1 = set_of_options.get(3);
				}
			else if ( buttonsArray[randomCard].equals(buttonsArray[randomButton2]) )
			{
				randomButton2 = set_of_options.get(3);
			}
			else if ( buttonsArray[randomCard].equals(buttonsArray[randomButton3]) )
			{
				randomButton3 = set_of_options.get(3);
			}

			// The correct answer always goes in position 3, and randomButtons then spreads the
			// four positions over the buttons. Example: randomButtons [2,0,3,1] puts the correct
			// answer on button3, because button3 reads buttonSet at randomButtons slot 2, which is
			// 3.
			buttonSet.clear();
			buttonSet.add(0, buttonsArray[randomButton1]);
			buttonSet.add(1, buttonsArray[randomButton2]);
			buttonSet.add(2, buttonsArray[randomButton3]);
			buttonSet.add(3, buttonsArray[randomCard]);
			randomButtons = generateRandomList(4);

			cardView.setText(cardsArray[randomCard]);
			button1.setText(buttonSet.get(randomButtons.get(0)));
			button2.setText(buttonSet.get(randomButtons.get(1)));
			button3.setText(buttonSet.get(randomButtons.get(2)));
			button4.setText(buttonSet.get(randomButtons.get(3)));
			}	else	{
				cardView.setText(cardsArray[savedCard]);
				button1.setText(buttonSet.get(savedButton1));
				button2.setText(buttonSet.get(savedButton2));
				button3.setText(buttonSet.get(savedButton3));
				button4.setText(buttonSet.get(savedButton4));
			}

			// Records what is now shown so that onSaveInstanceState can store it. On the restored
			// path these values equal the ones that were just restored.
			savedCard = randomCard;
			savedButton1 = randomButtons.get(0);
			savedButton2 = randomButtons.get(1);
			savedButton3 = randomButtons.get(2);
			savedButton4 = randomButtons.get(3);

			// On a new set, resetButtonStates has already cleared these flags, so here only flags
			// restored from the Bundle disable buttons.
			if (button1IsWrong)   {
				button1.setEnabled(false);
				button1.setBackgroundResource(R.drawable.border_button_wrong);
			}
			if (button2IsWrong)   {
				button2.setEnabled(false);
				button2.setBackgroundResource(R.drawable.border_button_wrong);
			}
			if (button3IsWrong)   {
				button3.setEnabled(false);
				button3.setBackgroundResource(R.drawable.border_button_wrong);
			}
			if (button4IsWrong)   {
				button4.setEnabled(false);
				button4.setBackgroundResource(R.drawable.border_button_wrong);
			}

		} else {
			// Grade 1 (gold) needs zero wrong answers. Otherwise more than alphabetCount/2 wrong,
			// using integer division, gives grade 3 (bronze), and anything else gives grade 2
			// (silver). With 22 cards: 0 wrong is gold, 1-11 is silver and 12 or more is bronze.
			int grade = 0;
			String AlertMessage = "";
			String AlertDialogTitle = "";

			if (wrongCounter == 0)   {
				// GOLD Cup
				AlertDialogTitle = "PERFECT!";
				AlertMessage = "جميع الاجابات صحيحه!! \n أبدعت!";
				grade = 1;


			}
			else    {
				if (wrongCounter > alphabetCount / 2)  {   // More than half wrong
					//Bronze
					AlertDialogTitle = "You Can Do Better!";
					// Each card adds one to exactly one counter, so rightCounter/alphabetCount is
					// the share of cards answered right on the first click.
					AlertMessage = "لقد اجبت على   " + rightCounter + "/" + alphabetCount + " بشكل صحيح! \n سوف تحقق أهدافك بالمثابره";
					grade = 3;


				}
				if (wrongCounter <= alphabetCount / 2) {     //Half alphabetCount to alphabetCount right
					//Silver
					AlertDialogTitle = "Almost There!";
					AlertMessage = "لقد اجبت على  " + rightCounter + "/" + alphabetCount + " بشكل صحيح! \n لم يبقى الا القليل";
					grade = 2;
				}
			}

			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
			// Get the layout inflater
			LayoutInflater inflater = (LayoutInflater)this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View layout = inflater.inflate(R.layout.dialog, findViewById(R.id.layout_root));
			// Inflate and set the layout for the dialog
			builder.setCancelable(false).setPositiveButton("Play Again", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					Intent intent = getIntent();
					finish();
					startActivity(intent);
				}
			});

			builder.setView(layout);
			builder.setTitle(AlertDialogTitle);
			((TextView) layout.findViewById(R.id.text)).setText(AlertMessage);
			ImageView image = layout.findViewById(R.id.image);
			// The grade values are exclusive, so exactly one cup image is set.
			if (grade == 1)		{
				image.setImageResource(R.drawable.goldcup);
			}
			if (grade == 2)		{
				image.setImageResource(R.drawable.silvercup);
			}
			if (grade == 3)		{
				image.setImageResource(R.drawable.bronzecup);
			}

			builder.create().show();

		    }
		//End of Game
	}

	/**
	 * Clears all wrong marks, the card's wrong-answer flag included, re-enables the four buttons
	 * with the neutral background, and gives the card and the buttons the fonts of the current
	 * direction.
	 */
	public void resetButtonStates()	{
		// After a direction swap this switches the card and the buttons to the other script before
		// new text is set.
		cardView.setTypeface(cardIsLocalLanguage ? HebrewFont : ArabicFont);
		Typeface buttonFont = cardIsLocalLanguage ? ArabicFont : HebrewFont;
		button1.setTypeface(buttonFont);
		button2.setTypeface(buttonFont);
		button3.setTypeface(buttonFont);
		button4.setTypeface(buttonFont);
		// Clearing isAnsweredWrong lets the next card score a right answer again. The new-set path
		// of nextSet calls this method before drawing.
		isAnsweredWrong = false;
		button1IsWrong = false;
		button2IsWrong = false;
		button3IsWrong = false;
		button4IsWrong = false;

		button1.setEnabled(true);
		button1.setBackgroundResource(R.drawable.border_button_transparent);
		button2.setEnabled(true);
		button2.setBackgroundResource(R.drawable.border_button_transparent);
		button3.setEnabled(true);
		button3.setBackgroundResource(R.drawable.border_button_transparent);
		button4.setEnabled(true);
		button4.setBackgroundResource(R.drawable.border_button_transparent);
	}

}
