/*
 * Decrypts hex-encoded text with a 16-character key using an IDEA-style cipher on 8-byte blocks.
 * setKey fixes the key bytes, and decrypt later reads them. decrypt turns the hex into bytes, and
 * cryptData pads them and cuts them into blocks. Each block goes to cryptBlock, which builds the
 * 52 subkeys (expandKey, then invertKey for this direction) and runs eight rounds plus an output
 * step. All arithmetic is on 16-bit words.
 */
package unnamed;

public final class IdeaCipher {
    /**
     * Set by setKey and read by decrypt; if setKey has not run, decrypt fails inside its try and
     * returns an empty string.
     */
    private byte[] key;

    /**
     * Forces the key text to exactly 16 characters: "abc" gets thirteen '0' characters added, and
     * a longer key keeps only its first 16.
     */
    public final byte[] setKey(String k) {
        int l = k.length();
        if (l < 16) {
            for (int i = 0; i < 16 - l; i++) {
                k += "0";
            }
        } else {
            k = k.substring(0, 16);
        }
        key = k.getBytes();
        return key;
    }

    // Decrypts a hex string; the last 6 characters of the plaintext are dropped.
    public final String decrypt(String m) {
        // Any failure here yields "": odd-length or non-hex input, or a plaintext shorter than 6
        // characters (substring would throw).
        try {
            String result = new String(this.cryptData(key, fromHex(m.getBytes()), false));
            return result.substring(0, result.length() - 6);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a fresh subkey schedule on every call; f true uses the expanded key as is, false uses
     * its inverse.
     */
    private byte[] cryptBlock(byte[] userKey, byte[] inData, boolean f) {
        byte[] out = new byte[8];
        runRounds(getSubkeys(f, userKey), inData, out);
        return out;
    }

    private static int readWord(byte[] in, int offset) {
        // Reads a big-endian 16-bit word; the masks stop sign extension, so bytes 0x12 and 0xF4
        // give 0x12F4 and not a negative value.
        return (in[offset] << 8 & '\uff00') + (in[offset + 1] & 255);
    }

    private static void writeWord(int k, byte[] out, int offset) {
        // Only the low 16 bits survive the byte casts, which is why callers may pass sums that
        // have not been masked.
        out[offset] = (byte) (k >>> 8);
        out[offset + 1] = (byte) k;
    }

    /**
     * Multiplies modulo 65537, with 0 standing for 65536: a=0, b=2 gives 65537-2=65535, which
     * equals 65536*2 mod 65537.
     */
    private static int mulMod(int a, int b) {
        int r;
        if (a == 0) {
            r = 0x10001 - b;
        } else if (b == 0) {
            r = 0x10001 - a;
        } else {
            // The product can pass the int range, but >>> 16 still gives the right high word.
            // Since 65536 is -1 mod 65537, the result is low minus high, with 1 added when that
            // would go negative. The final mask turns 65536 into 0.
            int product = a * b;
            int lowWord = product & '\uffff';
            int highWord = product >>> 16;
            r = lowWord - highWord + (lowWord < highWord ? 1 : 0);
        }
        return r & '\uffff';
    }

    /**
     * Eight rounds use six subkeys each and the output step uses four more, 52 in all; pos walks
     * the array in order.
     */
    private void runRounds(int[] keys, byte[] in, byte[] out) {
        int pos = 0;
        int x1 = readWord(in, 0);
        int x2 = readWord(in, 2);
        int x3 = readWord(in, 4);
        int x4 = readWord(in, 6);

        for (int i = 0; i < 8; i++) {
            x1 = mulMod(x1, keys[pos++]);
            x2 += keys[pos++];
            x2 &= 0xffff;
            x3 += keys[pos++];
            x3 &= 0xffff;
            x4 = mulMod(x4, keys[pos++]);

            // Keeps the values from before the XOR so that the final swap of the middle words can
            // use them.
            int x2_bak = x2;
            int x3_bak = x3;

            // step3
            x3 ^= x1;
            x2 ^= x4;

            x3 = mulMod(x3, keys[pos++]);

            // step5
            x2 += x3;
            x2 &= 0xffff;

            x2 = mulMod(x2, keys[pos++]);
            x3 += x2;
            x3 &= 0xffff;

            // step7
            x1 ^= x2;
            x4 ^= x3;

            x2 ^= x3_bak;
            x3 ^= x2_bak;
        }

        writeWord(mulMod(x1, keys[pos++]), out, 0);
        // Writes x3 and x2 in swapped places, which undoes the last round's swap.
        writeWord(x3 + keys[pos++], out, 2);
        writeWord(x2 + keys[pos++], out, 4);
        writeWord(mulMod(x4, keys[pos++]), out, 6);
    }

    private int[] expandKey(byte[] userKey) {
        int[] z = new int[52];
        // A shorter key is right-aligned after zero bytes: 10 key bytes land at indexes 6 to 15.
        if (userKey.length < 16) {
            byte[] keyShort = new byte[16];
            System.arraycopy(userKey, 0, keyShort, keyShort.length - userKey.length, userKey.length);
            userKey = keyShort;
        }

        for (int i = 0; i < 8; i++) {
            z[i] = readWord(userKey, i * 2);
        }

        // Each later group of eight words is the previous 128 bits rotated left by 25. z[8] takes
        // the low 7 bits of z[1] and the high 9 bits of z[2]. Positions 6 and 7 of a group reach
        // back to z[i-14] and z[i-15] so the rotation wraps around.
        for (int i = 8; i < 52; i++) {
            if ((i & 7) < 6) {
                z[i] = (z[i - 7] & 127) << 9 | z[i - 6] >> 7;
                z[i] &= 65535;
            } else if ((i & 7) == 6) {
                z[i] = (z[i - 7] & 127) << 9 | z[i - 14] >> 7;
                z[i] &= 65535;
            } else {
                z[i] = (z[i - 15] & 127) << 9 | z[i - 14] >> 7;
                z[i] &= 65535;
            }
        }
        return z;
    }

    /**
     * Finds the inverse modulo 65537 by the extended Euclidean method; 0 and 1 come back
     * unchanged. For x=2: q=32768 and t0=1, so the loop is skipped and the result is
     * (1-32768)&0xffff = 32769; 2*32769 = 65538, which is 1 mod 65537.
     */
    private static int mulInverse(int x) {
        if (x < 2) {
            return x;
        } else {
            int y = 1;
            char r = 0;
            int q = 65537 / x;

            for (int t0 = 65537 % x; t0 != 1; y &= '\uffff') {
                r = (char) (x / t0);
                x %= t0;
                y += q * r;
                y &= '\uffff';
                if (x == 1) {
                    return y;
                }

                r = (char) (t0 / x);
                t0 %= x;
                q += y * r;
                q &= '\uffff';
            }

            return 1 - q & '\uffff';
        }
    }

    private static int addInverse(int x) {
        return 0 - x & '\uffff';
    }

    /**
     * Fills the decryption schedule from the end backward. Each encryption group of four is
     * inverted: the 1st and 4th words multiplicatively, the 2nd and 3rd additively. The two
     * round-function keys are copied unchanged into the slots ahead of each group.
     */
    private int[] invertKey(int[] k_in) {
        int p = 52;
        int[] z = new int[52];
        int k1 = 0;
        int t1 = mulInverse(k_in[k1++]);
        int t2 = addInverse(k_in[k1++]);
        int t3 = addInverse(k_in[k1++]);
        int t4 = mulInverse(k_in[k1++]);
        --p;
        z[p] = t4;
        --p;
        z[p] = t3;
        --p;
        z[p] = t2;
        --p;
        z[p] = t1;

        for (int i = 1; i < 8; i++) {
            t1 = k_in[k1++];
            t2 = k_in[k1++];
            --p;
            z[p] = t2;
            --p;
            z[p] = t1;

            t1 = mulInverse(k_in[k1++]);
            t2 = addInverse(k_in[k1++]);
            t3 = addInverse(k_in[k1++]);
            t4 = mulInverse(k_in[k1++]);
            --p;
            z[p] = t4;
            --p;
            // In the middle rounds the two additive inverses are stored swapped to match the x2/x3
            // swap in runRounds; the first and last groups keep their order.
            z[p] = t2;
            --p;
            z[p] = t3;
            --p;
            z[p] = t1;
        }

        t1 = k_in[k1++];
        t2 = k_in[k1++];
        --p;
        z[p] = t2;
        --p;
        z[p] = t1;

        t1 = mulInverse(k_in[k1++]);
        t2 = addInverse(k_in[k1++]);
        t3 = addInverse(k_in[k1++]);
        t4 = mulInverse(k_in[k1]);
        --p;
        z[p] = t4;
        --p;
        z[p] = t3;
        --p;
        z[p] = t2;
        --p;
        z[p] = t1;
        return z;
    }

    private int[] getSubkeys(boolean forEncryption, byte[] userKey) {
        return forEncryption ? expandKey(userKey) : invertKey(expandKey(userKey));
    }

    /**
     * Always adds between 1 and blockSize bytes, each holding the pad count: 5 bytes in 8-byte
     * blocks gain three bytes of 3, and 16 bytes gain a full extra block.
     */
    private static byte[] padToBlock(byte[] data, int blockSize) {
        int dataLen = data.length;
        int pad = blockSize - dataLen % blockSize;
        byte[] padded = new byte[dataLen + pad];
        System.arraycopy(data, 0, padded, 0, dataLen);
        for (int i = dataLen; i < dataLen + pad; ++i) {
            padded[i] = (byte) pad;
        }
        return padded;
    }

    private byte[] cryptData(byte[] key, byte[] data, boolean direction) {
        int BLOCK_SIZE = 8;
        int KEY_SIZE = 16;
        // A 16-byte key grows to 32 bytes here, but only the first 16 are copied into keyBlock.
        key = padToBlock(key, KEY_SIZE);
        data = padToBlock(data, BLOCK_SIZE);

        int num = data.length / BLOCK_SIZE;
        byte[] output = new byte[data.length];

        // Each block is processed on its own with the same key and no chaining, so the output
        // length equals the padded length.
        for (int index = 0; index < num; index++) {
            byte[] keyBlock = new byte[KEY_SIZE];
            byte[] dataBlock = new byte[BLOCK_SIZE];
            System.arraycopy(key, 0, keyBlock, 0, KEY_SIZE);
            System.arraycopy(data, index * BLOCK_SIZE, dataBlock, 0, BLOCK_SIZE);

            byte[] block = cryptBlock(keyBlock, dataBlock, direction);
            System.arraycopy(block, 0, output, index * BLOCK_SIZE, BLOCK_SIZE);
        }
        return output;
    }

    /**
     * Two hex characters make one byte: "ff" parses to 255 and is cast to -1; a non-hex pair
     * throws NumberFormatException.
     */
    private static byte[] fromHex(byte[] in) {
        if (in.length % 2 != 0) {
            throw new IllegalArgumentException("Length Not Double Num");
        } else {
            byte[] ret = new byte[in.length / 2];

            for (int i = 0; i < in.length; i += 2) {
                String pair = new String(in, i, 2);
                ret[i / 2] = (byte) Integer.parseInt(pair, 16);
            }
            return ret;
        }
    }
}
