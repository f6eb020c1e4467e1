// Stand-in for the obfuscator's second entry point (not served by any registry here): hands on to StringDecryptor.
package g.a.a;

import security.strings.runtime.StringDecryptor;

public final class a_2 {

    public static String a(long id) {
        return StringDecryptor.decrypt(id);
    }
}
