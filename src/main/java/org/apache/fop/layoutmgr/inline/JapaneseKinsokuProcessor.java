package org.apache.fop.layoutmgr.inline;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is a component referencing Japanese Kinsoku token.
 */
public class JapaneseKinsokuProcessor {

	// 約物類(行末)
    private static Set shrinkableChars = new HashSet();
    /**
     * These sets hold boxed Integer code points, so every lookup must box an int the same way; a
     * Character key would never match, because Integer.equals only accepts Integers.
     */
    private static Set burasageChars = new HashSet();

    // 約物類(行頭)
    private static Set oidashiChars = new HashSet();

    // MS932 で2バイト以上、または上位バイトになる文字を日本語文字とみなす
    protected static boolean isJapaneseChar(char ch) {

        // The result depends on the runtime's MS932 encoder; if that charset is unsupported the
        // exception is swallowed and every character is reported as non-Japanese.
        try {
            // A char that MS932 cannot map is encoded as a single replacement byte, so it falls
            // through to false.
            byte[] b = String.valueOf(ch).getBytes("MS932");
            // Example: U+3042 encodes to two bytes and returns true; half-width U+FF71 encodes to
            // the single byte 0xB1, above 128, so it also counts; 'A' gives 0x41 and returns
            // false. A single byte of exactly 0x80 does not pass the test.
            if (b.length > 1 || (b[0] & 0xFF) > 128) {
                return true;
            }
        } catch (UnsupportedEncodingException e) {

        }
        return false;

    }

    /**
     * True only for U+3001, U+3002, U+FF0C and U+FF0E; any other char, including other Japanese
     * punctuation, returns false.
     */
    protected static boolean isShrinkableChar(char c) {
        return shrinkableChars.contains(new Integer((int)c));
    }

    /**
     * Lookup only; entries are added solely by the static initializer, which runs once when the
     * class is initialized, before any of these static methods can run.
     */
    protected static boolean isBurasageKinsokuChar(char c) {
        return burasageChars.contains(new Integer((int)c));
    }

    /**
     * Besides opening brackets and prefix currency signs, this set also holds U+3000, the
     * ideographic space.
     */
    protected static boolean isOidashiKinsokuChar(char c) {
        return oidashiChars.contains(new Integer((int)c));
    }

