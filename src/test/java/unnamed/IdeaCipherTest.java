/*
 * Checks IdeaCipher.decrypt against Bouncy Castle's IDEA engine: the helper builds reference
 * ciphertext as hex. The tests expect decryption to recover the plaintext, and text that is not
 * valid hex to give an empty string.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.engines.IDEAEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

class IdeaCipherTest {
    /** Encrypts with Bouncy Castle's IDEA, block by block, after IdeaCipher's own padding. */
    static String encrypt(String key, String plain) {
        byte[] data = plain.getBytes(StandardCharsets.US_ASCII);
        // pad is always 1 to 8, never 0: the 32-byte sentence below gets 8 bytes of value 8,
        // giving 40 bytes, which is five blocks or 80 hex characters.
        int pad = 8 - data.length % 8;
        byte[] padded = new byte[data.length + pad];
        System.arraycopy(data, 0, padded, 0, data.length);
        for (int i = data.length; i < padded.length; i++) {
            padded[i] = (byte) pad;
        }
        IDEAEngine idea = new IDEAEngine();
        idea.init(true, new KeyParameter(key.getBytes(StandardCharsets.US_ASCII)));
        byte[] out = new byte[padded.length];
        // Each 8-byte block is encrypted on its own, with no chaining between blocks.
        for (int i = 0; i < padded.length; i += 8) {
            idea.processBlock(padded, i, out, i);
        }
        return Hex.toHexString(out);
    }

    @Test
    void decryptsWhatIdeaEncryptedUnderTheKey() {
        String plain = "Attack at dawn, bring 12 swords!";
        IdeaCipher cipher = new IdeaCipher();
        cipher.setKey("game");
        // setKey receives only "game", yet the reference key is "game" followed by twelve '0'
        // characters, the 16 bytes IDEA needs; startsWith keeps the padding bytes out of the
        // check.
        assertTrue(cipher.decrypt(encrypt("game000000000000", plain)).startsWith(plain));
    }

    @Test
    void textThatIsNotHexGivesEmpty() {
        IdeaCipher cipher = new IdeaCipher();
        cipher.setKey("game");
        // "abc" has an odd length, and the second text contains the non-hex letter z; both must
        // give "".
        assertEquals("", cipher.decrypt("abc"));
        assertEquals("", cipher.decrypt("zz00112233445566"));
    }
}
