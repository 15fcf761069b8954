/*
 * Holds one quiz row as seven strings: an id plus text, image and audio values for language one
 * and language two, built by DatabaseHelper.getAllQuestions. Fields start as empty strings, but
 * the constructor overwrites them all, so a null argument such as a NULL column stays null.
 * Getters and setters read or replace one field with no checks.
 */
package com.SelraLor.Models;

public class QuestionDataModel {

    /**
     * Fields are package-private, so classes in this package can read and write them without the
     * accessors.
     */
    String id="";
    String languageOneText="";
    String languageTwoText="";
    String languageOneImage="";
    String languageTwoImage="";
    String languageOneAudio="";
    String languageTwoAudio="";

    /**
     * All seven parameters are Strings taken by position, so swapping two still compiles; the
     * order is id, text one, text two, image one, image two, audio one, audio two.
     */
    public QuestionDataModel( String id,String languageOneText,String languageTwoText,String languageOneImage,String languageTwoImage,String languageOneAudio,String languageTwoAudio)
    {
    	this.id=id;
    	this.languageOneText=languageOneText;
    	this.languageTwoText=languageTwoText;
    	this.languageOneImage=languageOneImage;
    	this.languageTwoImage=languageTwoImage;
    	this.languageOneAudio=languageOneAudio;
    	this.languageTwoAudio=languageTwoAudio;
    }

    public String getID()
    {
        return id;
    }
    public void setID(String id)
    {
        this.id = id;
    }

    public String getLanguageOneText()
    {
        return languageOneText;
    }
    public void setLanguageOneText(String languageOneText)
    {
        this.languageOneText = languageOneText;
    }

    public String getLanguageTwoText()
    {
        return languageTwoText;
    }
    public void setLanguageTwoText(String languageTwoText)
    {
        this.languageTwoText = languageTwoText;
    }

    public String getLanguageOneImage()
    {
        return languageOneImage;
    }
    public void setLanguageOneImage(String languageOneImage)
    {
        this.languageOneImage = languageOneImage;
    }

    public String getLanguageTwoImage()
    {
        return languageTwoImage;
    }
    public void setLanguageTwoImage(String languageTwoImage)
    {
        this.languageTwoImage = languageTwoImage;
    }

    public String getLanguageOneAudio()
    {
        return languageOneAudio;
    }
    public void setLanguageOneAudio(String languageOneAudio)
    {
        this.languageOneAudio = languageOneAudio;
    }

    public String getLanguageTwoAudio()
    {
        return languageTwoAudio;
    }
    public void setLanguageTwoAudio(String languageTwoAudio)
    {
        this.languageTwoAudio = languageTwoAudio;
    }
}