    static {
    	// 約物類(行末)
        shrinkableChars.add(new Integer((int)0x3001)); // U+3001 : 1/2圧縮
        // All four shrinkable entries are also added to burasageChars below, so one character can
        // pass both isShrinkableChar and isBurasageKinsokuChar.
        shrinkableChars.add(new Integer((int)0x3002)); // U+3002 : 1/2圧縮
        shrinkableChars.add(new Integer((int)0xFF0C)); // U+FF0C : 1/2圧縮
        shrinkableChars.add(new Integer((int)0xFF0E)); // U+FF0E : 1/2圧縮

        // 約物
        // U+0029 : 右括弧, U+002C : コンマ, U+005D : 右角括弧, U+007D : 右波括弧
        burasageChars.add(new Integer((int)0x0029));
        burasageChars.add(new Integer((int)0x002C));
        burasageChars.add(new Integer((int)0x005D));
        burasageChars.add(new Integer((int)0x007D));
        // U+2019 : 右引用符, U+201A : 下付き単引用符,
        // U+201D : 右二重引用符, U+201E : 下付き二重引用符
        burasageChars.add(new Integer((int)0x2019));
        burasageChars.add(new Integer((int)0x201A));
        burasageChars.add(new Integer((int)0x201D));
        burasageChars.add(new Integer((int)0x201E));
        // U+3001 : 読点, U+3009 : 右山括弧, U+300B : 右二重山括弧, U+300D : 右鉤括弧
        burasageChars.add(new Integer((int)0x3001));
        burasageChars.add(new Integer((int)0x3009));
        burasageChars.add(new Integer((int)0x300B));
        burasageChars.add(new Integer((int)0x300D));
        // U+300F : 右二重鉤括弧, U+3011 : 右隅付き括弧,
        // U+3015 : 右亀甲括弧, U+3017 : 右白隅付き括弧
        burasageChars.add(new Integer((int)0x300F));
        burasageChars.add(new Integer((int)0x3011));
        burasageChars.add(new Integer((int)0x3015));
        burasageChars.add(new Integer((int)0x3017));
        // U+3019 : 右白亀甲括弧, U+301B : 右白角括弧,
        // U+301E : 二重プライム引用符, U+301F : 低二重プライム引用符
        burasageChars.add(new Integer((int)0x3019));
        burasageChars.add(new Integer((int)0x301B));
        burasageChars.add(new Integer((int)0x301E));
        burasageChars.add(new Integer((int)0x301F));
        // U+203C : 二重感嘆符, U+2044 : 分数斜線, U+301C : 波ダッシュ
        burasageChars.add(new Integer((int)0x203C));
        burasageChars.add(new Integer((int)0x2044));
        burasageChars.add(new Integer((int)0x301C));
        // ひらがな小文字
        burasageChars.add(new Integer((int)0x3041));
        burasageChars.add(new Integer((int)0x3043));
        burasageChars.add(new Integer((int)0x3045));
        burasageChars.add(new Integer((int)0x3047));
        burasageChars.add(new Integer((int)0x3049));
        burasageChars.add(new Integer((int)0x3063));
        burasageChars.add(new Integer((int)0x3083));
        burasageChars.add(new Integer((int)0x3085));
        burasageChars.add(new Integer((int)0x3087));
        burasageChars.add(new Integer((int)0x308E));
        // U+309D : ひらがな繰り返し記号, U+309E : ひらがな濁点付き繰り返し記号
        burasageChars.add(new Integer((int)0x309D));
        burasageChars.add(new Integer((int)0x309E));
        // カタカナ小文字
        burasageChars.add(new Integer((int)0x30A1));
        burasageChars.add(new Integer((int)0x30A3));
        burasageChars.add(new Integer((int)0x30A5));
        burasageChars.add(new Integer((int)0x30A7));
        burasageChars.add(new Integer((int)0x30A9));
        burasageChars.add(new Integer((int)0x30C3));
        burasageChars.add(new Integer((int)0x30E3));
        burasageChars.add(new Integer((int)0x30E5));
        burasageChars.add(new Integer((int)0x30E7));
        burasageChars.add(new Integer((int)0x30EE));
        burasageChars.add(new Integer((int)0x30F5));
        burasageChars.add(new Integer((int)0x30F6));
        // U+30FC : 長音記号, U+30FD : カタカナ繰り返し記号,
        // U+30FE : カタカナ濁点付き繰り返し記号
        burasageChars.add(new Integer((int)0x30FC));
        burasageChars.add(new Integer((int)0x30FD));
        burasageChars.add(new Integer((int)0x30FE));

        // U+0021 : 感嘆符, U+003F : 疑問符
        burasageChars.add(new Integer((int)0x0021));
        burasageChars.add(new Integer((int)0x003F));

        // U+003A : コロン, U+003B : セミコロン
        burasageChars.add(new Integer((int)0x003A));
        burasageChars.add(new Integer((int)0x003B));
        // U+30FB : 中黒, U+002E : ピリオド, U+3002 : 句点
        burasageChars.add(new Integer((int)0x30FB));
        burasageChars.add(new Integer((int)0x002E));
        burasageChars.add(new Integer((int)0x3002));
        // U+2041 : 挿入記号, U+2024 : 一点リーダー,
        // U+2025 : 二点リーダー, U+2026 : 三点リーダー
        burasageChars.add(new Integer((int)0x2041));
        burasageChars.add(new Integer((int)0x2024));
        burasageChars.add(new Integer((int)0x2025));
        burasageChars.add(new Integer((int)0x2026));
        // U+0025 : パーセント, U+00A2 : セント,
        // U+00B0 : 度記号, U+2030 : パーミル
        burasageChars.add(new Integer((int)0x0025));
        burasageChars.add(new Integer((int)0x00A2));
        burasageChars.add(new Integer((int)0x00B0));
        burasageChars.add(new Integer((int)0x2030));
        // U+2031 : パーテンサウザンド, U+2032 : プライム,
        // U+2033 : 二重プライム
        burasageChars.add(new Integer((int)0x2031));
        burasageChars.add(new Integer((int)0x2032));
        burasageChars.add(new Integer((int)0x2033));

        // U+0029 : 右括弧, U+005D : 右角括弧, U+3015 : 右亀甲括弧
        burasageChars.add(new Integer((int)0x0029));
        burasageChars.add(new Integer((int)0x005D));
        burasageChars.add(new Integer((int)0x3015));
        // U+FF01 : 全角感嘆符, U+FF04 : 全角ドル記号,
        // U+FF05 : 全角パーセント, U+FF09 : 全角右括弧
        burasageChars.add(new Integer((int)0xFF01));
        burasageChars.add(new Integer((int)0xFF04));
        burasageChars.add(new Integer((int)0xFF05));
        burasageChars.add(new Integer((int)0xFF09));
        // U+FF0C : 全角コンマ, U+FF0E : 全角ピリオド,
        // U+FF3D : 全角右角括弧, U+FF5D : 全角右波括弧
        burasageChars.add(new Integer((int)0xFF0C));
        burasageChars.add(new Integer((int)0xFF0E));
        burasageChars.add(new Integer((int)0xFF3D));
        burasageChars.add(new Integer((int)0xFF5D));

        // 約物類(行頭)
        // U+0028 : 左括弧, U+005B : 左角括弧, U+007B : 左波括弧,
        // U+2018 : 左引用符, U+201B : 逆単引用符,
        // U+201C : 左二重引用符, U+201F : 逆二重引用符
        oidashiChars.add(new Integer((int)0x0028));
        oidashiChars.add(new Integer((int)0x005B));
        oidashiChars.add(new Integer((int)0x007B));
        oidashiChars.add(new Integer((int)0x2018));
        oidashiChars.add(new Integer((int)0x201B));
        oidashiChars.add(new Integer((int)0x201C));
        oidashiChars.add(new Integer((int)0x201F));
        // U+3008 : 左山括弧, U+300A : 左二重山括弧,
        // U+300C : 左鉤括弧, U+300E : 左二重鉤括弧,
        // U+3010 : 左隅付き括弧
        oidashiChars.add(new Integer((int)0x3008));
        oidashiChars.add(new Integer((int)0x300A));
        oidashiChars.add(new Integer((int)0x300C));
        oidashiChars.add(new Integer((int)0x300E));
        oidashiChars.add(new Integer((int)0x3010));
        // U+3014 : 左亀甲括弧, U+3016 : 左白隅付き括弧,
        // U+3018 : 左白亀甲括弧
        oidashiChars.add(new Integer((int)0x3014));
        oidashiChars.add(new Integer((int)0x3016));
        oidashiChars.add(new Integer((int)0x3018));
        // U+301A : 左白角括弧, U+301D : 逆二重プライム引用符
        oidashiChars.add(new Integer((int)0x301A));
        oidashiChars.add(new Integer((int)0x301D));
        // U+0024 : ドル記号, U+00A3 : ポンド記号,
        // U+00A5 : 円記号, U+2116 : 番号記号
        oidashiChars.add(new Integer((int)0x0024));
        oidashiChars.add(new Integer((int)0x00A3));
        oidashiChars.add(new Integer((int)0x00A5));
        oidashiChars.add(new Integer((int)0x2116));
        // U+0028 : 左括弧, U+005B : 左角括弧
        oidashiChars.add(new Integer((int)0x0028));
        oidashiChars.add(new Integer((int)0x005B));
        // U+3014 : 左亀甲括弧
        oidashiChars.add(new Integer((int)0x3014));
        // U+3000 : 全角空白
        oidashiChars.add(new Integer((int)0x3000));
        // U+FF08 : 全角左括弧, U+FF3B : 全角左角括弧,
        // U+FF5B : 全角左波括弧, U+FFE5 : 全角円記号
        oidashiChars.add(new Integer((int)0xFF08));
        oidashiChars.add(new Integer((int)0xFF3B));
        oidashiChars.add(new Integer((int)0xFF5B));
        oidashiChars.add(new Integer((int)0xFFE5));
	}

}
