package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

/**
 * A keyboard read from a res/xml layout in the platform's Keyboard format (Keyboard, Row and Key
 * elements with android: attributes). Sizes given in %p are shares of the width and height passed
 * to the constructor, so key heights follow the keyboard height the service asks for. Rows and keys
 * are built through {@link #createKeyFromXml(Resources, Rows, int, int, XmlResourceParser)}, which
 * subclasses override to keep or change keys as they are parsed.
 */
public class Keyboards extends Keyboard {

    public Keyboards(Context context, int xmlLayoutResId, int modeId, int width, int height) {
        super(context, xmlLayoutResId, modeId, width, height);
    }

    /**
     * A keyboard of one key per character, laid out in rows of the template's key size: the popup
     * keyboard of a key's popup characters. columns -1 fills each row to the screen width.
     */
    public Keyboards(Context context, int layoutTemplateResId, CharSequence characters, int columns, int horizontalPadding) {
        super(context, layoutTemplateResId, characters, columns, horizontalPadding);
    }

    @Override
    protected Row createRowFromXml(Resources res, XmlResourceParser parser) {
        return new Rows(res, this, parser);
    }

    @Override
    protected Keyboard.Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        return createKeyFromXml(res, (Rows) parent, x, y, parser);
    }

    protected Key createKeyFromXml(Resources res, Rows parent, int x, int y, XmlResourceParser parser) {
        return new Key(res, parent, x, y, parser);
    }

    public static class Rows extends Row {
        public Rows(Resources res, Keyboard parent, XmlResourceParser parser) {
            super(res, parent, parser);
        }
    }

    public static class Key extends Keyboard.Key {
        public Key(Resources res, Rows parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }
    }
}
