package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

/** One key size: the size level stored as keyboard_size_key, its picture and the message shown when it is picked. */
public class ResizingIDAndImages {
    private final int id;
    private final int imageID;
    private final String message;

    public ResizingIDAndImages(int id, int imageID, String message) {
        this.id = id;
        this.imageID = imageID;
        this.message = message;
    }

    public int getImageID() {
        return imageID;
    }

    public int getID() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
