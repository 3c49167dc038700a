package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One emoji as Unicode text, with the variants (skin tones) it has. A variant knows the emoji it
 * belongs to through getBase(). Two emoji are equal when their text is.
 */
public final class Emoji {
    private final String unicode;
    private final List<Emoji> variants;
    private Emoji base = this;

    public Emoji(String unicode, Emoji... variants) {
        this.unicode = unicode;
        this.variants = Collections.unmodifiableList(Arrays.asList(variants));
        for (Emoji variant : variants) {
            variant.base = this;
        }
    }

    public String getUnicode() {
        return unicode;
    }

    public List<Emoji> getVariants() {
        return variants;
    }

    public boolean hasVariants() {
        return !variants.isEmpty();
    }

    /**
     * The emoji this one is a variant of, or this emoji itself.
     */
    public Emoji getBase() {
        return base;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emoji && ((Emoji) o).unicode.equals(unicode);
    }

    @Override
    public int hashCode() {
        return unicode.hashCode();
    }

    @Override
    public String toString() {
        return unicode;
    }
}
