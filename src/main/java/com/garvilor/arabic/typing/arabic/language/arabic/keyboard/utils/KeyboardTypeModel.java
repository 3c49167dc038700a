package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

/** One Arabic key layout on the keyboard layout screen; the tag is what keyboard_type stores. */
public class KeyboardTypeModel {
    private final int image;
    private final String title;
    private final String tag;

    public KeyboardTypeModel(int image, String title, String tag) {
        this.image = image;
        this.title = title;
        this.tag = tag;
    }

    public int getImageID() {
        return image;
    }

    public String getTypeName() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
