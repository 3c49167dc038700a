/*
 * Builds the emoji panel's eight categories from tables of emoji text separated by single spaces.
 * getCategories runs parse on each table. parse wraps each item in an Emoji and sends items marked
 * with TONED to withSkinTones, which adds five toned variants linked back to their base. The flags
 * tab joins the fixed flag table with the flags countryFlags builds from two-letter codes. Each
 * call builds new arrays and Emoji objects, and nothing is cached between calls.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.google;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.EmojiProvider;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.Emoji;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.EmojiCategory;

/**
 * The emoji as Unicode text, drawn by the system's emoji font (on Android, Google's Noto Color
 * Emoji): people, nature, food, activities, travel, objects, symbols and flags. In the tables an
 * emoji is separated from the next by a space; a leading "^" marks one that has the five skin-tone
 * variants.
 */
public final class GoogleEmojiProvider implements EmojiProvider {
    /**
     * Only a leading marker counts: parse checks startsWith and strips exactly its length, so a
     * marker anywhere else stays part of the emoji text.
     */
    private static final String TONED = "^";
    /** Fitzpatrick modifiers U+1F3FB to U+1F3FF, light to dark. */
    private static final int FIRST_SKIN_TONE = 0x1F3FB;
    /**
     * withSkinTones makes one variant per modifier: i = 0..4 gives U+1F3FB through U+1F3FF.
     */
    private static final int SKIN_TONES = 5;
    /**
     * U+FE0F asks for emoji presentation; withSkinTones drops it right after the first code point,
     * where the tone modifier goes instead.
     */
    private static final char VARIATION_SELECTOR_16 = '\uFE0F';

