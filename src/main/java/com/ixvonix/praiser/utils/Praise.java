package com.ixvonix.praiser.utils;

/**
 * Wraps a praise object
 *
 */
public class Praise {

    private String praiseText;
    private String mood;
    private int rating;
    private String name;

    // The default constructor, used when the fields are filled in afterwards
    public Praise() {

    }

    public Praise(String praiseText, String mood, int rating) {
        this.praiseText = praiseText;
        this.mood = mood;
        this.rating = rating;
    }

    public Praise(String praiseText, String mood, int rating, String name) {
        this.praiseText = praiseText;
        this.mood = mood;
        this.rating = rating;
        this.name = name;
    }

    public String getPraiseText() {
        return praiseText;
    }

    /**
     * Returns the text of the object praise, without the name.
     *
     * @return The text of the praise without the name, if the text starts with the name
     */
    public String getPraiseTextWithoutName() {
        // Strips the "name... " prefix, e.g. name "N" and text "N... Well done" give "Well done".
        // With no name or no matching prefix the text is returned as is; praiseText must be set
        // whenever a name is.
        return (name != null && praiseText.startsWith(this.name + Constants.POINTS)) ? praiseText.substring((this
                .name + Constants.POINTS).length()) : praiseText;
    }

    public void setPraiseText(String praiseText) {
        this.praiseText = praiseText;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getName() {
        return name;
    }

    /**
     * Sets the name of the praise and prefixes the praise text with it, or removes the prefix if the name is null.
     *
     * @param name The name of the user
     * @return True if the name was changed, or false
     */
    public boolean setName(String name) {
        boolean changed = false;

        // Compares references, so an equal string held in another object still counts as a change;
        // the rebuild below keeps that from doubling the prefix.
        if (this.name != name) {
            // Must run before this.name is replaced, since getPraiseTextWithoutName strips using
            // the old name.
            this.praiseText = (name != null) ? (name + Constants.POINTS) + getPraiseTextWithoutName() :
                    getPraiseTextWithoutName();

            this.name = name;

            changed = true;
        }

        return changed;
    }
}
