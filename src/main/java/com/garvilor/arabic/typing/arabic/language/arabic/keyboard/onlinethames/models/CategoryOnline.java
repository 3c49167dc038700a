package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.models;

/**
 * One category of the online themes, as the server's theme_type table lists it: the name its tab
 * shows and the key its themes are listed under in the online_theme_preview table.
 */
public class CategoryOnline {
    private String name;
    private String preview_link;

    public CategoryOnline(String name, String previewLink) {
        this.name = name;
        this.preview_link = previewLink;
    }

    public String getName() {
        return name;
    }

    public String getPreviewLink() {
        return preview_link;
    }
}
