package com.gd5184.exam.codec;

/**
 * 用于base64编码与解码
 */
public final class Base64Codec {

    // Size of the decoding look-up table.
    private static final int ASCII_SIZE = 128;

    // Size of the encoding look-up table.
    private static final int ENCODE_TABLE_SIZE = 64;

    // The number of bits per Base64 group.
    private static final int BITS_PER_BLOCK = 24;

    // The number of bits per byte.
    private static final int BITS_PER_BYTE = 8;

    // The number of bits in two bytes.
    private static final int BITS_PER_SHORT = 16;

    // The number of characters in each Base64 group.
    private static final int CHARS_PER_GROUP = 4;

    // To quickly get the sign-bit of a byte.
    private static final int SIGN_MASK = -128;

    // The pad character used to align the Base64 group.
    private static char PAD_CHAR = '=';

    // This table provides the look up value.
    private static byte[] DECODE_TABLE = new byte[ASCII_SIZE];

    // The look up table for encoding.
    private static char[] ENCODE_TABLE = new char[ENCODE_TABLE_SIZE];

    // initialize the decoding and encoding tables.
    static {
        int i;
        int j;

        // Every entry starts at -1, the marker isBase64Char uses for characters outside the
        // alphabet.
        for (i = 0; i < ASCII_SIZE; i++) {
            DECODE_TABLE[i] = -1;
        }

        // upper case
        for (i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        // lower case
        for (i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }

        // numerals
        for (i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        // upper case
        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        // lower case
        for (i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        // numerals
        for (i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Tests the whitespace character for Base64.
     * Here the whitespace is defined as {' ', '\r', '\n', '\t'}
     *
     * @param c the testing character.
     * @return true if the input is whitespace character;
     *         otherwise false
     */
    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    /**
     * Tests a given character for PAD.
     *
     * @param c the testing character.
     * @return true if the input is PAD; otherwise false.
     */
    private static boolean isPadChar(char c) {
        return c == PAD_CHAR;
    }

    /**
     * Tests a given character for Base64.
     *
     * @param c the testing character.
     * @return true if the input is Base64 character;
     *         otherwise false.
     */
    private static boolean isBase64Char(char c) {
        // The range test comes first, so characters of 128 and above never index the table.
        return (c < ASCII_SIZE) && (DECODE_TABLE[c] != -1);
    }

    /**
     * Encodes an array of bytes into a Base64 string.
     *
     * @param in an array of bytes.
     * @return a Base64 string to represent the input;
     *         <code>null</code> if the input is <code>null</code>.
     */
    public static String encode(byte[] in) {
        if (in == null) {
            return null;
        }

        int totalBits = in.length * BITS_PER_BYTE;

        if (totalBits == 0) {
            return "";
        }

        int remainder = totalBits % BITS_PER_BLOCK;
        int groups = totalBits / BITS_PER_BLOCK;
        // The output is padded to whole groups of four. For example, 5 bytes are 40 bits: one full
        // group plus 16 bits left over, so 8 characters.
        char[] out = new char[(remainder == 0) 
            ? groups * CHARS_PER_GROUP
            : (groups + 1) * CHARS_PER_GROUP];
        int inIndex = 0;
        int outIndex = 0;

        // encoding
        for (int i = 0; i < groups; i++) {
            byte b1 = in[inIndex++];
            byte b2 = in[inIndex++];
            byte b3 = in[inIndex++];

            // shift right and clear the sign-extended bits of negative bytes
            byte h1 = (byte) ((b1 & SIGN_MASK) == 0
                    ? (byte) (b1 >> 2)
                    : (b1 >> 2) ^ 0xc0);
            byte h2 = (byte) ((b2 & SIGN_MASK) == 0
                    ? (byte) (b2 >> 4)
                    : (b2 >> 4) ^ 0xf0);
            byte h3 = (byte) ((b3 & SIGN_MASK) == 0
                    ? (byte) (b3 >> 6)
                    : (b3 >> 6) ^ 0xfc);

            // Example: for b1 = 0xFF, b1 >> 2 sign-extends to -1, and the XOR with 0xc0 clears the
            // top two bits, leaving 63.
            out[outIndex++] = ENCODE_TABLE[(int) h1];
            // & binds tighter than |, so only the low six bits of b1 << 4 are merged with the four
            // bits in h2.
            out[outIndex++] = ENCODE_TABLE[(int) (h2 | (b1 << 4) & 0x3f)];
            out[outIndex++] = ENCODE_TABLE[(int) (h3 | (b2 << 2) & 0x3f)];
            // The fourth character is the low six bits of b3 alone.
            out[outIndex++] = ENCODE_TABLE[(int) (b3 & 0x3f)];
        }

        // process the final group
        switch (remainder) {
            // 8 leftover bits mean one trailing byte and two pads; 16 mean two bytes and one pad.
            case BITS_PER_BYTE: {
                byte b1 = in[inIndex++];
                byte h1 = (byte) ((b1 & SIGN_MASK) == 0
                        ? (byte) (b1 >> 2)
                        : (b1 >> 2) ^ 0xc0);
                out[outIndex++] = ENCODE_TABLE[(int) h1];
                out[outIndex++] = ENCODE_TABLE[(int) (b1 << 4 & 0x3f)];
                out[outIndex++] = PAD_CHAR;
                out[outIndex++] = PAD_CHAR;
                break;
            }
            case BITS_PER_SHORT: {
                byte b1 = in[inIndex++];
                byte b2 = in[inIndex++];

                byte h1 = (byte) ((b1 & SIGN_MASK) == 0
                        ? (byte) (b1 >> 2)
                        : (b1 >> 2) ^ 0xc0);
                byte h2 = (byte) ((b2 & SIGN_MASK) == 0
                        ? (byte) (b2 >> 4)
                        : (b2 >> 4) ^ 0xf0);

                out[outIndex++] = ENCODE_TABLE[(int) h1];
                out[outIndex++] = ENCODE_TABLE[(int) (h2 | (b1 << 4) & 0x3f)];
                out[outIndex++] = ENCODE_TABLE[(int) (b2 << 2 & 0x3f)];
                out[outIndex++] = PAD_CHAR;
                break;
            }
        }

        return new String(out);
    }

    /**
     * Decodes a Base64 string into an array of bytes.
     *
     * @param s a Base64 string.
     * @return an array of bytes to represent the Base64 string;
     *         <code>null</code> if decoding fails.
     */
    public static byte[] decode(String s) {
        if (s == null) {
            return null;
        }

        char[] in = s.toCharArray();
        // Whitespace is dropped in place; after this, only the first slen chars are meaningful.
        int slen = removeWhitespace(in);

        if ((slen % CHARS_PER_GROUP) != 0) {
            return null;    //length not multiple of 4
        }

        int groups = slen / CHARS_PER_GROUP;

        // Empty or whitespace-only input decodes to an empty array, not null.
        if (groups == 0) {
            return new byte[0];
        }

        // Sized for full groups; padded endings are copied into a shorter array below.
        byte[] out = new byte[groups * 3];
        char ch;
        byte h1, h2, h3, h4, b1, b2, b3;
        int inIndex = 0;
        int outIndex = 0;

        // decoding
        int i = 0;

        for (; i < groups - 1; i++) {      // process all groups except the final one
            ch = in[inIndex++];

            // Padding is not accepted here, so an '=' before the last group makes the whole decode
            // return null.
            if (!isBase64Char(ch)) {
                return null;
            }

            h1 = DECODE_TABLE[ch];
            ch = in[inIndex++];

            if (!isBase64Char(ch)) {
                return null;
            }

            h2 = DECODE_TABLE[ch];
            ch = in[inIndex++];

            if (!isBase64Char(ch)) {
                return null;
            }

            h3 = DECODE_TABLE[ch];
            ch = in[inIndex++];

            if (!isBase64Char(ch)) {
                return null;
            }

            h4 = DECODE_TABLE[ch];
            // Each h is between 0 and 63, so h2 >> 4 gives its top two bits. The byte casts drop
            // any bits shifted past eight.
            b1 = (byte) (h1 << 2 | h2 >> 4);
            b2 = (byte) (((h2 & 0xf) << 4) | ((h3 >> 2) & 0xf));
            b3 = (byte) (h3 << 6 | h4);
            out[outIndex++] = b1;
            out[outIndex++] = b2;
            out[outIndex++] = b3;
        }

        // process the last group
        byte[] result;

        ch = in[inIndex++];

        if (!isBase64Char(ch)) {
            return null;
        }

        h1 = DECODE_TABLE[ch];
        ch = in[inIndex++];

        if (!isBase64Char(ch)) {
            return null;
        }

        h2 = DECODE_TABLE[ch];
        // The last two characters may be pads, so they are sorted out below rather than rejected.
        char ch3 = in[inIndex++];
        char ch4 = in[inIndex++];

        if (isBase64Char(ch3) && isBase64Char(ch4)) {
            h3 = DECODE_TABLE[ch3];
            h4 = DECODE_TABLE[ch4];
            b1 = (byte) (h1 << 2 | h2 >> 4);
            b2 = (byte) (((h2 & 0xf) << 4) | ((h3 >> 2) & 0xf));
            b3 = (byte) (h3 << 6 | h4);
            out[outIndex++] = b1;
            out[outIndex++] = b2;
            out[outIndex++] = b3;

            return out;
        }

        if (isPadChar(ch3) && isPadChar(ch4)) {   // two pad characters
            // Two pads leave only eight bits. Leftover low bits in h2 mean a non-canonical ending,
            // which is rejected.
            if ((h2 & 0xf) != 0) {
                return null;
            }
            // After the loop, i is groups - 1 and outIndex equals i * 3. For example, 8 chars
            // ending in "==" give 3 + 1 = 4 bytes.
            result = new byte[i * 3 + 1];
            System.arraycopy(out, 0, result, 0, i * 3);
            b1 = (byte) (h1 << 2 | h2 >> 4);
            result[outIndex] = b1;
            return result;
        }

        if (isBase64Char(ch3) && isPadChar(ch4)) {  // one pad character
            h3 = DECODE_TABLE[ch3];

            // One pad leaves sixteen bits, so the low two bits of h3 must be zero.
            if ((h3 & 3) != 0) {
                return null;
            }
            result = new byte[i * 3 + 2];
            System.arraycopy(out, 0, result, 0, i * 3);
            b1 = (byte) (h1 << 2 | h2 >> 4);
            b2 = (byte) ((h2 & 0xf) << 4 | (h3 >> 2) & 0xf);
            result[outIndex++] = b1;
            result[outIndex] = b2;
            return result;
        }

        return null;   // an illegal character
    }

    /**
     * Deletes the whitespace characters from a Base64 string.
     *
     * @param data the source.
     * @return the length of the string without whitespace.
     */
    private static int removeWhitespace(char[] data) {
        // Moves non-whitespace chars to the front, overwriting the array; a null array gives 0.
        int j = 0;

        if (data != null) {
            int len = data.length;

            for (int i = 0; i < len; i++) {
                if (!isWhitespace(data[i])) {
                    data[j++] = data[i];
                }
            }
        }

        return j;
    }
}
