package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.suggestion;

/**
 * A word SymSpell offers for the looked-up text, with its edit distance from that text.
 */
public class SuggestItem {

    public String term;
    public int distance;

    public SuggestItem(String term, int distance) {
        this.term = term;
        this.distance = distance;
    }
}
