/*
 * Checks a purchase signature. It returns false for a null key, empty data, or any failure in
 * decoding or verifying, such as a null or malformed signature, so no exception reaches the
 * caller.
 */
package common;

import android.text.TextUtils;
import android.util.Base64;

import java.security.PublicKey;
import java.security.Signature;

public class Analytics {
    public static class Signatures {
        // purchase signature check: RSA (SHA1withRSA) over the signed data, base64 signature
        public static boolean verify(PublicKey publicKey, String signedData, String signature) {
            if (publicKey == null || TextUtils.isEmpty(signedData)) return false;
            try {
                Signature verifier = Signature.getInstance("SHA1withRSA");
                verifier.initVerify(publicKey);
                // getBytes uses the platform default charset, UTF-8 on Android, so the signature
                // must cover exactly those bytes.
                verifier.update(signedData.getBytes());
                return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
            } catch (Exception e) {
                return false;
            }
        }
    }
}
