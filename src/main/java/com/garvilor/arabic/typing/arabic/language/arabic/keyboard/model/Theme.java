package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.model;

/**
 * A keyboard theme. The background is what Constants.SELECTED_THEME stores: a bundled theme's
 * name ("bg_theme_N"), or for an online theme the cached image file, known once it has loaded.
 */
public class Theme {
    private int preview;
    private String imgPath;
    private String themeName;
    private String background;

    /**
     * A bundled theme: its preview drawable, stored name and label.
     */
    public Theme(int preview, String background, String themeName) {
        this.preview = preview;
        this.background = background;
        this.themeName = themeName;
    }

    /**
     * An online theme: its image address and name.
     */
    public Theme(String imgPath, String themeName) {
        this.imgPath = imgPath;
        this.themeName = themeName;
    }

    public int getPreview() {
        return preview;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
