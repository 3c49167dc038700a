package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.suggestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Spelling lookup over the words it is given: finds the words within an edit distance
 * (insertions, deletions, substitutions and swaps of neighbouring letters) of the typed text.
 */
public class SymSpell {

    public enum Verbosity {
        /** Only the closest words, the first given first. */
        Top
    }

    private final List<String> words;

    public SymSpell(List<String> words) {
        this.words = new ArrayList<>(words);
    }

    /**
     * The words closest to input within maxEditDistance, or none when no word is that close.
     */
    public List<SuggestItem> lookup(String input, Verbosity verbosity, int maxEditDistance) {
        List<SuggestItem> suggestions = new ArrayList<>();
        int best = maxEditDistance;
        for (String word : words) {
            int distance = distance(input, word, best);
            if (distance < 0) {
                continue;
            }
            if (distance < best) {
                suggestions.clear();
                best = distance;
            }
            suggestions.add(new SuggestItem(word, distance));
        }
        return suggestions;
    }

    /**
     * One suggestion for a text of several words: each word replaced by its closest word, or kept
     * when none is within maxEditDistance; its distance is the sum over the words.
     */
    public List<SuggestItem> lookupCompound(String input, int maxEditDistance) {
        StringBuilder text = new StringBuilder();
        int distance = 0;
        for (String part : input.trim().split("\\s+")) {
            List<SuggestItem> found = lookup(part, Verbosity.Top, maxEditDistance);
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(found.isEmpty() ? part : found.get(0).term);
            distance += found.isEmpty() ? 0 : found.get(0).distance;
        }
        List<SuggestItem> suggestions = new ArrayList<>();
        suggestions.add(new SuggestItem(text.toString(), distance));
        return suggestions;
    }

    /**
     * The optimal string alignment distance of a and b, or -1 when it is over max.
     */
    private static int distance(String a, String b, int max) {
        if (Math.abs(a.length() - b.length()) > max) {
            return -1;
        }
        int[][] d = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) {
            d[i][0] = i;
        }
        for (int j = 0; j <= b.length(); j++) {
            d[0][j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + cost);
                if (i > 1 && j > 1 && a.charAt(i - 1) == b.charAt(j - 2) && a.charAt(i - 2) == b.charAt(j - 1)) {
                    d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + 1);
                }
            }
        }
        int distance = d[a.length()][b.length()];
        return distance <= max ? distance : -1;
    }
}