    /**
     * Entries need exactly one space between them, because parse splits on a single space and a
     * doubled space would add an entry with no text.
     */
    private static final String PEOPLE = "😀 😃 😄 😁 😆 😅 😂 🤣 ☺️ 😊 😇 🙂 🙃 😉 😌 😍 🥰 😘 😗 😙 😚 😋 😛 😝 😜 🤪 🤨 🧐 🤓 😎 🤩 🥳 😏 😒 😞 😔 😟 😕 🙁 ☹️ 😣 😖 😫 😩 🥺 😢 😭 😤 😠 😡 🤬 🤯 😳 🥵 🥶 😱 😨 😰 😥 😓 🤗 🤔 🤭 🤫 🤥 😶 😐 😑 😬 🙄 😯 😦 😧 😮 😲 🥱 😴 🤤 😪 😵 🤐 🥴 🤢 🤮 🤧 😷 🤒 🤕 🤑 🤠 😈 👿 👹 👺 🤡 💩 👻 💀 ☠️ 👽 👾 🤖 🎃 😺 😸 😹 😻 😼 😽 🙀 😿 😾"
            + " ^👋 ^🤚 ^🖐️ ^✋ ^🖖 ^👌 ^🤏 ^✌️ ^🤞 ^🤟 ^🤘 ^🤙 ^👈 ^👉 ^👆 ^👇 ^☝️ ^👍 ^👎 ^✊ ^👊 ^🤛 ^🤜 ^👏 ^🙌 ^👐 ^🤲 ^🙏 ^✍️ ^💅 ^🤳 ^💪 ^🦵 ^🦶 ^👂 ^👃 🧠 🦷 👀 👁️ 👅 👄 💋"
            + " ^👶 ^🧒 ^👦 ^👧 ^🧑 ^👱 ^👨 ^🧔 ^👩 ^🧓 ^👴 ^👵 ^🙍 ^🙎 ^🙅 ^🙆 ^💁 ^🙋 ^🙇 ^🤦 ^🤷 ^🧑‍💻 ^👩‍⚕️ ^👨‍🍳 ^👮 ^🕵️ ^💂 ^👷 ^🤴 ^👸 ^👳 ^👲 ^🧕 ^🤵 ^👰 ^🤰 ^🤱 ^👼 ^🎅 ^🤶 ^🦸 ^🧙 ^🧚 ^🧛 ^🧜 ^💆 ^💇 ^🚶 ^🏃 ^💃 ^🕺 👯 👫 👭 👬 💑 💏 👪 🗣️ 👤 👥";
    private static final String NATURE = "🐶 🐱 🐭 🐹 🐰 🦊 🐻 🐼 🐨 🐯 🦁 🐮 🐷 🐽 🐸 🐵 🙈 🙉 🙊 🐒 🐔 🐧 🐦 🐤 🐣 🐥 🦆 🦅 🦉 🦇 🐺 🐗 🐴 🦄 🐝 🐛 🦋 🐌 🐞 🐜 🦗 🕷️ 🕸️ 🦂 🐢 🐍 🦎 🦖 🦕 🐙 🦑 🦐 🦞 🦀 🐡 🐠 🐟 🐬 🐳 🐋 🦈 🐊 🐅 🐆 🦓 🦍 🐘 🦛 🦏 🐪 🐫 🦒 🦘 🐃 🐂 🐄 🐎 🐖 🐏 🐑 🦙 🐐 🦌 🐕 🐩 🐈 🐓 🦃 🦚 🦜 🦢 🕊️ 🐇 🦝 🦡 🐁 🐀 🐿️ 🦔 🐾 🐉 🐲"
            + " 🌵 🎄 🌲 🌳 🌴 🌱 🌿 ☘️ 🍀 🎍 🎋 🍃 🍂 🍁 🍄 🐚 🌾 💐 🌷 🌹 🥀 🌺 🌸 🌼 🌻 🌞 🌝 🌛 🌜 🌚 🌕 🌖 🌗 🌘 🌑 🌒 🌓 🌔 🌙 🌎 🌍 🌏 💫 ⭐ 🌟 ✨ ⚡ ☄️ 💥 🔥 🌪️ 🌈 ☀️ 🌤️ ⛅ 🌥️ ☁️ 🌦️ 🌧️ ⛈️ 🌩️ 🌨️ ❄️ ☃️ ⛄ 🌬️ 💨 💧 💦 ☔ ☂️ 🌊 🌫️";
    private static final String FOOD = "🍏 🍎 🍐 🍊 🍋 🍌 🍉 🍇 🍓 🍈 🍒 🍑 🥭 🍍 🥥 🥝 🍅 🍆 🥑 🥦 🥬 🥒 🌶️ 🌽 🥕 🥔 🍠 🥐 🥯 🍞 🥖 🥨 🧀 🥚 🍳 🥞 🥓 🥩 🍗 🍖 🌭 🍔 🍟 🍕 🥪 🥙 🌮 🌯 🥗 🥘 🥫 🍝 🍜 🍲 🍛 🍣 🍱 🥟 🍤 🍙 🍚 🍘 🍥 🥠 🥮 🍢 🍡 🍧 🍨 🍦 🥧 🧁 🍰 🎂 🍮 🍭 🍬 🍫 🍿 🍩 🍪 🌰 🥜 🍯 🥛 🍼 ☕ 🍵 🥤 🍶 🍺 🍻 🥂 🍷 🥃 🍸 🍹 🍾 🥄 🍴 🍽️ 🥣 🥡 🥢 🧂";
    private static final String ACTIVITIES = "⚽ 🏀 🏈 ⚾ 🥎 🎾 🏐 🏉 🥏 🎱 🏓 🏸 🏒 🏑 🥍 🏏 🥅 ⛳ 🏹 🎣 🥊 🥋 🎽 🛹 🛷 ⛸️ 🥌 🎿 ⛷️ ^🏂 ^🏋️ ^🤸 ^⛹️ ^🤾 ^🏌️ ^🏇 ^🧘 ^🏄 ^🏊 ^🤽 ^🚣 ^🧗 ^🚵 ^🚴 ^🤹 🤼 🤺 🏆 🥇 🥈 🥉 🏅 🎖️ 🏵️ 🎗️ 🎫 🎟️ 🎪 🎭 🎨 🎬 🎤 🎧 🎼 🎹 🥁 🎷 🎺 🎸 🎻 🎲 ♟️ 🎯 🎳 🎮 🎰 🧩";
    private static final String TRAVEL = "🚗 🚕 🚙 🚌 🚎 🏎️ 🚓 🚑 🚒 🚐 🚚 🚛 🚜 🛴 🚲 🛵 🏍️ 🚨 🚔 🚍 🚘 🚖 🚡 🚠 🚟 🚃 🚋 🚞 🚝 🚄 🚅 🚈 🚂 🚆 🚇 🚊 🚉 ✈️ 🛫 🛬 🛩️ 💺 🛰️ 🚀 🛸 🚁 🛶 ⛵ 🚤 🛥️ 🛳️ ⛴️ 🚢 ⚓ ⛽ 🚧 🚦 🚥 🚏 🗺️ 🗿 🗽 🗼 🏰 🏯 🏟️ 🎡 🎢 🎠 ⛲ ⛱️ 🏖️ 🏝️ 🏜️ 🌋 ⛰️ 🏔️ 🗻 🏕️ ⛺ 🏠 🏡 🏘️ 🏚️ 🏗️ 🏭 🏢 🏬 🏣 🏤 🏥 🏦 🏨 🏪 🏫 🏩 💒 🏛️ ⛪ 🕌 🕍 🕋 ⛩️ 🛤️ 🛣️ 🗾 🎑 🏞️ 🌅 🌄 🌠 🎇 🎆 🌇 🌆 🏙️ 🌃 🌌 🌉 🌁";
    private static final String OBJECTS = "⌚ 📱 📲 💻 ⌨️ 🖥️ 🖨️ 🖱️ 🕹️ 💽 💾 💿 📀 📼 📷 📸 📹 🎥 📽️ 🎞️ 📞 ☎️ 📟 📠 📺 📻 🎙️ 🧭 ⏱️ ⏲️ ⏰ 🕰️ ⌛ ⏳ 📡 🔋 🔌 💡 🔦 🕯️ 🧯 💸 💵 💴 💶 💷 💰 💳 💎 ⚖️ 🧰 🔧 🔨 ⚒️ 🛠️ ⛏️ 🔩 ⚙️ 🧱 ⛓️ 🧲 💣 🧨 🔪 🗡️ ⚔️ 🛡️ ⚱️ 🏺 🔮 📿 🧿 💈 ⚗️ 🔭 🔬 🕳️ 💊 💉 🧬 🦠 🧪 🌡️ 🧹 🧺 🧻 🚽 🚿 🛁 🧼 🧽 🧴 🛎️ 🔑 🗝️ 🚪 🛋️ 🛏️ 🧸 🖼️ 🛍️ 🛒 🎁 🎈 🎏 🎀 🎊 🎉 🏮 🧧"
            + " ✉️ 📩 📨 📧 💌 📥 📤 📦 🏷️ 📪 📫 📬 📭 📮 📜 📃 📄 📑 🧾 📊 📈 📉 🗒️ 🗓️ 📆 📅 🗑️ 📇 🗃️ 📋 📁 📂 🗂️ 🗞️ 📰 📓 📔 📒 📕 📗 📘 📙 📚 📖 🔖 🧷 🔗 📎 🖇️ 📐 📏 🧮 📌 📍 ✂️ 🖊️ 🖋️ ✒️ 🖌️ 🖍️ 📝 ✏️ 🔍 🔎 🔏 🔐 🔒 🔓";
    private static final String SYMBOLS = "❤️ 🧡 💛 💚 💙 💜 🖤 💔 ❣️ 💕 💞 💓 💗 💖 💘 💝 💟 ☮️ ✝️ ☪️ 🕉️ ☸️ ✡️ 🔯 🕎 ☯️ ☦️ 🛐 ⛎ ♈ ♉ ♊ ♋ ♌ ♍ ♎ ♏ ♐ ♑ ♒ ♓ 🆔 ⚛️ ☢️ ☣️ 📴 📳 ✴️ 🆚 💮 🅰️ 🅱️ 🆎 🆑 🅾️ 🆘 ❌ ⭕ 🛑 ⛔ 📛 🚫 💯 💢 ♨️ 🚷 🚯 🚳 🚱 🔞 📵 🚭 ❗ ❕ ❓ ❔ ‼️ ⁉️ 🔅 🔆 ⚠️ 🚸 🔱 ⚜️ 🔰 ♻️ ✅ 💹 ❇️ ✳️ ❎ 🌐 💠 Ⓜ️ 🌀 💤 🏧 🚾 ♿ 🅿️ 🛂 🛃 🛄 🛅 🚹 🚺 🚼 🚻 🚮 🎦 📶 🔣 ℹ️ 🔤 🔡 🔠 🆖 🆗 🆙 🆒 🆕 🆓"
            + " 0️⃣ 1️⃣ 2️⃣ 3️⃣ 4️⃣ 5️⃣ 6️⃣ 7️⃣ 8️⃣ 9️⃣ 🔟 🔢 #️⃣ *️⃣ ▶️ ⏸️ ⏹️ ⏺️ ⏭️ ⏮️ ⏩ ⏪ ◀️ 🔼 🔽 ➡️ ⬅️ ⬆️ ⬇️ ↗️ ↘️ ↙️ ↖️ ↕️ ↔️ ↪️ ↩️ ⤴️ ⤵️ 🔀 🔁 🔂 🔄 🔃 🎵 🎶 ➕ ➖ ➗ ✖️ 💲 💱 ™️ ©️ ®️ 〰️ ➰ ➿ 🔚 🔙 🔛 🔝 🔜 ✔️ ☑️ 🔘 🔴 🔵 ⚫ ⚪ 🔺 🔻 🔸 🔹 🔶 🔷 🔳 🔲 ▪️ ▫️ ◾ ◽ ◼️ ◻️ ⬛ ⬜ 🔈 🔇 🔉 🔊 🔔 🔕 📣 📢 💬 💭 🗯️ ♠️ ♣️ ♥️ ♦️ 🃏 🎴 🀄 🕐 🕑 🕒 🕓 🕔 🕕 🕖 🕗 🕘 🕙 🕚 🕛";
    /** A few flags that are not countries, then countries by ISO 3166 code, Arab countries first. */
    private static final String FLAGS = "🏁 🚩 🎌 🏴 🏳️ 🏳️‍🌈";
    /**
     * Codes must be uppercase A to Z, since countryFlags maps each char by its offset from 'A'. A
     * lowercase letter would land 32 code points past the regional indicators.
     */
    private static final String COUNTRIES = "SA AE EG MA DZ TN LY SD IQ SY JO LB PS KW QA BH OM YE MR SO DJ KM"
            + " US GB CA AU NZ IE FR DE IT ES PT NL BE CH AT SE NO DK FI IS PL CZ GR RU UA TR IR PK AF IN BD"
            + " LK ID MY SG PH TH VN CN JP KR BR AR MX CL CO PE VE CU ZA NG KE ET GH SN CM TZ";

