// Stand-in for the runtime of a build-time string obfuscator (not served by any registry here):
// each id becomes a distinct opaque token; nothing is decoded and no text is kept.
package security.strings.runtime;

public final class StringDecryptor {

    public static String decrypt(long id) {
        return "s" + Long.toUnsignedString(id, 36);
    }
}