    @Override
    public EmojiCategory[] getCategories() {
        // Tabs appear in this order. The flags tab parses the fixed flags and the generated
        // country flags as one table, joined by the single space parse expects.
        return new EmojiCategory[]{
                new EmojiCategory("😀", parse(PEOPLE)),
                new EmojiCategory("🐻", parse(NATURE)),
                new EmojiCategory("🍔", parse(FOOD)),
                new EmojiCategory("⚽", parse(ACTIVITIES)),
                new EmojiCategory("🚗", parse(TRAVEL)),
                new EmojiCategory("💡", parse(OBJECTS)),
                new EmojiCategory("❤️", parse(SYMBOLS)),
                new EmojiCategory("🏁", parse(FLAGS + " " + countryFlags(COUNTRIES)))};
    }

    /**
     * Emoji come out in table order, one per item. For "😀 ^👋" the result is two Emoji, and only
     * the second has five variants.
     */
    private static Emoji[] parse(String table) {
        String[] items = table.split(" ");
        Emoji[] emojis = new Emoji[items.length];
        for (int i = 0; i < items.length; i++) {
            emojis[i] = items[i].startsWith(TONED) ? withSkinTones(items[i].substring(TONED.length())) : new Emoji(items[i]);
        }
        return emojis;
    }

    /**
     * The tone modifier follows the first code point; a variation selector there gives way to it
     * (✌️ becomes ✌🏻, 🧑‍💻 becomes 🧑🏻‍💻).
     */
    static Emoji withSkinTones(String unicode) {
        // offsetByCodePoints keeps a surrogate pair whole: for 👋, which is two chars, split is 2,
        // not 1.
        int split = unicode.offsetByCodePoints(0, 1);
        String head = unicode.substring(0, split);
        String tail = unicode.substring(split);
        // The isEmpty check covers single-code-point emoji such as 👋, where tail is empty and
        // charAt(0) would throw.
        if (!tail.isEmpty() && tail.charAt(0) == VARIATION_SELECTOR_16) {
            tail = tail.substring(1);
        }
        Emoji[] variants = new Emoji[SKIN_TONES];
        for (int i = 0; i < SKIN_TONES; i++) {
            // Character.toChars gives the two-char surrogate pair of each modifier; with i = 0, ✋
            // becomes ✋ followed by U+1F3FB.
            variants[i] = new Emoji(head + new String(Character.toChars(FIRST_SKIN_TONE + i)) + tail);
        }
        // The base keeps the original text, selector included, and the Emoji constructor points
        // each variant's base back at it.
        return new Emoji(unicode, variants);
    }

    /**
     * A country's flag is its two-letter code in regional indicator symbols (U+1F1E6 is A).
     */
    private static String countryFlags(String codes) {
        StringBuilder flags = new StringBuilder();
        for (String code : codes.split(" ")) {
            // The space goes before every code but the first, which matches the format parse
            // splits on.
            if (flags.length() > 0) {
                flags.append(' ');
            }
            for (int i = 0; i < code.length(); i++) {
                // 'S' is 0x53, so 0x1F1E6 + 0x53 - 0x41 = 0x1F1F8, and "SA" becomes U+1F1F8
                // U+1F1E6.
                flags.appendCodePoint(0x1F1E6 + code.charAt(i) - 'A');
            }
        }
        return flags.toString();
    }
}
